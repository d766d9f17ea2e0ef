/*
 * Holds typed references to the views of the dialog_extractor_rename_layout layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind, or a caller can run bind directly on a root it already inflated. bind looks up the
 * thirteen required child views by id in a fixed order. It then either builds the instance from
 * all of them or throws, naming the first one it could not find. Every field is final and set only
 * in the constructor, so the references never change afterwards.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bravotor.voicerecorder.R;

public final class DialogExtractorRenameLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind; getRoot hands it back so the caller can
   * attach or show the whole layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAddName;

  @NonNull
  public final MaterialButton ivAddName;

  @NonNull
  public final MaterialButton ivClear;

  @NonNull
  public final LinearLayout llApplyAll;

  @NonNull
  public final LinearLayout llApplyCurrent;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final MaterialRadioButton rbMultiple;

  @NonNull
  public final MaterialRadioButton rbSingle;

  @NonNull
  public final RecyclerView rvSpeakerLabel;

  @NonNull
  public final TextView tvRenameMultiple;

  @NonNull
  public final TextView tvRenameSingle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views exactly as given and does no lookup or checking, so code that calls it
   * directly instead of going through bind must pass matching views in this parameter order.
   */
  public DialogExtractorRenameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddName, @NonNull MaterialButton ivAddName,
      @NonNull MaterialButton ivClear, @NonNull LinearLayout llApplyAll,
      @NonNull LinearLayout llApplyCurrent, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llLine2, @NonNull MaterialRadioButton rbMultiple,
      @NonNull MaterialRadioButton rbSingle, @NonNull RecyclerView rvSpeakerLabel,
      @NonNull TextView tvRenameMultiple, @NonNull TextView tvRenameSingle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etAddName = etAddName;
    this.ivAddName = ivAddName;
    this.ivClear = ivClear;
    this.llApplyAll = llApplyAll;
    this.llApplyCurrent = llApplyCurrent;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.rbMultiple = rbMultiple;
    this.rbSingle = rbSingle;
    this.rvSpeakerLabel = rvSpeakerLabel;
    this.tvRenameMultiple = tvRenameMultiple;
    this.tvRenameSingle = tvRenameSingle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the layout is inflated without parent-supplied layout parameters
   * and is not attached anywhere.
   */
  @NonNull
  public static DialogExtractorRenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractorRenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attach, so the inflater can build layout parameters from parent
    // while attaching is left to the step below; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_extractor_rename_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view produces the
    // same exception on both paths.
    return bind(root);
  }

  /**
   * Resolves the child views of an already inflated root; the root must be a LinearLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static DialogExtractorRenameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the exception code below, so only a root holding all thirteen views reaches the
    // constructor.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; for example, if et_add_name is present but iv_add_name is absent, id equals
      // R.id.iv_add_name when the block exits.
      id = R.id.et_add_name;
      EditText etAddName = ViewBindings.findChildViewById(rootView, id);
      if (etAddName == null) {
        break missingId;
      }

      id = R.id.iv_add_name;
      MaterialButton ivAddName = ViewBindings.findChildViewById(rootView, id);
      if (ivAddName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      MaterialButton ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_apply_all;
      LinearLayout llApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (llApplyAll == null) {
        break missingId;
      }

      id = R.id.ll_apply_current;
      LinearLayout llApplyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCurrent == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.rb_multiple;
      MaterialRadioButton rbMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiple == null) {
        break missingId;
      }

      id = R.id.rb_single;
      MaterialRadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rv_speaker_label;
      RecyclerView rvSpeakerLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerLabel == null) {
        break missingId;
      }

      id = R.id.tv_rename_multiple;
      TextView tvRenameMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameMultiple == null) {
        break missingId;
      }

      id = R.id.tv_rename_single;
      TextView tvRenameSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameSingle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is some other view type.
      return new DialogExtractorRenameLayoutBinding((LinearLayout) rootView, etAddName, ivAddName,
          ivClear, llApplyAll, llApplyCurrent, llLine1, llLine2, rbMultiple, rbSingle,
          rvSpeakerLabel, tvRenameMultiple, tvRenameSingle, txtTitle);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form that
    // getResourceName returns, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the views after it are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
