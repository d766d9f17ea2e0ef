/*
 * Binds item_audio_select, a RelativeLayout row with a check image and three text views. bind
 * looks up those children by id and builds the instance, throwing with the first missing id's name
 * if any lookup fails. rlInfo is not looked up: it is the root itself, so rlInfo and rootView are
 * the same object.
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

public final class ItemAudioSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public ItemAudioSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvLong, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlInfo = rlInfo;
    this.tvLong = tvLong;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // rlInfo is the root cast to RelativeLayout rather than a child found by id, so it needs no
      // null check and can never trigger the missing-view error.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups. The layout's text
      // view must carry that exact resource id, and a failure here reports a name from that
      // package.
      id = com.huawei.hms.audioeditor.ui.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and rlInfo are passed as the same reference.
      return new ItemAudioSelectBinding((RelativeLayout) rootView, ivCheck, rlInfo, tvLong, tvName,
          tvTime);
    }
    // Converts the id of the first view not found into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
