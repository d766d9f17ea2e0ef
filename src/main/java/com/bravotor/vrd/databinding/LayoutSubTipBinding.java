/*
 * Binds the tip layout: an icon and an info text are found under a RelativeLayout root. The root
 * itself also fills the layoutVipTips field. Each inflate overload creates the tree from the
 * layout resource and hands it to bind, which throws an exception naming the first missing child.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutSubTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView layoutTrialTipIcon;

  @NonNull
  public final TextView layoutTrialTipInfo;

  @NonNull
  public final RelativeLayout layoutVipTips;

  public LayoutSubTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutTrialTipIcon, @NonNull TextView layoutTrialTipInfo,
      @NonNull RelativeLayout layoutVipTips) {
    this.rootView = rootView;
    this.layoutTrialTipIcon = layoutTrialTipIcon;
    this.layoutTrialTipInfo = layoutTrialTipInfo;
    this.layoutVipTips = layoutVipTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Only the two children are looked up. Their IDs are checked in order, and the first absent
    // one is reported through the shared exception path below.
    missingId: {
      id = R.id.layout_trial_tip_icon;
      ImageView layoutTrialTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialTipIcon == null) {
        break missingId;
      }

      id = R.id.layout_trial_tip_info;
      TextView layoutTrialTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialTipInfo == null) {
        break missingId;
      }

      // layoutVipTips is not searched for, because findChildViewById looks only beneath the root
      // and would never match the root's own ID. The root is reused instead, so this field and
      // rootView are the same object.
      RelativeLayout layoutVipTips = (RelativeLayout) rootView;

      // The root is cast to RelativeLayout, so a layout with a different top element fails here
      // with a ClassCastException.
      return new LayoutSubTipBinding((RelativeLayout) rootView, layoutTrialTipIcon,
          layoutTrialTipInfo, layoutVipTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
