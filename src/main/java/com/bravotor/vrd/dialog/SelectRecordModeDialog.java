/*
 * Shows a bottom sheet for picking one of three recording modes (0 standard, 1 meeting, 2 music),
 * stored through SettingUtils. The constructor checks the radio button for the stored mode. A row
 * tap either applies the new mode at once or, the first time, routes it through a
 * SwitchRecordModeDialog confirmation whose onConfirm stores it. Every click then refreshes an
 * optional external label set through initmText. After a change, the registered
 * SelectRecodeModeListener is told.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.utils.RecordModeUtils;

public class SelectRecordModeDialog extends BottomSheetDialog implements View.OnClickListener {

    public RelativeLayout standardLayout;
    public RadioButton standardRadio;
    public RelativeLayout meetingLayout;
    public RadioButton meetingRadio;

    public RelativeLayout musicLayout;
    public RadioButton musicRadio;
    public ImageView backButton;

    public TextView standardDetails;
    public TextView meetingDetails;
    public TextView musicDetails;
    /**
     * Optional label outside this dialog, supplied by initmText; every write to it is
     * null-checked, so the dialog works without one.
     */
    public TextView modeText;
    /**
     * May stay null; each call site checks it before calling onModeChange.
     */
    public SelectRecodeModeListener listener;

    public SelectRecordModeDialog(Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_record_mode, null);
        setContentView(view);

        standardLayout = findViewById(R.id.select_standard);
        meetingLayout = findViewById(R.id.select_meeting);
        musicLayout = findViewById(R.id.select_music);
        standardRadio = findViewById(R.id.button_select_standard);
        meetingRadio = findViewById(R.id.button_select_meeting);
        musicRadio = findViewById(R.id.button_select_music);
        backButton = findViewById(R.id.dialog_add_voice_back);

        standardDetails = findViewById(R.id.dialog_add_voice_standard_details);
        meetingDetails = findViewById(R.id.dialog_add_voice_meeting_details);
        musicDetails = findViewById(R.id.dialog_add_voice_music_details);

        standardLayout.setOnClickListener(this);
        meetingLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Only 0, 1 and 2 are matched; any other stored value leaves all three radio buttons
        // unchecked.
        int mode = SettingUtils.getRecordMode();
        if (mode == 0) {
            selectModeButton(standardRadio);
        } else if (mode == 1) {
            selectModeButton(meetingRadio);
        } else if (mode == 2) {
            selectModeButton(musicRadio);

        }
    }

    /**
     * All three are cleared before the argument is checked, which leaves exactly one checked when
     * the argument is one of the three fields.
     */
    public final void selectModeButton(RadioButton selectedRadio) {
        standardRadio.setChecked(false);
        meetingRadio.setChecked(false);
        musicRadio.setChecked(false);
        selectedRadio.setChecked(true);
    }
    public void initmText(TextView modeText){
        this.modeText=modeText;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the sheet without storing a mode or notifying the listener, but the label
        // refresh at the end of onClick still runs.
        if (id == R.id.dialog_add_voice_back) {
            dismiss();
        } else {
            int recordMode;
            // The flag defaults to false, so the first row tap after a fresh install takes the
            // confirmation branch and later taps apply directly.
            boolean firstShowDialog = SharedPreferencesUtils.getBoolean(getContext(), "KEY_MODE_TIPS_IS_SHOW", false);
            RadioButton radioButton = standardRadio;
            int type;
            if (id == R.id.select_standard) {
                recordMode = 0;
                radioButton = standardRadio;
                type = 0;
            }
            else if (id == R.id.select_meeting) {
                recordMode = 1;
                radioButton = meetingRadio;
                type = 1;

            } else  if (id == R.id.select_music) {
                recordMode = 2;
                radioButton = musicRadio;
                type = 2;

            } else {
                // Only reached for an id other than the three rows; radioButton keeps its
                // standardRadio default, so this falls back to standard.
                recordMode = 0;
                type=0;
            }
            if (firstShowDialog) {
                selectModeButton(radioButton);
                SettingUtils.setRecordMode(recordMode);
                dismiss();
                if (listener != null) {
                    listener.onModeChange();
                }
            } else {
                // The flag is written before the user answers, so even cancelling the confirmation
                // makes every later tap skip it.
                SharedPreferencesUtils.putBoolean(getContext(), "KEY_MODE_TIPS_IS_SHOW", true);
                // The chosen type is handed to the confirmation dialog, which passes the same
                // value back into onConfirm.
                SwitchRecordModeDialog  switchRecordModeDialog = new SwitchRecordModeDialog(getContext(), type, new SwitchRecordModeDialog.OnSwitchModeListener() {
                    @Override
                    public void onConfirm(int mode) {
                        if (mode==0){
                            selectModeButton(standardRadio);
                            SettingUtils.setRecordMode(0);
                        } else if (mode==1) {
                            selectModeButton(meetingRadio);
                            SettingUtils.setRecordMode(1);
                        }else if (mode==2) {
                            selectModeButton(musicRadio);
                            SettingUtils.setRecordMode(2);
                        }
                        // The label is taken from the stored mode rather than the argument, so an
                        // unmatched mode shows whatever is already saved, and anything other than
                        // 1 or 2 reads as standard.
                        int storedMode = SettingUtils.getRecordMode();
                        if (modeText != null) {
                            modeText.setText(storedMode == 1 ? R.string.meeting : storedMode == 2 ? R.string.music : R.string.standard);
                        }
                        // Closes this sheet as well; the confirmation dialog dismisses itself
                        // after calling onConfirm.
                        dismiss();
                        if (listener != null) {
                            listener.onModeChange();
                        }
                    }
                });
               switchRecordModeDialog.show();
            }

        }
        // This runs for every click, including the confirmation branch, where the mode is not
        // stored yet. Example: stored 0, first tap on music, so the label is set to standard here
        // and changes only when onConfirm runs.
        int modeLabel = 0;
        if (SettingUtils.getRecordMode() == 1){
            modeLabel=R.string.meeting;
        } else if (SettingUtils.getRecordMode() == 2) {
            modeLabel=R.string.music;
        }else {
            modeLabel=R.string.standard;
        }
        if(modeText!=null){
            modeText.setText(modeLabel);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The detail texts are filled on each start rather than in the constructor, so every
        // showing gets fresh text.
        if (standardDetails != null) {
            standardDetails.setText(RecordModeUtils.getStandardModeDetails(getContext()));
        }
        if (meetingDetails != null) {
            meetingDetails.setText(RecordModeUtils.getMeetingModeDetails(getContext()));
        }
        if (musicDetails != null) {
            musicDetails.setText(RecordModeUtils.getMusicModeDetails(getContext()));
        }
    }

    public void setSelectModeListener(SelectRecodeModeListener listener) {
        this.listener = listener;
    }

    public interface SelectRecodeModeListener {
        void onModeChange();
    }


}
