/*
 * Shows a three-step progress panel for audio processing, feature extraction and speaker
 * detection. Each step has a button and a circular spinner, and the panel also has a linear bar,
 * an icon and a caption for the current step. The constructor inflates speaker_detection_layout,
 * stores its child views in the public fields, then calls setStepProgress with the first step, so
 * every new view starts at step one. Later setStepProgress calls move the panel to another step.
 */
package com.bravotor.vrd.ui.extractor.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;

public class SpeakerDetectionView extends LinearLayout {
    public Button btnStepOne;
    public Button btnStepTwo;
    public Button btnStepThree;

    public CircularProgressIndicator btnStepOneProgress;
    public CircularProgressIndicator btnStepTwoProgress;
    public CircularProgressIndicator btnStepThreeProgress;

    public LinearProgressIndicator downloadLanguageProgress;
    public ImageView downloadLanguageBg;
    public TextView downloadLanguageText;

    /**
     * Both shorter constructors pass through to the three-argument one with null attributes and
     * style 0, so the inflate and the view lookups run exactly once whichever constructor is used.
     */
    public SpeakerDetectionView(Context context) {
        this(context, null);
    }

    public SpeakerDetectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakerDetectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.speaker_detection_layout, this);

        btnStepOne = findViewById(R.id.btn_step_one);
        btnStepTwo = findViewById(R.id.btn_step_two);
        btnStepThree = findViewById(R.id.btn_step_three);

        btnStepOneProgress = findViewById(R.id.btn_step_one_progress);
        btnStepTwoProgress = findViewById(R.id.btn_step_two_progress);
        btnStepThreeProgress = findViewById(R.id.btn_step_three_progress);

        downloadLanguageProgress = findViewById(R.id.download_language_progress);
        downloadLanguageBg = findViewById(R.id.iv_download_language_bg);
        downloadLanguageText = findViewById(R.id.tv_download_language);
        setStepProgress(DetectionStep.AUDIO_PROCESSING,0);
    }

    /**
     * progress takes a DetectionStep constant. Each step enables its own button and every button
     * before it, shows only its own spinner, and sets the bar to a literal percentage. For
     * example, FEATURE_EXTRACTION enables buttons one and two, shows spinner two and sets the bar
     * to 50. A value matching no constant changes nothing. flag is read only for SPEAKER_DETECT: 0
     * picks the speaker_detection caption and any other value picks ai_summary_generation.
     */
    public void setStepProgress(int progress, int flag) {
        switch (progress) {
            case DetectionStep.AUDIO_PROCESSING:
                btnStepOne.setEnabled(true);
                btnStepTwo.setEnabled(false);
                btnStepThree.setEnabled(false);

                btnStepOneProgress.setVisibility(VISIBLE);
                btnStepTwoProgress.setVisibility(GONE);
                btnStepThreeProgress.setVisibility(GONE);

                downloadLanguageProgress.setProgress(0);
                downloadLanguageBg.setImageResource(R.drawable.ic_audio_preprocessing);
                downloadLanguageText.setText(getContext().getText(R.string.audio_preprocess));
                break;
            case DetectionStep.FEATURE_EXTRACTION:
                btnStepOne.setEnabled(true);
                btnStepTwo.setEnabled(true);
                btnStepThree.setEnabled(false);

                btnStepOneProgress.setVisibility(GONE);
                btnStepTwoProgress.setVisibility(VISIBLE);
                btnStepThreeProgress.setVisibility(GONE);

                downloadLanguageProgress.setProgress(50);
                downloadLanguageBg.setImageResource(R.drawable.ic_feature_extraction);
                downloadLanguageText.setText(getContext().getText(R.string.feature_extraction));
                break;
            case DetectionStep.SPEAKER_DETECT:
                btnStepOne.setEnabled(true);
                btnStepTwo.setEnabled(true);
                btnStepThree.setEnabled(true);

                btnStepOneProgress.setVisibility(GONE);
                btnStepTwoProgress.setVisibility(GONE);
                btnStepThreeProgress.setVisibility(VISIBLE);

                downloadLanguageProgress.setProgress(100);
                downloadLanguageBg.setImageResource(R.drawable.ic_speaker_detection);
                if(flag==0) {
                    downloadLanguageText.setText(getContext().getText(R.string.speaker_detection));
                }else{
                    downloadLanguageText.setText(getContext().getText(R.string.ai_summary_generation));
                }
                break;
        }
    }

    /**
     * These values equal the literal bar percentages written in setStepProgress (0, 50, 100).
     * Changing a constant moves its case but not the bar value set in that case.
     */
    public interface DetectionStep {
        int AUDIO_PROCESSING = 0;
        int FEATURE_EXTRACTION = 50;
        int SPEAKER_DETECT = 100;
    }

}
