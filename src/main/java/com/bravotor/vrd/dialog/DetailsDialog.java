/*
 * A bottom sheet that shows a recording's details: format, sample rate, file size, duration, path
 * and creation time. Callers pass the record with setData and then call show, which looks up the
 * views, wires the click handlers and fills every field from that record. Tapping the path copies
 * it to the clipboard after checking that the file exists; the back button closes the sheet.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.CopyUtils;

import java.io.File;
import java.util.Date;

public class DetailsDialog extends BottomSheetDialog implements View.OnClickListener {

    public TextView typeView;
    public TextView qualityView;
    public TextView sizeView;
    public TextView durationView;
    public TextView storagePathView;
    public TextView createdView;
    public ImageView backView;
    /**
     * Record being shown; it must be set before show(), since show() reads it without a null
     * check.
     */
    public VoiceInfo voiceInfo;

    public DetailsDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = R.layout.dialog_details;
        final View contentView = inflater.inflate(layout, null);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_details_back) {
            dismiss();
        } else if (id == R.id.dialog_details_storage_path) {
            // A missing record or blank path gets a toast and stops here, so new File never sees
            // an empty path.
            if (voiceInfo == null || TextUtils.isEmpty(voiceInfo.getFilePath())) {
                ToastUtils.showShort(getContext(),
                        getContext().getResources().getString(R.string.file_path_is_empty));
                return;
            }
            File file = new File(voiceInfo.getFilePath());
            // The path is copied only when the file is still on disk; otherwise a not-found toast
            // is shown instead.
            if (file.exists()) {
                CopyUtils.putTextIntoClip(getContext(), voiceInfo.getFilePath());
                ToastUtils.showShort(getContext(),
                        getContext().getResources().getString(R.string.copy_success));
            } else {
                ToastUtils.showShort(getContext(),
                        getContext().getResources().getString(R.string.file_not_exist));
            }
        }
    }

    public void setData(VoiceInfo bean) {
        this.voiceInfo = bean;
    }

    /**
     * Maps the stored format code to a label: 0 is mp3, 1 is aac and 2 is wav; any other code
     * leaves the text unchanged.
     */
    public void setFormat() {
        switch (voiceInfo.getFormat()) {
            case 0:
                typeView.setText("mp3");
                break;
            case 1:
                typeView.setText("aac");
                break;
            case 2:
                typeView.setText("wav");
                break;
            default:
        }
    }

    /**
     * Each later check overwrites the text, so the most specific label wins: full date, then date
     * without year for this year, then weekday for this week, then "today". A recording made today
     * ends as the today string plus the clock time.
     */
    public void setTime() {
        Long time = voiceInfo.getTime();
        String date = DataUtils.longToDate(time);
        String clockTime = DataUtils.longToDialogDate(time);
        String week = DataUtils.dateToWeek(date, Constants.getWeek());
        final Date createData = new Date(time);
        createdView.setText(date + " " + clockTime);
        if (DataUtils.isSameYear(createData)) {
            createdView.setText(DataUtils.longToThisYearDate(time) + " " + clockTime);
        }
        if (DataUtils.isSameWeekWithToday(createData)) {
            createdView.setText(week + " " + clockTime);
        }
        if (DataUtils.isToday(time)) {
            createdView.setText(VrdApplication.getInstance().getResources()
                    .getString(R.string.today)
                    + " " + clockTime);
        }
    }

    @Override
    public void show() {
        super.show();
        typeView = findViewById(R.id.dialog_details_type);
        qualityView = findViewById(R.id.dialog_details_quality);
        sizeView = findViewById(R.id.dialog_details_size);
        durationView = findViewById(R.id.dialog_details_duration);
        storagePathView = findViewById(R.id.dialog_details_storage_path);
        createdView = findViewById(R.id.dialog_details_created);
        backView = findViewById(R.id.dialog_details_back);
        storagePathView.setOnClickListener(this);
        backView.setOnClickListener(this);
        setFormat();
        durationView.setText(DataUtils.millsToHms2(voiceInfo.getRecordSeconds()));
        setTime();
        backView.setOnClickListener(this);
        storagePathView.setText(voiceInfo.getFilePath());
        // When the rate is an integer, the division truncates, so 44100 shows as 44KHz.
        qualityView.setText(voiceInfo.getSamplingRate() / 1000 + "KHz");
        // The size is read from the file on each show, not stored with the record.
        sizeView.setText(FileUtils.bytes2kb(FileUtils.getFileSize(getContext(), voiceInfo.getFilePath())));
    }
}
