// Stand-in for Android Image Cropper (not served here): the builder's default size option and the one the app asks for.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum RequestSizeOptions {
        NONE, RESIZE_INSIDE
    }
}
