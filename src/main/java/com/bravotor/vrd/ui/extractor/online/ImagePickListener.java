/*
 * Routes the image-pick choice to the system camera (index 0, request 1001) or the gallery (index
 * 1, request 1002). Other indices do nothing, and results return in
 * AiTranscriptActivity.onActivityResult.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.util.SystemInteroperabilityUtils;
import com.bravotor.vrd.dialog.ImagePickDialog;

class ImagePickListener implements ImagePickDialog.OnImagePickListener {
    public final AiTranscriptActivity activity;

    public ImagePickListener(AiTranscriptActivity aiTranscriptActivity) {
        this.activity = aiTranscriptActivity;
    }

    @Override
    public void onItemClick(int which) {
        if (which == 0) {
            SystemInteroperabilityUtils.startSystemCamera(this.activity, 1001);
            return;
        } else if (which != 1) {
            return;
        }
        SystemInteroperabilityUtils.startSystemGallery(this.activity, 1002);
    }
}
