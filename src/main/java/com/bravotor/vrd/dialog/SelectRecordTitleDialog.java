/*
 * Shows a bottom sheet for choosing the default recording title format: 0 for the date-based row,
 * 1 for the untitled row. A row tap reports a click event, stores the choice under
 * RECORD_TITLE_FORMAT in app-wide preferences, swaps the radio images, tells the TitleListener and
 * closes. initTitleSelectState lets the caller show the current choice before display.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;

public class SelectRecordTitleDialog extends BottomSheetDialog implements View.OnClickListener {
    public SelectRecordTitleDialog(Context context) {
        super(context);
    }

    public  ImageView dateTypeImage;
    public  ImageView unTitleImage;
    public RelativeLayout dateTypeLayout;
    public RelativeLayout unTitleLayout;
    /**
     * These constants are sent as the parameter of the click_default_title_format report.
     */
    public static final String DATE_TYPE="DATE_TYPE";
    public static final String UN_TITLE_TYPE="UN_TITLE_TYPE";
    public TitleListener listener;

    /**
     * Position 0 marks the date row and 1 marks the untitled row; other values leave both images
     * unchanged. It relies on the image views looked up in the (Context, int) constructor.
     */
    public void initTitleSelectState(int position){
        switch (position){
            case 0:
                dateTypeImage.setImageResource(R.drawable.ic_radio_buttons_selected);
                unTitleImage.setImageResource(R.drawable.ic_radio_buttons_unselected);
                break;
            case 1:
                dateTypeImage.setImageResource(R.drawable.ic_radio_buttons_unselected);
                unTitleImage.setImageResource(R.drawable.ic_radio_buttons_selected);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The stored value and the listener argument use the same 0/1 numbering as
        // initTitleSelectState.
        if (id == R.id.date_type) {
            LogReportUtils.getInstance().report("click_default_title_format", DATE_TYPE, null);
            SharedPreferencesUtils.putInt(VrdApplication.getInstance(), "RECORD_TITLE_FORMAT", 0);
            dateTypeImage.setImageResource(R.drawable.ic_radio_buttons_selected);
            unTitleImage.setImageResource(R.drawable.ic_radio_buttons_unselected);
            listener.onTitleChanged(0);
        } else if (id == R.id.unTitle_type) {
            LogReportUtils.getInstance().report("click_default_title_format", UN_TITLE_TYPE, null);
            SharedPreferencesUtils.putInt(VrdApplication.getInstance(), "RECORD_TITLE_FORMAT", 1);
            dateTypeImage.setImageResource(R.drawable.ic_radio_buttons_unselected);
            unTitleImage.setImageResource(R.drawable.ic_radio_buttons_selected);
            listener.onTitleChanged(1);
        }
        // Reached for every click, so the sheet closes even when the id matches neither row.
        dismiss();
    }

    /**
     * Delegates to the theme constructor with the bottom-sheet style to build the views, then
     * keeps the listener.
     */
    public SelectRecordTitleDialog(Context context, TitleListener listener) {
        this(context,R.style.BottomSheetDialogStyle);
        this.listener =listener;
    }
    public SelectRecordTitleDialog(Context context, int theme) {
        super(context, theme);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_title_type, null);

        setContentView(view);

        dateTypeImage = findViewById(R.id.img_date_type);
        unTitleImage = findViewById(R.id.img_unTitle_type);
        dateTypeLayout = findViewById(R.id.date_type);
        unTitleLayout = findViewById(R.id.unTitle_type);
        dateTypeLayout.setOnClickListener(this);
        unTitleLayout.setOnClickListener(this);

    }
    public interface TitleListener{
         void onTitleChanged(int position);
    }
}
