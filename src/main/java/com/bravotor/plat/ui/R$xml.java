/*
 * Holds five int constants in one final class, with consecutive values 2132082693 to 2132082697,
 * all above every value in R$string.
 */
package com.bravotor.plat.ui;

public final class R$xml {
    public static final int standalone_badge = 2132082693;
    public static final int standalone_badge_gravity_bottom_end = 2132082694;
    public static final int standalone_badge_gravity_bottom_start = 2132082695;
    public static final int standalone_badge_gravity_top_start = 2132082696;
    public static final int standalone_badge_offset = 2132082697;
}
