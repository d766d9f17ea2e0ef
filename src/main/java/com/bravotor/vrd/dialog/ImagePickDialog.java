/*
 * Offers a choice between camera and gallery in a bottom sheet, reports the pick as an integer to
 * the listener given at construction, then closes.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;

public class ImagePickDialog extends BottomSheetDialog implements View.OnClickListener {
    public final OnImagePickListener pickListener;

    public ImagePickDialog(@NonNull Context context, OnImagePickListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.pickListener = listener;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_image_pick, null));
    }

    /**
     * Click listeners are attached only here, after super.show(), so the rows respond only once
     * the dialog has been shown; each show attaches the same listener again.
     */
    @Override
    public void show() {
        super.show();
        findViewById(R.id.ll_camera).setOnClickListener(this);
        findViewById(R.id.ll_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports 0 for camera and 1 for gallery; with a null listener the sheet still dismisses.
        if (v.getId() == R.id.ll_camera) {
            if (pickListener != null) {
                pickListener.onItemClick(0);
            }
            dismiss();
        } else if (v.getId() == R.id.ll_gallery) {
            if (pickListener != null) {
                pickListener.onItemClick(1);
            }
            dismiss();
        }
    }

    public interface OnImagePickListener {
        void onItemClick(int which);
    }
}
