// Stand-in for AndroidX ConstraintLayout-core Interpolator (not served here).
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
