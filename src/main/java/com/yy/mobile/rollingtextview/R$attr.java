/*
 * Holds the generated resource identifier for the rolling text view's duration attribute.
 */
package com.yy.mobile.rollingtextview;

public final class R$attr {
    public static final int duration = 2130968985;
}
