/*
 * Drags the scroll thumb of an AudioEditWaveContainerView. Each move shifts the thumb by the raw x
 * change and clamps it with setSeekPosition. The clamped margin becomes a 0 to 100 progress that
 * scrolls the waveform, after which handles and marker are realigned. Lifting the finger schedules
 * the thumb to hide.
 */
package com.bravotor.vrd.widget.waveview.cut;

import android.view.MotionEvent;
import android.view.View;

public final class SeekTouchListener implements View.OnTouchListener {
    public final AudioEditWaveContainerView container;

    public SeekTouchListener(AudioEditWaveContainerView container) {
        this.container = container;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                container.lastRawX = event.getRawX();
                container.handler.removeCallbacks(container.hideSeekRunnable);
                break;

            case MotionEvent.ACTION_MOVE:
                float delta = event.getRawX() - container.lastRawX;
                // Example: a margin of 504 with viewWidth 1080 and seekWidth 72 gives 504 * 100 /
                // 1008 = 50.
                delta = container.setSeekPosition(v.getLeft() + delta);
                container.lastRawX = event.getRawX();

                // 计算滚动进度百分比
                float percentage = delta * 100 / (container.viewWidth - container.seekWidth);

                // 设置滚动进度条进度
                container.waveView.setScrollProcess((int) percentage);

                container.setLinePositionAndProcess();
                break;

            case MotionEvent.ACTION_UP:
                container.handler.postDelayed(container.hideSeekRunnable, container.hideDelay);
                break;
        }
        return true;
    }
}
