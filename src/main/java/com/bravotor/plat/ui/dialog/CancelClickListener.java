/*
 * Click handler for a list alert dialog's cancel action that only shows a short fixed toast using
 * the owning dialog's context and does not dismiss anything itself.
 */
package com.bravotor.plat.ui.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ListAlertDialog dialog;

    public CancelClickListener(ListAlertDialog listAlertDialog) {
        this.dialog = listAlertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.dialog.getContext(), "取消", Toast.LENGTH_SHORT).show();
    }

}
