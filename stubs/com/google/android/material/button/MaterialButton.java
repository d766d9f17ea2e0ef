// Stand-in for Material MaterialButton (not served here): a platform Button with an icon (drawn centred
// when the button has no text, else beside or above the text). Reads app:icon, app:iconTint,
// app:iconSize, app:iconGravity and app:iconPadding when the app declares those attributes.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.cardview.widget.CardView;

public class MaterialButton extends Button {

    public static final int ICON_GRAVITY_START = 1;
    /**
     * There is no text-start gravity here; it and every other value not matched below put the icon
     * at the start. The text-end and text-top variants do the same as end and top, so the icon
     * sits at the button's edge rather than next to centred text.
     */
    public static final int ICON_GRAVITY_END = 3;
    public static final int ICON_GRAVITY_TEXT_END = 4;
    public static final int ICON_GRAVITY_TOP = 16;
    public static final int ICON_GRAVITY_TEXT_TOP = 32;

    private Drawable icon;
    private ColorStateList iconTint;
    private int iconSize;
    private int iconGravity = ICON_GRAVITY_START;
    private boolean ready;

    public MaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The button keeps the platform Button background and style, with none of Material's
        // shape, stroke or ripple styling.
        TypedArray a = CardView.appAttr(context, attrs, "icon");
        if (a != null) {
            icon = a.getDrawable(0);
            a.recycle();
        }
        a = CardView.appAttr(context, attrs, "iconTint");
        if (a != null) {
            iconTint = a.getColorStateList(0);
            a.recycle();
        }
        a = CardView.appAttr(context, attrs, "iconSize");
        if (a != null) {
            iconSize = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        a = CardView.appAttr(context, attrs, "iconGravity");
        if (a != null) {
            iconGravity = a.getInt(0, ICON_GRAVITY_START);
            a.recycle();
        }
        a = CardView.appAttr(context, attrs, "iconPadding");
        if (a != null) {
            setCompoundDrawablePadding(a.getDimensionPixelSize(0, 0));
            a.recycle();
        }
        ready = true;
        updateIcon();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateIcon();
    }

    public void setIconResource(int iconResourceId) {
        setIcon(iconResourceId == 0 ? null : getContext().getDrawable(iconResourceId));
    }

    public void setIconTint(ColorStateList iconTint) {
        this.iconTint = iconTint;
        updateIcon();
    }

    public void setIconTintResource(int iconTintResourceId) {
        setIconTint(getContext().getColorStateList(iconTintResourceId));
    }

    private boolean iconOnly() {
        return TextUtils.isEmpty(getText());
    }

    private void updateIcon() {
        if (!ready) {
            return;
        }
        Drawable d = icon;
        if (d != null) {
            d = d.mutate();
            if (iconTint != null) {
                d.setTintList(iconTint);
            }
            int w = iconSize > 0 ? iconSize : d.getIntrinsicWidth();
            int h = iconSize > 0 ? iconSize : d.getIntrinsicHeight();
            d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            icon = d;
        }
        if (d == null || iconOnly()) {
            setCompoundDrawablesRelative(null, null, null, null);
        } else if (iconGravity == ICON_GRAVITY_TOP || iconGravity == ICON_GRAVITY_TEXT_TOP) {
            setCompoundDrawablesRelative(null, d, null, null);
        } else if (iconGravity == ICON_GRAVITY_END || iconGravity == ICON_GRAVITY_TEXT_END) {
            setCompoundDrawablesRelative(null, null, d, null);
        } else {
            setCompoundDrawablesRelative(d, null, null, null);
        }
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcon();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (icon != null && icon.isStateful()) {
            icon.setState(getDrawableState());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null && iconOnly()) {
            int w = icon.getBounds().width();
            int h = icon.getBounds().height();
            int left = getScrollX() + getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
            int top = getScrollY() + getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
            canvas.save();
            canvas.translate(left, top);
            icon.draw(canvas);
            canvas.restore();
        }
    }
}
