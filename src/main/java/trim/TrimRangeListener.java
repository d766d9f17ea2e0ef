/*
 * Keeps a TrimConfig's range in step with a RangeSlider on every change.
 */
package trim;

import com.google.android.material.slider.RangeSlider;
import com.bravotor.vrd.utils.data.TrimConfig;

public final class TrimRangeListener implements RangeSlider.OnChangeListener {

    public final TrimConfig config;

    public TrimRangeListener(TrimConfig config) {
        this.config = config;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // Ignores value and fromUser, copying all slider values so user and programmatic changes
        // both overwrite the range.
        config.range = slider.getValues();
    }
}
