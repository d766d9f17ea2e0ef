/*
 * Exposes the views of the dialog_share_by_link layout as final fields: a share Button, a password
 * CheckBox and a password EditText inside a LinearLayout root. Both inflate overloads end in bind.
 * bind resolves the three ids in order and throws, naming the first one it cannot find.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogShareByLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed Button, so a MaterialButton or any other Button subclass under this id also binds.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final CheckBox cbSetPassword;

  @NonNull
  public final EditText etPassword;

  public DialogShareByLinkBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull CheckBox cbSetPassword, @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cbSetPassword = cbSetPassword;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareByLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareByLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this root, not parent. addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_share_by_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareByLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set first, then searched. A missing cb_set_password, for example, leaves id at
    // R.id.cb_set_password and skips the et_password lookup.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cb_set_password;
      CheckBox cbSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbSetPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      return new DialogShareByLinkBinding((LinearLayout) rootView, btnShare, cbSetPassword,
          etPassword);
    }
    // Reports the missing id by name rather than number, then throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
