/*
 * Gives typed access to the four named views in the item_add_voice layout, whose root is a
 * LinearLayout. inflate creates the layout, optionally adds it to a parent, and delegates to bind.
 * bind looks up each child by id in a fixed order, then either builds the binding or throws,
 * naming the first id not found.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravotor.voicerecorder.R;

public final class ItemAddVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAddRecordMode;

  @NonNull
  public final ImageView dialogAddSelect;

  @NonNull
  public final RelativeLayout dialogAddSelectRecordMode;

  @NonNull
  public final FloatingActionButton dialogAddVoice;

  public ItemAddVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAddRecordMode, @NonNull ImageView dialogAddSelect,
      @NonNull RelativeLayout dialogAddSelectRecordMode,
      @NonNull FloatingActionButton dialogAddVoice) {
    this.rootView = rootView;
    this.dialogAddRecordMode = dialogAddRecordMode;
    this.dialogAddSelect = dialogAddSelect;
    this.dialogAddSelectRecordMode = dialogAddSelectRecordMode;
    this.dialogAddVoice = dialogAddVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and then added explicitly, so the parent only supplies layout
    // params; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_add_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that view's id,
    // so the views after it are never checked.
    missingId: {
      id = R.id.dialog_add_record_mode;
      TextView dialogAddRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddRecordMode == null) {
        break missingId;
      }

      id = R.id.dialog_add_select;
      ImageView dialogAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddSelect == null) {
        break missingId;
      }

      id = R.id.dialog_add_select_record_mode;
      // A RelativeLayout found by id under the root, a separate object from the root LinearLayout.
      RelativeLayout dialogAddSelectRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddSelectRecordMode == null) {
        break missingId;
      }

      id = R.id.dialog_add_voice;
      FloatingActionButton dialogAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddVoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException if it is handed a view
      // of another type, even one that contains all four ids.
      return new ItemAddVoiceBinding((LinearLayout) rootView, dialogAddRecordMode, dialogAddSelect,
          dialogAddSelectRecordMode, dialogAddVoice);
    }
    // Converts the numeric id left by the failed lookup into its resource name, giving a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
