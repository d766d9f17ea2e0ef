// Stand-in for Android Image Cropper (not served here): the builder of the crop screen; it carries the aspect ratio and requested size to CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    /** The key of the cropped image's Uri in the result (the key the app reads it under). */
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_URI_RESULT";
    static final String EXTRA_ASPECT = "CROP_IMAGE_EXTRA_ASPECT";
    static final String EXTRA_SIZE = "CROP_IMAGE_EXTRA_SIZE";
    static final String EXTRA_SIZE_OPTION = "CROP_IMAGE_EXTRA_SIZE_OPTION";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private boolean fixAspectRatio;
        private int[] aspect = {1, 1};
        private int[] size = {0, 0};
        private CropImageView.RequestSizeOptions sizeOption = CropImageView.RequestSizeOptions.NONE;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            aspect = new int[]{aspectRatioX, aspectRatioY};
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
            size = new int[]{reqWidth, reqHeight};
            sizeOption = options;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            if (fixAspectRatio) {
                intent.putExtra(EXTRA_ASPECT, aspect);
            }
            intent.putExtra(EXTRA_SIZE, size);
            intent.putExtra(EXTRA_SIZE_OPTION, sizeOption.name());
            return intent;
        }
    }
}
