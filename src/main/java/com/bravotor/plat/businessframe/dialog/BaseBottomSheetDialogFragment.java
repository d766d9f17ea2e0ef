/*
 * Base for bottom sheet dialogs that gives every subclass the BottomSheetDialogTheme style through
 * getTheme.
 */
package com.bravotor.plat.businessframe.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bravotor.plat.businessframe.R;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
