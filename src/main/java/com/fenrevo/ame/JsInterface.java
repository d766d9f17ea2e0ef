/*
 * Bridge exposed to page JavaScript that forwards HTML results from the web view to listeners set
 * on the owning editor.
 */
package com.fenrevo.ame;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * 编辑器和html交互接口
 **/
@Deprecated
public class JsInterface {
    public final AMEditor editor;// 上层引用

    public JsInterface(AMEditor amMarkdownEditor) {
        this.editor = amMarkdownEditor;
    }

    /**
     * Without a registered listener, the result is dropped silently.
     */
    @JavascriptInterface
    public void getHtml(String s) {
        AMEditor.OnGetHtmlResult listener = editor.onGetHtmlResultListener;
        if (listener != null) {
            listener.onGetHtmlResult(s);
        }
    }

    @JavascriptInterface
    public void html2md(String s) {
        // Logs the whole payload at error level before forwarding it.
        Log.e("------", "html2md: " + s);
        AMEditor.OnHtml2mdResult listener = editor.onHtml2mdResultListener;
        if (listener != null) {
            listener.onHtml2mdResult(s);
        }
    }
}
