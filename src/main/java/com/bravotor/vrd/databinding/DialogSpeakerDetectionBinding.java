/*
 * Binds the dialog_speaker_detection layout to final fields: a RelativeLayout root with a cancel
 * MaterialButton and a SpeakerDetectionView from the app's extractor UI package. A caller gets an
 * instance from inflate, which creates the views and calls bind, or from bind directly on a view
 * tree it already holds.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.extractor.main.SpeakerDetectionView;

public final class DialogSpeakerDetectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Typed as the app's own SpeakerDetectionView, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final SpeakerDetectionView speakerDetectionView;

  public DialogSpeakerDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull SpeakerDetectionView speakerDetectionView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.speakerDetectionView = speakerDetectionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakerDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakerDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned. When attachToParent is true, addView is
    // called on parent, which must not be null then.
    View root = inflater.inflate(R.layout.dialog_speaker_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeakerDetectionBinding bind(@NonNull View rootView) {
    int id;
    // The cancel button is searched first. If btn_cancel is missing, the break fires with id still
    // R.id.btn_cancel, and speaker_detection_view is not looked up.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.speaker_detection_view;
      SpeakerDetectionView speakerDetectionView = ViewBindings.findChildViewById(rootView, id);
      if (speakerDetectionView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws ClassCastException otherwise.
      return new DialogSpeakerDetectionBinding((RelativeLayout) rootView, btnCancel,
          speakerDetectionView);
    }
    // The message gives the resource name of the missing id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
