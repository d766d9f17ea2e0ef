/*
 * Click handler for a list alert dialog that shows a short toast made of a fixed label and the
 * item at ListAlertDialog.DEFAULT_INDEX, ignoring the row index the dialog passes in.
 */
package com.bravotor.plat.ui.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

public final class ArrayItemSelectListener implements DialogInterface.OnClickListener {
    public final ListAlertDialog dialog;
    public final String[] items;

    public ArrayItemSelectListener(ListAlertDialog dialog, String[] items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.dialog.getContext(), "选择了" + this.items[ListAlertDialog.DEFAULT_INDEX] , Toast.LENGTH_SHORT).show();
    }

}
