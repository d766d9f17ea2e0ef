// Stand-in for AndroidX ConstraintLayout-core Easing (not served here): the named easing curves
// (standard, accelerate, decelerate, linear) and "cubic(x1,y1,x2,y2)" as cubic Bezier curves.
package androidx.constraintlayout.core.motion.utils;

public class Easing {

    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    private Easing(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public static Easing getInterpolator(String configString) {
        if (configString == null) {
            return null;
        }
        switch (configString) {
            case "standard":
                return new Easing(0.4, 0.0, 0.2, 1.0);
            case "accelerate":
                return new Easing(0.4, 0.05, 0.8, 0.7);
            case "decelerate":
                return new Easing(0.0, 0.0, 0.2, 0.95);
            case "linear":
                return new Easing(1, 1, 0, 0);
            default:
                break;
        }
        if (configString.startsWith("cubic(") && configString.endsWith(")")) {
            String[] v = configString.substring(6, configString.length() - 1).split(",");
            return new Easing(Double.parseDouble(v[0].trim()), Double.parseDouble(v[1].trim()),
                    Double.parseDouble(v[2].trim()), Double.parseDouble(v[3].trim()));
        }
        return new Easing(0.4, 0.0, 0.2, 1.0);
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    /** The curve's y at x (found by bisection on the curve parameter). */
    public double get(double x) {
        if (x <= 0) {
            return 0;
        }
        if (x >= 1) {
            return 1;
        }
        double lo = 0;
        double hi = 1;
        double t = x;
        for (int i = 0; i < 40; i++) {
            t = (lo + hi) / 2;
            if (bezier(t, x1, x2) < x) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return bezier(t, y1, y2);
    }
}
