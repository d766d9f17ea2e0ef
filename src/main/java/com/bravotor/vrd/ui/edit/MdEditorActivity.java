/*
 * Lets the user edit markdown text passed in by the caller and returns the edited text.
 * isBundleValid reads the text, and initWidget clears the editor's cache and history. After a
 * one-second delay it shows the editor and inserts the text. Save reads the editor's value
 * asynchronously, decodes it from a JSON string literal, and returns it under "data".
 */
package com.bravotor.vrd.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.fenrevo.ame.AMEditor;

public class MdEditorActivity extends BaseActivity implements View.OnClickListener {

    public static final String CONTENT = "content";
    /**
     * Same value, 1004, as AudioSelectActivity.COED_REQUEST_SELECT_FILE.
     */
    public static final int COED_REQUEST_EDITOR = 1004;
    public String content;
    public MaterialButton btnBack;
    public TextView tvSave;
    public AMEditor amEditor;

    public static void show(Activity activity, String content) {
        Intent intent = new Intent(activity, MdEditorActivity.class);
        intent.putExtra(MdEditorActivity.CONTENT, content);
        activity.startActivityForResult(intent, MdEditorActivity.COED_REQUEST_EDITOR);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_md_editor_view;
    }

    @Override
    public final IPresenter<?> createPresenter(Context context) {
        return null;
    }

    @Override
    public final void initWidget() {
        btnBack = findViewById(R.id.btn_back);
        tvSave = findViewById(R.id.tv_save);
        amEditor = findViewById(R.id.ameditor);

        // Cache and history are cleared and the cache is disabled before any content is loaded.
        amEditor.clearCache();
        amEditor.disabledCache();
        amEditor.clearHistory();

        amEditor.focus();
        amEditor.setValue("");
        // The editor is made visible and filled only 1000 ms after initWidget, and the value is
        // cleared again just before the insert.
        new Handler().postDelayed(() -> {
            amEditor.setVisibility(View.VISIBLE);
            amEditor.setValue("");

            // content must be non-null here. isBundleValid leaves it null when the extra is
            // missing, and replaceAll would then throw.
            Log.i("testaaa", content);
            // The replacement "\\\\'" puts a backslash before each single quote, so it's becomes
            // it\'s. Then each newline becomes <br>, so "a\nb" becomes "a<br>b".
            content = content.replaceAll("'", "\\\\'");
            //插入markdown内容
            amEditor.insertValue(content.replaceAll("\n", "<br>"), true);
        }, 1000);

        btnBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;

    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        if (bundle != null) {
            content = bundle.getString(CONTENT);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // The save event is reported before the value is read, so it counts even if the
            // callback never arrives.
            LogReportUtils.getInstance().reportNew("gemini_page_summary_edit", "option", "save");
            // getValue answers through a callback, so the result is set and the activity closes
            // only when that value arrives.
            amEditor.getValue(new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // The value is a JSON string literal: parsing it drops its quotes and undoes
                    // every escape, \" and \n alike.
                    value = JsonUtil.getInstance().fromJson(value, String.class);

                    Intent intent = new Intent();
                    intent.putExtra("data", value);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
