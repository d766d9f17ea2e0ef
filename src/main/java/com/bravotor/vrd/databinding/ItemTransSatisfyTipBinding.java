/*
 * Binds a satisfaction prompt whose RelativeLayout root holds three MaterialButtons, looked up as
 * btn_bad, btn_close and btn_good. inflate builds item_trans_satisfy_tip and calls bind, which
 * requires all three buttons before creating the binding.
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

public final class ItemTransSatisfyTipBinding implements ViewBinding {
  /**
   * getRoot returns this with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBad;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnGood;

  public ItemTransSatisfyTipBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBad, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnGood) {
    this.rootView = rootView;
    this.btnBad = btnBad;
    this.btnClose = btnClose;
    this.btnGood = btnGood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransSatisfyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransSatisfyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout parameters. When
    // attachToParent is true the row is added by hand below, which requires parent to be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_trans_satisfy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransSatisfyTipBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked in the order bad, close, good. For example, if btn_close is missing, id
    // equals R.id.btn_close when the block exits, and btn_good is never looked up.
    missingId: {
      id = R.id.btn_bad;
      MaterialButton btnBad = ViewBindings.findChildViewById(rootView, id);
      if (btnBad == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_good;
      MaterialButton btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }

      return new ItemTransSatisfyTipBinding((RelativeLayout) rootView, btnBad, btnClose, btnGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
