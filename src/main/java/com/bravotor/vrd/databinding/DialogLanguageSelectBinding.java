/*
 * Binds the RecyclerView of the dialog_language_select layout to a final field beside its
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the list by id and either constructs the binding or throws a NullPointerException that
 * names the missing id.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDownloadLanguage;

  public DialogLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDownloadLanguage) {
    this.rootView = rootView;
    this.rvDownloadLanguage = rvDownloadLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; the view is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so the exception below can only ever name rv_download_language.
      id = R.id.rv_download_language;
      RecyclerView rvDownloadLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadLanguage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here.
      return new DialogLanguageSelectBinding((LinearLayout) rootView, rvDownloadLanguage);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
