/*
 * Binds the allow, cancel and title text views of the dialog_permissions_prompt layout, whose root
 * is a RelativeLayout rather than a LinearLayout. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the three views by id in order and either returns the
 * binding or throws, naming the first id it could not find.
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

import com.bravotor.voicerecorder.R;

public final class DialogPermissionsPromptBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView permissionsAllow;

  @NonNull
  public final TextView permissionsCancel;

  @NonNull
  public final TextView permissionsTitle;

  public DialogPermissionsPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionsAllow, @NonNull TextView permissionsCancel,
      @NonNull TextView permissionsTitle) {
    this.rootView = rootView;
    this.permissionsAllow = permissionsAllow;
    this.permissionsCancel = permissionsCancel;
    this.permissionsTitle = permissionsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters without attaching; with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_permissions_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so that after a break it still identifies the view that
      // was not found.
      id = R.id.permissions_allow;
      TextView permissionsAllow = ViewBindings.findChildViewById(rootView, id);
      if (permissionsAllow == null) {
        break missingId;
      }

      id = R.id.permissions_cancel;
      TextView permissionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCancel == null) {
        break missingId;
      }

      id = R.id.permissions_title;
      TextView permissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a RelativeLayout or this cast
      // fails.
      return new DialogPermissionsPromptBinding((RelativeLayout) rootView, permissionsAllow,
          permissionsCancel, permissionsTitle);
    }
    // For example, with permissions_cancel missing, permissions_title is never searched and the
    // message names permissions_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
