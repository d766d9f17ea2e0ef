/*
 * Lists the attribute identifiers read by RollingTextView as a styleable array, with one index
 * constant for each attribute's position in it. The index constants must match the array order,
 * because styled-attribute lookups return values at these positions.
 */
package com.yy.mobile.rollingtextview;

public final class R$styleable {
    public static final int[] RollingTextView;
    public static final int RollingTextView_android_gravity;
    public static final int RollingTextView_android_shadowColor;
    public static final int RollingTextView_android_shadowDx;
    public static final int RollingTextView_android_shadowDy;
    public static final int RollingTextView_android_shadowRadius;
    public static final int RollingTextView_android_text;
    public static final int RollingTextView_android_textAppearance;
    public static final int RollingTextView_android_textColor;
    public static final int RollingTextView_android_textSize;
    public static final int RollingTextView_android_textStyle;
    public static final int RollingTextView_duration;

    static {
        int[] attrs = new int[11];
        RollingTextView = attrs;
        // Entries stay in ascending identifier order, which Android requires when resolving styled
        // attributes.
        attrs[0] = 16842804;
        attrs[1] = 16842901;
        attrs[2] = 16842903;
        attrs[3] = 16842904;
        attrs[4] = 16842927;
        attrs[5] = 16843087;
        attrs[6] = 16843105;
        attrs[7] = 16843106;
        attrs[8] = 16843107;
        attrs[9] = 16843108;
        // This last entry equals R$attr.duration, so the custom attribute follows every framework
        // one.
        attrs[10] = 2130968985;
        // For example, gravity = 4 selects attrs[4], and duration = 10 selects the final slot,
        // which holds the custom attribute.
        RollingTextView_android_gravity = 4;
        RollingTextView_android_shadowColor = 6;
        RollingTextView_android_shadowDx = 7;
        RollingTextView_android_shadowDy = 8;
        RollingTextView_android_shadowRadius = 9;
        RollingTextView_android_text = 5;
        RollingTextView_android_textAppearance = 0;
        RollingTextView_android_textColor = 3;
        RollingTextView_android_textSize = 1;
        RollingTextView_android_textStyle = 2;
        RollingTextView_duration = 10;
    }
}
