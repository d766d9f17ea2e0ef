/*
 * Bottom sheet that offers saving as TXT or PDF. A tap on either row passes the matching SaveType
 * constant to the listener given at construction, and then the sheet closes.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;

public class SaveToGoogleDriverDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * The listener is called without a null check, so a null listener fails on the first row tap.
     */
    public final SaveGoogleDriverClickListener clickListener;
    public LinearLayout saveTxtLayout, savePdfLayout;

    public interface SaveGoogleDriverClickListener {
        void click(int type);
    }

    /**
     * These ints, 1 for TXT and 2 for PDF, are the values passed to click.
     */
    public interface SaveType {
        int TXT = 1;
        int PDF = 2;
    }

    public SaveToGoogleDriverDialog(@NonNull Context context,SaveGoogleDriverClickListener listener) {
        super(context, R.style.BottomSheetDialogStyle);
        clickListener = listener;
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_bottom_save_to_google_driver, null));
        saveTxtLayout = findViewById(R.id.layout_save_to_txt);
        savePdfLayout = findViewById(R.id.layout_save_to_pdf);
        saveTxtLayout.setOnClickListener(this);
        savePdfLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.layout_save_to_txt) {
            clickListener.click(SaveType.TXT);
        } else if (vId == R.id.layout_save_to_pdf) {
            clickListener.click(SaveType.PDF);
        }
        // The sheet closes after every click, including clicks from views with other ids.
        dismiss();
    }
}
