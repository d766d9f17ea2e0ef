/*
 * Binds a rename row whose LinearLayout root holds one EditText. bind looks up et_extractor_rename
 * and returns a binding with it and the root, or throws a NullPointerException naming that id;
 * inflate creates the layout and passes its root to bind.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class ItemExtractorRenameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etExtractorRename;

  public ItemExtractorRenameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExtractorRename) {
    this.rootView = rootView;
    this.etExtractorRename = etExtractorRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtractorRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtractorRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it in the next step and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_extractor_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtractorRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_extractor_rename;
      EditText etExtractorRename = ViewBindings.findChildViewById(rootView, id);
      if (etExtractorRename == null) {
        break missingId;
      }

      return new ItemExtractorRenameBinding((LinearLayout) rootView, etExtractorRename);
    }
    // Only one id is looked up, so this message always names et_extractor_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
