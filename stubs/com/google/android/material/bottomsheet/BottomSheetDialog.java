// Stand-in for Material BottomSheetDialog (not served here): a full-window dialog whose content sits
// in a sheet at the bottom; a tap outside the sheet cancels it, and its BottomSheetBehavior sets how
// much of the sheet shows.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

public class BottomSheetDialog extends AppCompatDialog {

    private FrameLayout container;
    private Sheet sheet;
    private BottomSheetBehavior<FrameLayout> behavior;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The real dialog slides a full-height sheet down so that only the peek height shows; here the
     * sheet itself is measured no taller than the peek height, so content below that is cut off.
     */
    private final class Sheet extends FrameLayout {
        Sheet(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int cut = behavior.visibleHeight();
            if (cut >= 0 && cut < getMeasuredHeight()) {
                setMeasuredDimension(getMeasuredWidth(), cut);
            }
        }
    }

    private void ensureContainer() {
        if (container != null) {
            return;
        }
        // A tap outside the sheet lands on this full-window container and cancels the dialog, with
        // no hide animation; the sheet is clickable, so taps on it do not reach the container.
        container = new FrameLayout(getContext());
        container.setOnClickListener(v -> {
            if (cancelable && canceledOnTouchOutside && isShowing()) {
                cancel();
            }
        });
        behavior = new BottomSheetBehavior<>();
        sheet = new Sheet(getContext());
        sheet.setClickable(true);
        behavior.attach(sheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        container.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private View wrap(View view, ViewGroup.LayoutParams params) {
        ensureContainer();
        sheet.removeAllViews();
        if (params == null) {
            sheet.addView(view);
        } else {
            sheet.addView(view, params);
        }
        return container;
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureContainer();
        super.setContentView(wrap(getLayoutInflater().inflate(layoutResID, sheet, false), null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrap(view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrap(view, params));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Here rather than earlier: installing a floating window's decor resets its size.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        ensureContainer();
        return behavior;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
    }
}
