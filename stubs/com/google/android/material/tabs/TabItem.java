// Stand-in for Material TabItem (not served here): a layout placeholder (android:text, android:icon)
// that TabLayout turns into a tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {

    public final CharSequence text;
    public final Drawable icon;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence t = null;
        Drawable i = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            t = a.getText(0);
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon});
            i = a.getDrawable(0);
            a.recycle();
        }
        text = t;
        icon = i;
    }
}
