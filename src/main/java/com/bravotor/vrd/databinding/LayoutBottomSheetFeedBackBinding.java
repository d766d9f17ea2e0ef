/*
 * Binds a LinearLayout root with two buttons, an image and a title text view to final fields.
 * inflate creates the tree from the layout resource and hands it to bind. bind finds each child by
 * id in turn and throws a NullPointerException naming the first one missing.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutBottomSheetFeedBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDissatisfied;

  @NonNull
  public final Button btnPerfect;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView title;

  public LayoutBottomSheetFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDissatisfied, @NonNull Button btnPerfect, @NonNull ImageView imgIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDissatisfied = btnDissatisfied;
    this.btnPerfect = btnPerfect;
    this.imgIcon = imgIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFeedBackBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_dissatisfied;
      Button btnDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnDissatisfied == null) {
        break missingId;
      }

      id = R.id.btn_perfect;
      Button btnPerfect = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfect == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This id constant comes from the io.noties.markwon library's R class rather than the app's,
      // so the title view in the layout must carry an id with that value for the lookup to
      // succeed.
      id = io.noties.markwon.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutBottomSheetFeedBackBinding((LinearLayout) rootView, btnDissatisfied,
          btnPerfect, imgIcon, title);
    }
    // When only the title is absent, the three earlier lookups have already succeeded and
    // getResourceName reports the full resource name of the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
