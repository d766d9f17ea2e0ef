/*
 * Binds the two LinearLayout children of the bottom save layout, found by layout_save_to_pdf and
 * layout_save_to_txt, together with the LinearLayout root. inflate creates the tree from the
 * layout resource and passes it to bind. bind finds both children by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutBottomSaveToGoogleDriverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSaveToPdf;

  @NonNull
  public final LinearLayout layoutSaveToTxt;

  public LayoutBottomSaveToGoogleDriverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSaveToPdf, @NonNull LinearLayout layoutSaveToTxt) {
    this.rootView = rootView;
    this.layoutSaveToPdf = layoutSaveToPdf;
    this.layoutSaveToTxt = layoutSaveToTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSaveToGoogleDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSaveToGoogleDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the binding is built from the same root either way;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_save_to_google_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSaveToGoogleDriverBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_save_to_pdf;
      LinearLayout layoutSaveToPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveToPdf == null) {
        break missingId;
      }

      id = R.id.layout_save_to_txt;
      LinearLayout layoutSaveToTxt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveToTxt == null) {
        break missingId;
      }

      // The pdf lookup runs first, so when both children are missing the error names
      // layout_save_to_pdf.
      return new LayoutBottomSaveToGoogleDriverBinding((LinearLayout) rootView, layoutSaveToPdf,
          layoutSaveToTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
