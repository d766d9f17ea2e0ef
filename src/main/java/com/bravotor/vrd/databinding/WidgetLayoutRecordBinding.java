/*
 * Binds the recording widget layout to typed fields: pause, resume and save image buttons plus a
 * time text view under a linear-layout root. The inflate overloads inflate the layout and pass its
 * root to bind. Bind checks the four children in order and either builds the binding or throws an
 * exception naming the first id it could not find. The root is stored twice, as rootView and as
 * vsLayoutRecord.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class WidgetLayoutRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibRecordPause;

  @NonNull
  public final ImageButton ibRecordResume;

  @NonNull
  public final ImageButton ibRecordSave;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * This is the same LinearLayout object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout vsLayoutRecord;

  public WidgetLayoutRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibRecordPause, @NonNull ImageButton ibRecordResume,
      @NonNull ImageButton ibRecordSave, @NonNull TextView tvRecordTime,
      @NonNull LinearLayout vsLayoutRecord) {
    this.rootView = rootView;
    this.ibRecordPause = ibRecordPause;
    this.ibRecordResume = ibRecordResume;
    this.ibRecordSave = ibRecordSave;
    this.tvRecordTime = tvRecordTime;
    this.vsLayoutRecord = vsLayoutRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and addView below does the attaching when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the first missing child.
    // For example, if pause is found but resume is not, the message carries the resume id.
    missingId: {
      id = R.id.ib_record_pause;
      ImageButton ibRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (ibRecordPause == null) {
        break missingId;
      }

      id = R.id.ib_record_resume;
      ImageButton ibRecordResume = ViewBindings.findChildViewById(rootView, id);
      if (ibRecordResume == null) {
        break missingId;
      }

      id = R.id.ib_record_save;
      ImageButton ibRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (ibRecordSave == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // This view is not looked up because it is the root itself, cast like the root below. A root
      // that is not a LinearLayout makes the cast throw a ClassCastException.
      LinearLayout vsLayoutRecord = (LinearLayout) rootView;

      return new WidgetLayoutRecordBinding((LinearLayout) rootView, ibRecordPause, ibRecordResume,
          ibRecordSave, tvRecordTime, vsLayoutRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
