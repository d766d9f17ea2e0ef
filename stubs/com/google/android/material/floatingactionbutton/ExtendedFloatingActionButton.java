// Stand-in for Material ExtendedFloatingActionButton (not served here): a MaterialButton that can
// shrink to its icon and extend back to icon and text.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {

    private CharSequence label;
    private boolean extended = true;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void shrink() {
        if (extended) {
            label = getText();
            extended = false;
            setText("");
        }
    }

    public void extend() {
        if (!extended) {
            extended = true;
            setText(label);
        }
    }

    public boolean isExtended() {
        return extended;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
