/*
 * Carries the input for CropResultContract: either a source image Uri with an optional output size
 * and aspect ratio, or a ready-made crop Intent that the contract launches unchanged. An output
 * size of 0 means no size extras are sent, and the aspect ratio defaults to 1:1.
 */
package com.bravotor.util.launcher.crop;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

public class CropResult implements Serializable {
    public Uri uri;
    public int outputX;
    public int outputY;
    public int aspectX = 1;
    public int aspectY = 1;
    public Intent cropIntent;

    public CropResult(Uri uri) {
        this.uri = uri;
    }

    public CropResult(Uri uri, int outputX, int outputY, Intent cropIntent) {
        this.uri = uri;
        this.outputX = outputX;
        this.outputY = outputY;
        this.cropIntent = cropIntent;
    }

    public CropResult(Intent cropIntent) {
        this.cropIntent = cropIntent;
    }

    public CropResult(Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
        this.uri = uri;
        this.outputX = outputX;
        this.outputY = outputY;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
