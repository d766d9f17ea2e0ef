/*
 * Builds the app's common alert dialogs on the Material dialog builder: a delete confirmation, a
 * generic dialog wrapping a caller's view, and a language picker. The first two return an unshown
 * builder and return null when the context is null, so callers must check before use. The language
 * picker reads the saved selection, shows itself at once, and on OK saves the chosen language to
 * the settings before handing it to the callback.
 */
package com.bravotor.vrd.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.huawei.hms.audioeditor.common.utils.ResUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.LanguageListAdapter;
import com.bravotor.vrd.entity.LanguageBean;

import javax.security.auth.callback.Callback;

public class DialogUtils implements Callback {

    /**
     * The holder class delays creating the single instance until first use, and class loading
     * makes that creation thread-safe.
     */
    public static DialogUtils getInstance() {
        return DialogUtils.InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final DialogUtils instance = new DialogUtils();
    }

    public static MaterialAlertDialogBuilder getVoiceDeleteDialog(Context context,
                                                                  DialogInterface.OnClickListener listener) {
        if (context == null) {
            LogUtil.i(DialogUtils.class.getSimpleName(), "context is null");
            return null;
        }
        Resources resources = context.getResources();
        return new MaterialAlertDialogBuilder(context)
                .setTitle(resources.getString(R.string.delete_title))
                .setMessage(resources.getString(R.string.voice_delete))
                .setNegativeButton(resources.getString(com.huawei.hms.audioeditor.ui.R.string.cancel),
                        (dialog, which) -> {
                        })
                .setPositiveButton(resources.getString(R.string.delete), listener);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static MaterialAlertDialogBuilder getCommonDialog(Context context, View view) {
        if (context == null) {
            LogUtil.i(DialogUtils.class.getSimpleName(), "context is null");
            return null;
        }
        return new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setBackground(ResUtils.getResources().getDrawable(R.drawable.bg_delete_shape));
    }

    /**
     * Generic one-value callback used to return the chosen language.
     */
    public interface CallBack<T> {
        void callback(T data);
    }

    public static AlertDialog getLanguageDialog(Context context, final CallBack<LanguageBean> callBack) {
        // Names and keys are paired by index, so the key array must hold at least as many entries
        // as the name array.
        String[] data = context.getResources().getStringArray(R.array.language);
        String[] key = context.getResources().getStringArray(R.array.language_key);
        // Saved index of the last chosen language; it sets both the highlighted row and the
        // preselected choice.
        int position = SettingUtils.getItemCheckState();

        LanguageListAdapter languageAdapter = new LanguageListAdapter(context);
        for (int i = 0; i < data.length; i++) {
            languageAdapter.addItem(new LanguageBean(data[i], key[i]));
        }

        languageAdapter.setSelected(position);

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(ResUtils.getResources().getString(R.string.to_text_language_title))
                .setSingleChoiceItems(languageAdapter, position, (dialogInterface, which) -> {
                    // A tap only moves the adapter's selection; nothing is saved until OK.
                    languageAdapter.setSelected(which);
                }).setPositiveButton(ResUtils.getResources().getString(R.string.ok), (dialogInterface, which) -> {
                    // Saves key, index and name together so that the next opening preselects the
                    // same row, then passes the chosen item to the caller.
                    SettingUtils.setLanguageState(languageAdapter.getSelectedItem().getKey());
                    SettingUtils.setItemCheckState(languageAdapter.getSelected());
                    SettingUtils.setLanguage(languageAdapter.getSelectedItem().getName());
                    callBack.callback(languageAdapter.getSelectedItem());
                }).setCancelable(false)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_alert_dialog));
        // show() both displays the dialog and returns it.
        return dialog.show();
    }
}
