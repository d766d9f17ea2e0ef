// Stand-in for the AMEditor markdown editor (a WebView page; not served here): a plain multi-line EditText with the same calls.
package com.fenrevo.ame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.ValueCallback;
import android.widget.EditText;

import org.json.JSONObject;

public class AMEditor extends EditText {
    public AMEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
    }

    public void clearCache() {
    }

    public void disabledCache() {
    }

    public void clearHistory() {
    }

    public void focus() {
        requestFocus();
    }

    public void setValue(String value) {
        setText(value);
    }

    /** value is what the page's script would get: a JS string body with <br> for new lines. */
    public void insertValue(String value, boolean isFocus) {
        String text = value.replace("<br>", "\n").replace("\\'", "'");
        int at = Math.max(0, getSelectionStart());
        getText().insert(at, text);
        if (isFocus) {
            requestFocus();
        }
    }

    /** Delivers the text as the page's script would: a JSON string literal. */
    public void getValue(ValueCallback<String> callback) {
        callback.onReceiveValue(JSONObject.quote(getText().toString()));
    }
}
