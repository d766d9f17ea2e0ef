/*
 * Gives each of seven names a fixed int constant between 2132082688 and 2132082697, all above
 * every value in R$string, so the two classes share no value.
 */
package com.bravotor.plat.communication;

public final class R$xml {
    public static final int bl_file_paths = 2132082688;
    public static final int com_android_billingclient_phenotype = 2132082689;
    public static final int standalone_badge = 2132082693;
    public static final int standalone_badge_gravity_bottom_end = 2132082694;
    public static final int standalone_badge_gravity_bottom_start = 2132082695;
    public static final int standalone_badge_gravity_top_start = 2132082696;
    public static final int standalone_badge_offset = 2132082697;
}
