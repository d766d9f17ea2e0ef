/*
 * Holds the views of the speaker detection layout: three step buttons, each paired with a circular
 * progress indicator, plus a linear progress indicator, an image and a text view for a language
 * download. The layout has no root of its own and is inflated into a required parent. inflate
 * attaches its children to that parent, and bind treats the parent as the root. bind looks up the
 * nine children one after another and builds the binding only once every one is found, so all
 * fields are non-null on success; otherwise it throws naming the first absent id.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;

public final class SpeakerDetectionLayoutBinding implements ViewBinding {
  /**
   * Root is held as a plain View and never cast, so bind accepts any container as root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnStepOne;

  @NonNull
  public final CircularProgressIndicator btnStepOneProgress;

  @NonNull
  public final Button btnStepThree;

  @NonNull
  public final CircularProgressIndicator btnStepThreeProgress;

  @NonNull
  public final Button btnStepTwo;

  @NonNull
  public final CircularProgressIndicator btnStepTwoProgress;

  @NonNull
  public final LinearProgressIndicator downloadLanguageProgress;

  @NonNull
  public final ImageView ivDownloadLanguageBg;

  @NonNull
  public final TextView tvDownloadLanguage;

  /**
   * Stores references only. The parameters do not follow step order: step three comes before step
   * two. A caller building this directly must therefore match parameter positions, not step
   * numbers.
   */
  public SpeakerDetectionLayoutBinding(@NonNull View rootView, @NonNull Button btnStepOne,
      @NonNull CircularProgressIndicator btnStepOneProgress, @NonNull Button btnStepThree,
      @NonNull CircularProgressIndicator btnStepThreeProgress, @NonNull Button btnStepTwo,
      @NonNull CircularProgressIndicator btnStepTwoProgress,
      @NonNull LinearProgressIndicator downloadLanguageProgress,
      @NonNull ImageView ivDownloadLanguageBg, @NonNull TextView tvDownloadLanguage) {
    this.rootView = rootView;
    this.btnStepOne = btnStepOne;
    this.btnStepOneProgress = btnStepOneProgress;
    this.btnStepThree = btnStepThree;
    this.btnStepThreeProgress = btnStepThreeProgress;
    this.btnStepTwo = btnStepTwo;
    this.btnStepTwoProgress = btnStepTwoProgress;
    this.downloadLanguageProgress = downloadLanguageProgress;
    this.ivDownloadLanguageBg = ivDownloadLanguageBg;
    this.tvDownloadLanguage = tvDownloadLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected first, because the layout has nowhere else to go and bind needs
    // the parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent without creating a new
    // root, which is why parent is bound next.
    inflater.inflate(R.layout.speaker_detection_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SpeakerDetectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order, not step order. For example, if only btn_step_two is absent,
      // btn_step_one, its progress, btn_step_three and its progress are all found first, and the
      // break leaves id at R.id.btn_step_two.
      id = R.id.btn_step_one;
      Button btnStepOne = ViewBindings.findChildViewById(rootView, id);
      if (btnStepOne == null) {
        break missingId;
      }

      id = R.id.btn_step_one_progress;
      CircularProgressIndicator btnStepOneProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnStepOneProgress == null) {
        break missingId;
      }

      id = R.id.btn_step_three;
      Button btnStepThree = ViewBindings.findChildViewById(rootView, id);
      if (btnStepThree == null) {
        break missingId;
      }

      id = R.id.btn_step_three_progress;
      CircularProgressIndicator btnStepThreeProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnStepThreeProgress == null) {
        break missingId;
      }

      id = R.id.btn_step_two;
      Button btnStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnStepTwo == null) {
        break missingId;
      }

      id = R.id.btn_step_two_progress;
      CircularProgressIndicator btnStepTwoProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnStepTwoProgress == null) {
        break missingId;
      }

      id = R.id.download_language_progress;
      LinearProgressIndicator downloadLanguageProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadLanguageProgress == null) {
        break missingId;
      }

      id = R.id.iv_download_language_bg;
      ImageView ivDownloadLanguageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLanguageBg == null) {
        break missingId;
      }

      id = R.id.tv_download_language;
      TextView tvDownloadLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLanguage == null) {
        break missingId;
      }

      // Reached only when all nine children exist; no cast is needed because rootView is kept as a
      // View.
      return new SpeakerDetectionLayoutBinding(rootView, btnStepOne, btnStepOneProgress,
          btnStepThree, btnStepThreeProgress, btnStepTwo, btnStepTwoProgress,
          downloadLanguageProgress, ivDownloadLanguageBg, tvDownloadLanguage);
    }
    // getResourceName converts the id that failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
