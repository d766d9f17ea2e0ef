/*
 * Wraps a voice-record row whose root is the app's MainListItemView and which has no separately
 * bound children. inflate builds item_voice_record and passes it to bind, which only casts the
 * root.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.main.MainListItemView;

public final class ItemVoiceRecordBinding implements ViewBinding {
  @NonNull
  public final MainListItemView rootView;

  public ItemVoiceRecordBinding(@NonNull MainListItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MainListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRecordBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView rather than letting the
    // null cast succeed and storing null as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MainListItemView, otherwise this cast throws ClassCastException.
    return new ItemVoiceRecordBinding((MainListItemView) rootView);
  }
}
