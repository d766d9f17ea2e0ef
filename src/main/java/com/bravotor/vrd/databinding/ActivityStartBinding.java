/*
 * Binds the activity_start layout: a RelativeLayout root holding one required LinearLayout found
 * by ll_fragment_container. inflate builds the tree, optionally attaches it to parent, and passes
 * it to bind. bind returns the binding, or throws with the resource name of the missing id. Both
 * final fields are set once in the constructor and never change.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout llFragmentContainer;

  public ActivityStartBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llFragmentContainer) {
    this.root = root;
    this.llFragmentContainer = llFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only in the addView below, and a null
    // parent with attachToParent true throws there before bind runs.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_fragment_container;
      LinearLayout llFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentContainer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's top-level
      // element has another type, even when the child view was found.
      return new ActivityStartBinding((RelativeLayout) rootView, llFragmentContainer);
    }
    // Only the single lookup above can break out, so the message always names
    // ll_fragment_container in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
