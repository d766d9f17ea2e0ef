/*
 * Markwon plugin that turns off asynchronous image loading and code syntax highlighting;
 * TextMarkdownUtil installs it into its shared renderer.
 */
package com.bravotor.vrd.utils;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.syntax.SyntaxHighlightNoOp;

class TextMarkdownPlugin extends AbstractMarkwonPlugin {
    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.asyncDrawableLoader(AsyncDrawableLoader.noOp());
        builder.syntaxHighlight(new SyntaxHighlightNoOp());
    }
}
