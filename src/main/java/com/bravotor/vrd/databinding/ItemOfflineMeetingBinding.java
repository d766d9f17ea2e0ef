/*
 * Holds typed references to the content and time text views of an offline-meeting row, with the
 * row itself as the root. The inflate overloads build the view tree from item_offline_meeting and
 * pass it to bind. bind looks up each required child and fails fast if one is absent. bind can
 * also be called alone to wrap a row that was inflated elsewhere.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.audioeditor.ui.R;

public final class ItemOfflineMeetingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind fills this with the root view itself, so it and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llSpeakerItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  public ItemOfflineMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeakerItem, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llSpeakerItem = llSpeakerItem;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.bravotor.voicerecorder.R.layout.item_offline_meeting,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMeetingBinding bind(@NonNull View rootView) {
    LinearLayout llSpeakerItem = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // exception below names the first missing view. For example, if tv_content is found but
    // tv_time is not, the message names tv_time.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOfflineMeetingBinding((LinearLayout) rootView, llSpeakerItem, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
