/*
 * Holds a single Markwon renderer, built from the application context when the class loads, that
 * turns soft line breaks into new lines and applies TextMarkdownPlugin. setMarkdownText renders a
 * markdown string into a TextView.
 */
package com.bravotor.vrd.utils;

import android.widget.TextView;

import com.bravotor.vrd.VrdApplication;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;

public class TextMarkdownUtil {
    public final Markwon markwon;

    /**
     * Created eagerly at class load, so VrdApplication.getInstance() has to return the application
     * by the time this class is first touched.
     */
    public final static TextMarkdownUtil instance = new TextMarkdownUtil();

    public TextMarkdownUtil() {
        markwon = Markwon.builder(VrdApplication.getInstance())
                .usePlugin(SoftBreakAddsNewLinePlugin.create())
                .usePlugin(new TextMarkdownPlugin())
                .build();
    }

    public static TextMarkdownUtil getInstance() {
        return instance;
    }

    public void setMarkdownText(TextView view, String markdown) {
        if (markwon != null) {
            view.setText(markwon.toMarkdown(markdown));
        }
    }
}
