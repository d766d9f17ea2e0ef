// Stand-in for AndroidX BlendModeCompat (not served here): the blend modes, named as the platform's BlendMode.
package androidx.core.graphics;

public enum BlendModeCompat {
    SRC_OVER, PLUS, MODULATE, SCREEN, OVERLAY, DARKEN, LIGHTEN, MULTIPLY
}
