/*
 * Presents the action menu for one recording as a bottom sheet and routes each choice to a
 * VoiceSettingDialogListener, a list-item view or its player. Callers construct it, set the
 * listener, call initData with the recording and its list item, then show it. Most click branches
 * log an event, pause playback if a player is known, dismiss the sheet and hand voiceInfo to the
 * listener. Compression is the exception: it runs here through AudioCommonUtils with this dialog
 * as the progress listener, and the output path is kept in a field so onCompleted can update the
 * same VoiceInfo.
 */
package com.bravotor.vrd.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedin.android.litr.analytics.TrackTransformationInfo;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.dialog.listener.VoiceSettingDialogListener;
import com.bravotor.vrd.ui.changer.ChangerActivity;
import com.bravotor.vrd.ui.edit.main.AudioEditMainActivity;
import com.bravotor.vrd.ui.vocalremove.VocalRemoveActivity;
import com.bravotor.vrd.utils.AudioCommonUtils;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.main.MainListItemView;

import java.util.List;

public class VoiceSettingDialog extends BottomSheetDialog implements View.OnClickListener, AudioCommonUtils.CompressListener {
    /**
     * Created the first time the details row is tapped and reused after that, refreshed with
     * setData on each tap.
     */
    public DetailsDialog detailsDialog;
    public VoiceSettingDialogListener dialogListener;
    /**
     * Set by initData. Nearly every click branch reads it, so initData must run before the sheet
     * is shown.
     */
    public VoiceInfo voiceInfo;
    public MainListItemView listItemView;//主页面 bottom view
    public AudioPlayItemView audioPlayItemView;//主页面 播放控 view
    public LinearLayout topLayout, renameLayout, editLayout, shareLayout, continueLayout, transcriptLayout,
            vocalRemoveLayout, vocalChangerLayout,changeCoverLayout, compressLayout, detailsLayout, deleteLayout,
    noiseRemovalLayout,dynamicEqualizerLayout,formatConverterLayout,silenceRemovalLayout,aiLayout,share2Layout;
    public TextView titleView,durationView;
    /**
     * Written when compression starts and read in onCompleted to point voiceInfo at the new file.
     */
    public String compressedFilePath;
    /**
     * Its enabled state means whether the recording is starred, not whether the button can be
     * pressed.
     */
    public Button startButton;
    public LinearLayout startLayout;

