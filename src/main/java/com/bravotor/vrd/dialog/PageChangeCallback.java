/*
 * Keeps the three indicator icons of AddVoiceTypeDialog in step with its ViewPager2. On each page
 * selection it resets every icon to unselected, then marks the icon for the current position as
 * selected. Any position other than 0, 1 or 2 leaves all three unselected.
 */
package com.bravotor.vrd.dialog;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.voicerecorder.R;

class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final AddVoiceTypeDialog dialog;

    public PageChangeCallback(AddVoiceTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        dialog.firstIcon.setImageResource(R.drawable.ic_unselected);
        dialog.secondIcon.setImageResource(R.drawable.ic_unselected);
        dialog.thirdIcon.setImageResource(R.drawable.ic_unselected);

        if (position == 0) {
            dialog.firstIcon.setImageResource(R.drawable.ic_selected);
        } else if (position == 1) {
            dialog.secondIcon.setImageResource(R.drawable.ic_selected);
        } else if (position == 2) {
            dialog.thirdIcon.setImageResource(R.drawable.ic_selected);
        }
    }
}
