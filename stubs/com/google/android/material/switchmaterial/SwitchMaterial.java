// Stand-in for Material SwitchMaterial (not served here): the SwitchCompat stand-in (a platform Switch).
package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchMaterial extends SwitchCompat {

    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
