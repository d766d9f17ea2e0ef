/*
 * Click handler that shows a short toast with a fixed label followed by the item the user picked
 * in a list alert dialog.
 */
package com.bravotor.plat.ui.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

public final class ItemSelectListener implements DialogInterface.OnClickListener {
    public final ListAlertDialog dialog;
    public final String[] items;

    public ItemSelectListener(ListAlertDialog listAlertDialog, String[] items) {
        this.dialog = listAlertDialog;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes straight into items, so the array must match the dialog's list; an index
        // past its end throws.
        Toast.makeText(this.dialog.getContext(), "选择了" + this.items[which], Toast.LENGTH_SHORT).show();
    }

}
