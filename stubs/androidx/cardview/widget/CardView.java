// Stand-in for AndroidX CardView (not served here): a platform FrameLayout on a rounded, clipped card
// background. Reads app:cardCornerRadius, app:cardBackgroundColor and app:cardElevation when the app
// declares those attributes.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        card.setColor(Color.WHITE);
        TypedArray a = appAttr(context, attrs, "cardBackgroundColor");
        if (a != null) {
            ColorStateList color = a.getColorStateList(0);
            if (color != null) {
                card.setColor(color);
            }
            a.recycle();
        }
        a = appAttr(context, attrs, "cardCornerRadius");
        if (a != null) {
            card.setCornerRadius(a.getDimension(0, 0f));
            a.recycle();
        }
        a = appAttr(context, attrs, "cardElevation");
        if (a != null) {
            setElevation(a.getDimension(0, 0f));
            a.recycle();
        }
        setBackground(card);
        setClipToOutline(true);
    }

    /** The app attribute `name` of a layout tag, or null when the app defines or sets none. */
    public static TypedArray appAttr(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
        invalidateOutline();
    }
}
