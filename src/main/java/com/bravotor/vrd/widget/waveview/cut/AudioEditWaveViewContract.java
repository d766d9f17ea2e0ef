/*
 * Empty view contract extending TypeMarker; it adds no methods.
 */
package com.bravotor.vrd.widget.waveview.cut;

import com.bravotor.plat.businessframe.base.TypeMarker;

public interface AudioEditWaveViewContract extends TypeMarker<Object> {
}
