/*
 * Binds the set-as layout, whose CoordinatorLayout root holds three LinearLayout rows for alarm,
 * notification and ringtone. Each inflate overload builds the tree from the layout resource and
 * calls bind. bind looks the rows up by ID in that order. It either returns an object holding all
 * three rows plus the root, or throws naming the first row it could not find.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutSetAsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutRingtone;

  public LayoutSetAsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutNotification,
      @NonNull LinearLayout layoutRingtone) {
    this.rootView = rootView;
    this.layoutAlarm = layoutAlarm;
    this.layoutNotification = layoutNotification;
    this.layoutRingtone = layoutRingtone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetAsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches, so the caller must place getRoot()
    // into whatever container it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetAsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // If layout_alarm exists but layout_notification does not, the block exits after the second
    // lookup and the exception names layout_notification. layout_ringtone is then never searched.
    missingId: {
      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_notification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layout_ringtone;
      LinearLayout layoutRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingtone == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so this binding fits only a layout whose top
      // element is one.
      return new LayoutSetAsBinding((CoordinatorLayout) rootView, layoutAlarm, layoutNotification,
          layoutRingtone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