    public VoiceSettingDialog(@NonNull Context context) {
        // Uses the bottom-sheet style. The layout must define every id looked up below, because
        // each result is used without a null check.
        super(context, R.style.BottomSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_voice_setting, null);
        setContentView(view);
        this.topLayout = findViewById(R.id.dialog_voice_setting_top);
        this.titleView = findViewById(R.id.dialog_voice_setting_title);
        this.durationView = findViewById(R.id.dialog_voice_setting_duration);
        this.renameLayout = findViewById(R.id.dialog_voice_setting_rename);
        this.editLayout = findViewById(R.id.dialog_voice_setting_edit);
        this.shareLayout = findViewById(R.id.dialog_voice_setting_share);
        this.continueLayout = findViewById(R.id.dialog_voice_setting_continue);
        this.transcriptLayout = findViewById(R.id.dialog_voice_setting_transcript);
        this.vocalRemoveLayout = findViewById(R.id.dialog_voice_setting_vocal_remove);
        this.vocalChangerLayout = findViewById(R.id.dialog_voice_setting_vocal_changer);
        this.changeCoverLayout = findViewById(R.id.dialog_voice_setting_change_cover);
        this.compressLayout = findViewById(R.id.dialog_voice_setting_compress);
        this.detailsLayout = findViewById(R.id.dialog_voice_setting_details);
        this.deleteLayout = findViewById(R.id.dialog_voice_setting_delete);
        this.noiseRemovalLayout = findViewById(R.id.dialog_voice_setting_noise_removal);
        this.dynamicEqualizerLayout = findViewById(R.id.dialog_voice_setting_dynamic_equalizer);
        this.formatConverterLayout = findViewById(R.id.dialog_voice_setting_format_converter);
        this.silenceRemovalLayout = findViewById(R.id.dialog_voice_setting_silence_removal);
        this.aiLayout = findViewById(R.id.dialog_voice_setting_ai);
        this.share2Layout = findViewById(R.id.dialog_voice_setting_share_2);
        this.startButton = findViewById(R.id.btn_voice_setting_start);
        this.startLayout = findViewById(R.id.layout_voice_setting_start);

        // The title, duration and top area get this listener too, but onClick has no case for
        // them, so taps there do nothing and leave the sheet open.
        topLayout.setOnClickListener(this);
        titleView.setOnClickListener(this);
        durationView.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        continueLayout.setOnClickListener(this);
        transcriptLayout.setOnClickListener(this);
        vocalRemoveLayout.setOnClickListener(this);
        vocalChangerLayout.setOnClickListener(this);
        changeCoverLayout.setOnClickListener(this);
        compressLayout.setOnClickListener(this);
        detailsLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        noiseRemovalLayout.setOnClickListener(this);
        dynamicEqualizerLayout.setOnClickListener(this);
        aiLayout.setOnClickListener(this);
        formatConverterLayout.setOnClickListener(this);
        silenceRemovalLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        share2Layout.setOnClickListener(this);

        // Of the two share rows, only share_2 is shown; both ids reach the same branch in onClick.
        aiLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.GONE);
        share2Layout.setVisibility(View.VISIBLE);
    }

    public ShareByLinkBottomSheet.OnShareByLinkListener mShareByLinkListener;

    public void setShareListener(ShareByLinkBottomSheet.OnShareByLinkListener listener) {
        this.mShareByLinkListener = listener;
    }

    public void setSelectBgmLauncher(ActivityResultLauncher<String[]> selectBgmLauncher) {
    }

    /**
     * A null voiceInfo leaves the title, duration and star state from the previous call in place.
     */
    public void initData(VoiceInfo voiceInfo, MainListItemView view) {
        this.voiceInfo = voiceInfo;
        this.listItemView = view;
        if(view != null){
            // When view is null this field is not cleared and keeps its earlier value.
            this.audioPlayItemView = view.getAudioPlayItemView();
        }
        if (voiceInfo != null) {
            titleView.setText(this.voiceInfo.getTitle());
            durationView.setText(DataUtils.millsToHms2(this.voiceInfo.getRecordSeconds()));
            // Star status is stored as a string. Only exactly "1" counts as starred, so null or
            // "0" leaves the button disabled.
            startButton.setEnabled(TextUtils.equals(this.voiceInfo.getStarStatus(), "1"));
        }
    }

    /**
     * Switching on R.id values trips lint's non-constant id check, which is why it is suppressed.
     * Ids with no case fall to default and do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // For the summary, the listener is notified before dismiss, so it receives voiceInfo
            // while the sheet is still open.
            case R.id.dialog_voice_setting_ai:
                LogReportUtils.getInstance().report("gemini_click", null, null);
                if (this.dialogListener != null) {
                    this.dialogListener.onSummaryByGemini(this.voiceInfo);
                }
                dismiss();
                break;
            case R.id.dialog_voice_setting_rename:
                LogReportUtils.getInstance().report("click_rename_in_dialog", null, null);
                // Rename is handled by the list item itself, not by the dialog listener. With no
                // item, the sheet just closes.
                if (this.listItemView != null) {
                    this.listItemView.rename();
                }
                dismiss();
                break;
            case R.id.dialog_voice_setting_edit:
                LogReportUtils.getInstance().report("click_edit", null, null);
                // Playback is paused before the listener starts the editor with a bundle tagged
                // VOICE_INFO_FROM_EDIT.
                if (this.audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.onStartActivity(AudioEditMainActivity.class, AudioEditMainActivity.generateBundle(this.voiceInfo, "VOICE_INFO_FROM_EDIT"));
                }
                dismiss();
                break;
            case R.id.dialog_voice_setting_share_2:
            case R.id.dialog_voice_setting_share:
                LogReportUtils.getInstance().report("click_share_in_dialog", null, null);
                // Here dismiss comes first, and then the listener gets the recording to share.
                dismiss();
                if (this.dialogListener != null) {
                    this.dialogListener.onAudioShare(this.voiceInfo);
                }
                break;
            case R.id.dialog_voice_setting_continue:
                LogReportUtils.getInstance().report("click_continue", null, null);
                if (audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                dismiss();
                // There is no null check here, so continuing relies on setDialogListener having
                // been called.
                this.dialogListener.onClickContinue(this.voiceInfo);
                break;
            case R.id.dialog_voice_setting_transcript:
                LogReportUtils.getInstance().report("click_transcript", null, null);

                if (audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.speechToText(this.voiceInfo);
                }
                dismiss();
                break;
            case R.id.dialog_voice_setting_vocal_remove:
                LogReportUtils.getInstance().report("click_voice_remove", null, null);
                dismiss();
                // Duration bounds are in milliseconds. A value of 4999 or 600001 shows the toast
                // and stops, while 5000 through 600000 proceed. The sheet is already dismissed
                // either way.
                if (this.voiceInfo.getRecordSeconds() < 5000 || this.voiceInfo.getRecordSeconds() > 600000) {//小于5秒或大于10分钟，禁止点击
                    ToastUtils.showShort(getContext(),R.string.current_time_length);
                    return;
                }
                if (audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                // Playback is paused only after the duration check passes, so a rejected clip
                // keeps playing.
                if (this.dialogListener != null) {
                    this.dialogListener.onStartActivity(VocalRemoveActivity.class, VocalRemoveActivity.generateBundle(this.voiceInfo));
                }
                break;
            case R.id.dialog_voice_setting_vocal_changer:
                LogReportUtils.getInstance().report("click_changer", null, null);
                if (audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.onStartActivity(ChangerActivity.class, ChangerActivity.generateBundle(this.voiceInfo));
                }
                dismiss();
                break;
            case R.id.dialog_voice_setting_change_cover:
                LogReportUtils.getInstance().report("click_change_cover_in_dialog", null, null);
                dismiss();
                // Passes null as the second argument and leaves picking the cover image to the
                // listener, which must be set.
                this.dialogListener.onClickSelectImage(this.voiceInfo, null);
                break;
            case R.id.dialog_voice_setting_compress:
                LogReportUtils.getInstance().report("click_compress", null, null);
                dismiss();
                // Skips recordings that are already 8000 Hz mono, or whose format code is 0. For
                // example, 44100 Hz stereo with a non-zero format goes on to transcode.
                if ((this.voiceInfo.getSamplingRate() == 8000 && this.voiceInfo.getChannelCount() == 1) || this.voiceInfo.getFormat() == 0) {
                    ToastUtils.showShort(getContext(), R.string.no_compression_required);
                    return;
                }
                this.voiceInfo.getFormat();
                String formatName = this.voiceInfo.getFormatString();
                // Output goes to the record folder, named from the recording's time as
                // yyyyMMddHHmmss followed by "(compressed)" and the original extension, so the
                // container format stays the same.
                this.compressedFilePath = Constants.RecordFilePath + "/" + DataUtils.convertMillisTime(this.voiceInfo.getTime(), "yyyyMMddHHmmss") + "(compressed)." + formatName;
                // mono, 8 kHz, 32 kbps
                AudioCommonUtils.transcodeAudio(getContext(),
                        this.voiceInfo.getFilePath(), this.compressedFilePath,
                        1, 8000, 32000,
                        this.voiceInfo.getFormat(), this);
                break;
            case R.id.dialog_voice_setting_details:
                LogReportUtils.getInstance().report("click_details", null, null);
                // The details dialog opens on top of this sheet, which stays open.
                if (this.detailsDialog == null) {
                    this.detailsDialog = new DetailsDialog(getContext());
                }
                // setData runs on every tap, so the details reflect the recording set by the
                // latest initData.
                detailsDialog.setData(this.voiceInfo);
                detailsDialog.show();
                break;
            case R.id.dialog_voice_setting_delete:
                LogReportUtils.getInstance().report("click_delete_in_dialog", null, null);
                dismiss();
                // Deletion itself is left to the listener; this branch only dismisses and
                // forwards.
                this.dialogListener.onClickDelete(this.voiceInfo);
                break;
            case R.id.dialog_voice_setting_noise_removal:
                // 降噪跳转事件上报
                LogReportUtils.getInstance().report("CLICK_NOISE_REMOVAL", null, null);
                // Noise removal, equalizer, format conversion and silence removal all follow one
                // pattern: log, dismiss, pause, then forward to the matching listener method.
                dismiss();
                if (this.audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.onNoiseReduction(this.voiceInfo);
                }
                break;
            case R.id.dialog_voice_setting_dynamic_equalizer:
                LogReportUtils.getInstance().report("CLICK_VOICE_BEAUTY", null, null);
                dismiss();
                if (this.audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.onDynamicEqualizer(this.voiceInfo);
                }
                break;
            case R.id.dialog_voice_setting_format_converter:
                // 格式转换跳转事件上报
                LogReportUtils.getInstance().report("CLICK_FORMAT_CONVERSION", null, null);
                dismiss();
                if (this.audioPlayItemView != null) {
                    audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.onFormatConverter(this.voiceInfo);
                }
                break;
            case R.id.dialog_voice_setting_silence_removal:
                LogUtil.d("VoiceSettingDialog","start silence_removal");
                LogReportUtils.getInstance().report("CLICK_SILENCE_REMOVAL", null, null);
                dismiss();
                if (this.audioPlayItemView != null) {
                    this.audioPlayItemView.pauseAudio();
                }
                if (this.dialogListener != null) {
                    this.dialogListener.onSilenceRemoval(this.voiceInfo);
                }
                dismiss();
                break;
            case R.id.layout_voice_setting_start:
                if (this.dialogListener != null) {
                    // Passes the new state, the inverse of the current enabled flag; for example,
                    // a starred (enabled) recording sends false. setStar then applies the same
                    // inverse, since nothing changes the button in between.
                    this.dialogListener.onStar(this.voiceInfo,!startButton.isEnabled());
                }
                setStar(!startButton.isEnabled());
                break;
            default:
                break;
        }
    }

    /**
     * Sets the star indicator and always dismisses, so it also closes the sheet when called from
     * outside onClick.
     */
    public void setStar(boolean star){
        this.startButton.setEnabled(star);
        dismiss();
    }

    public void setDialogListener(VoiceSettingDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBehavior().setPeekHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dimen_500));
    }

    @Override
    public void onStarted(String taskName) {
        if (this.dialogListener != null) {
            this.dialogListener.onCompressStateChange(0, null);
        }
    }

    @Override
    public void onProgress(String taskName, float progress) {

    }

    @Override
    public void onCompleted(String taskName, List<TrackTransformationInfo> trackTransformationInfos) {
        this.voiceInfo.setTitle((this.voiceInfo.getTitle() + "(" + getContext().getResources().getString(R.string.compressed) + ")"));
        this.voiceInfo.setSamplingRate(8000);
        this.voiceInfo.setChannelCount(1);
        // The old path must be read before setFilePath, because the success toast reports both the
        // original size and the new size.
        String originalFilePath = this.voiceInfo.getFilePath();
        this.voiceInfo.setFilePath(this.compressedFilePath);
        // The listener gets the updated recording, already pointing at the compressed path, before
        // the toast is built.
        if (this.dialogListener != null) {
            this.dialogListener.onCompressStateChange(1, this.voiceInfo);
        }
        // The first size is the original file's, the second the compressed file's.
        String compressed = getContext().getString(R.string.compression_succeeded, FileUtils.bytes2kb(FileUtils.getFileSize(getContext(), originalFilePath)),
                FileUtils.bytes2kb(FileUtils.getFileSize(getContext(), this.voiceInfo.getFilePath())));
        // The toast text is the updated title followed by the formatted size message.
        ToastUtils.showShort(getContext(), this.voiceInfo.getTitle() + compressed);
    }

    @Override
    public void onCancelled(String taskName, List<TrackTransformationInfo> trackTransformationInfos) {
        if (this.dialogListener != null) {
            this.dialogListener.onCompressStateChange(-1, this.voiceInfo);
        }
    }

    @Override
    public void onError(String taskName, Throwable exception, List<TrackTransformationInfo> trackTransformationInfos) {
        if (this.dialogListener != null) {
            this.dialogListener.onCompressStateChange(-1, this.voiceInfo);
        }
    }

}
