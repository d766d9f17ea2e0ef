/*
 * Views that animate scrolling by a delta or to a position.
 */
package com.bravotor.vrd.widget.swiper.reservation;

public interface ScrollerView {

    void smoothScrollBy(int dx, int dy, int duration);

    void smoothScrollTo(int x, int y, int duration);

}
