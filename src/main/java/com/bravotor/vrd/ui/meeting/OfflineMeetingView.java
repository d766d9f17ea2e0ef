/*
 * Marker view type for the offline meeting presenter, typed on Object.
 */
package com.bravotor.vrd.ui.meeting;

import com.bravotor.plat.businessframe.base.TypeMarker;

public interface OfflineMeetingView extends TypeMarker<Object> {
}
