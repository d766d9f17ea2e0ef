/*
 * Shows a bitmap in a full layout with a close button. The layout is inflated directly into this
 * LinearLayout. A click on the close button is passed to the CloseListener together with this
 * view, so the caller can remove it. With no listener, the close click does nothing.
 */
package com.bravotor.plat.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravotor.plat.ui.R;

public class ImageShowView extends LinearLayout implements View.OnClickListener {
    public ImageView imageView;
    public RelativeLayout closeButton;
    public CloseListener closeListener;

    public ImageShowView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bl_bf_activity_show_image_view, this, true);
        imageView = findViewById(R.id.show_img);
        closeButton = findViewById(R.id.btn_closure);
        closeButton.setOnClickListener(this);
    }

    /**
     * The listener is assigned after initView, which is harmless because clicks cannot arrive
     * during construction; the one-argument constructor leaves it null.
     */
    public ImageShowView(Context context, CloseListener callBack) {
        super(context);
        initView(context);
        this.closeListener = callBack;
    }

    @Override
    public void onClick(View v) {
        // The id check guards against this listener being attached to other views; only the close
        // button is wired here.
        if (v.getId() == R.id.btn_closure) {
            if (closeListener != null) {
                closeListener.onClose(this);
            }
        }
    }

    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public interface CloseListener {
        void onClose(View imagePreview);
    }
}
