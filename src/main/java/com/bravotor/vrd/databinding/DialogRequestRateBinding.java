/*
 * Holds typed references to the views of the dialog_request_rate layout: a RelativeLayout root,
 * two MaterialButtons and two TextViews. A caller gets an instance in one of two ways. It can
 * inflate the layout through an inflate overload, or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every child by id and throws one exception naming the first
 * view it cannot find.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class DialogRequestRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final MaterialButton btnGoRate;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvRequestType;

  public DialogRequestRateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFeedback, @NonNull MaterialButton btnGoRate,
      @NonNull TextView content, @NonNull TextView tvRequestType) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnGoRate = btnGoRate;
    this.content = content;
    this.tvRequestType = tvRequestType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root produce no LayoutParams, so the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // parent instead of the layout root; parent still supplies the root's LayoutParams. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_request_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestRateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still names the missing view.
    missingId: {
      id = R.id.btn_feedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_go_rate;
      MaterialButton btnGoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRate == null) {
        break missingId;
      }

      // This id is read from the io.noties.markwon R class rather than the app's R.
      id = io.noties.markwon.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_request_type;
      TextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogRequestRateBinding((RelativeLayout) rootView, btnFeedback, btnGoRate,
          content, tvRequestType);
    }
    // getResourceName turns the stored int into a name such as package:id/btn_go_rate, so the
    // message names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
