/*
 * Listener for a keyframe animation that, on every value change, sets the layer's y flag to
 * whether the layer's s value is exactly 1.0.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {

    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = layer;
        boolean visible = false;
        if (baseLayer.s.getFloatValue() == 1.0F) {
            visible = true;
        }

        // The invalidateSelf call on p happens only when the flag flips, so repeated equal values
        // cause no further call.
        if (visible != baseLayer.y) {
            baseLayer.y = visible;
            baseLayer.p.invalidateSelf();
        }
    }
}
