/*
 * Holds a title and opens one of two platform AlertDialogs with it: a rename dialog with a text
 * field, or a single-choice list of three security options. Each Show method builds and shows a
 * new dialog from AlertDialog.Builder, so the dialog on screen is that built one rather than this
 * instance.
 */
package com.bravotor.plat.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bravotor.plat.ui.R;

/**
 * 展示单选列表或重命名输入框的Dialog
 */
public class ListAlertDialog extends AlertDialog {


    /**
     * The initial choice of ShowAlertDialogSub.
     */
    public static final int  DEFAULT_INDEX;
    public final String title;

    static {
        DEFAULT_INDEX = 0;
    }

    public ListAlertDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * Both buttons get null listeners, so either one only closes the dialog; the inflated text
     * field is not read here.
     */
    public void ShowAlertDialogRen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title)
                .setPositiveButton(R.string.rename, null)
                .setNegativeButton(R.string.cancel_lowercase_letter,  null);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit,null);
        builder.setView(view).create().show();
    }

    /**
     * 弹出密码菜单框
     */
    public void ShowAlertDialogSub() {
        // The three labels match the SUBJECT entries in DialogFactory. DEFAULT_INDEX preselects
        // the first one, and setCancelable(false) keeps back presses and outside taps from closing
        // the dialog.
        String[] items = {getContext().getString(R.string.wpa_wpa_2),
                getContext().getString(R.string.wep),
                getContext().getString(R.string.none)};
        //设置点击事件
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setSingleChoiceItems(items, DEFAULT_INDEX, new ItemSelectListener(this,items))
                .setPositiveButton(R.string.ok, new CancelClickListener(this))
                .setNegativeButton(R.string.cancel_lowercase_letter, new ArrayItemSelectListener(this,items))
                .setCancelable(false)
                .show();
    }
}
