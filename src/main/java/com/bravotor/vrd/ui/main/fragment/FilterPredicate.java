/*
 * Filters objects with one of several unrelated tests, chosen by the kind given to the
 * constructor. Kinds 0 and 1 keep VoiceInfo items that are selected. Kind 2 keeps Map entries
 * whose key is not in RequestAdapter.b. Every other kind keeps SdkField objects that both carry a
 * PayloadTrait and marshal as SDK_BYTES.
 */
package com.bravotor.vrd.ui.main.fragment;

import com.bravotor.db.bean.VoiceInfo;

import java.util.Map;
import java.util.function.Predicate;

import software.amazon.awssdk.core.SdkField;
import software.amazon.awssdk.core.protocol.MarshallingType;
import software.amazon.awssdk.core.traits.PayloadTrait;
import software.amazon.awssdk.http.nio.netty.internal.RequestAdapter;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast without a check, so passing an object of the wrong type for this
        // kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((VoiceInfo) obj).isSelected();
            case 1:
                return ((VoiceInfo) obj).isSelected();
            case 2:
                return !RequestAdapter.b.contains(((Map.Entry) obj).getKey());
            default:
                // Both conditions must hold: for example, a payload field marshalled as STRING is
                // rejected.
                SdkField sdkField = (SdkField) obj;
                if (!sdkField.containsTrait(PayloadTrait.class)) {
                    return false;
                }
                if (sdkField.marshallingType() != MarshallingType.SDK_BYTES) {
                    return false;
                }
                return true;
        }
    }
}
