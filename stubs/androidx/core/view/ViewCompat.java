// Stand-in for AndroidX ViewCompat (not served here): the platform View calls.
package androidx.core.view;

import android.view.View;

public class ViewCompat {

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setBackground(View view, android.graphics.drawable.Drawable background) {
        view.setBackground(background);
    }
}
