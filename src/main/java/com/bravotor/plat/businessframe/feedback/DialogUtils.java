/*
 * Static helpers that return preconfigured Material alert dialog builders. The caller shows the
 * dialog. Both methods log and return null when the context is null, so callers must check for
 * null before using the result.
 */
package com.bravotor.plat.businessframe.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bravotor.plat.businessframe.R;
import com.bravotor.util.log.LogUtil;

public class DialogUtils {

    /**
     * Wraps the given view as the dialog's whole content; the builder can be kept and shown again
     * with the same view.
     */
    public static MaterialAlertDialogBuilder getCommonDialog(Context context, View view) {
        if (context == null) {
            LogUtil.i("DialogUtils", "context is null");
            return null;
        }
        return new MaterialAlertDialogBuilder(context).setView(view);
    }

    /**
     * Builds a delete confirmation. The cancel button's empty listener lets the dialog close with
     * no other effect. The caller's listener runs only on the positive delete button.
     */
    public static MaterialAlertDialogBuilder getDeleteDialog(Context context, DialogInterface.OnClickListener listener) {
        if (context == null) {
            LogUtil.i("DialogUtils", "context is null");
            return null;
        }
        Resources resources = context.getResources();
        return new MaterialAlertDialogBuilder(context)
                .setTitle(resources.getString(R.string.delete_title))
                .setMessage(resources.getString(R.string.history_info_delete))
                .setNegativeButton(resources.getString(R.string.cancel), (dialog, which) -> {
                })
                .setPositiveButton(resources.getString(R.string.delete), listener);
    }
}
