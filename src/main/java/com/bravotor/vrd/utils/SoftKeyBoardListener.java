/*
 * Detects the soft keyboard appearing or disappearing by watching the window's visible display
 * height on each global layout pass of the activity's decor view. The constructor records a
 * baseline height and registers the layout observer. Each later pass compares the new height with
 * the baseline, reports a change larger than 200 pixels to the listener, and then moves the
 * baseline to the new height. setListener creates an instance and attaches the callback; the
 * observer is never removed.
 */
package com.bravotor.vrd.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    public final View decorView;
    public int visibleHeight;
    public OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        decorView = activity.getWindow().getDecorView();
        //记录初始显示高度
        Rect initRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(initRect);
        visibleHeight = initRect.height();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                System.out.println("" + visibleHeight);
                // A zero baseline, as when the first measurement came back empty, is only
                // replaced, with no callback.
                if (SoftKeyBoardListener.this.visibleHeight == 0) {
                    SoftKeyBoardListener.this.visibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (SoftKeyBoardListener.this.visibleHeight == visibleHeight) {
                    return;
                }
                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (SoftKeyBoardListener.this.visibleHeight - visibleHeight > 200) {
                    // The baseline still moves when no listener is set, so layout passes before
                    // setListener assigns one also update it.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(SoftKeyBoardListener.this.visibleHeight - visibleHeight);
                    }
                    SoftKeyBoardListener.this.visibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - SoftKeyBoardListener.this.visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - SoftKeyBoardListener.this.visibleHeight);
                    }

                    SoftKeyBoardListener.this.visibleHeight = visibleHeight;
                    return;
                }

            }
        });
    }


    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
