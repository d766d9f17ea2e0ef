/*
 * Binds the activity_recycle layout, a RelativeLayout root holding one LinearLayout container
 * under the ll_fragment_container id. inflate inflates the layout and forwards to bind, which
 * looks that container up and throws with its resource name if it is absent.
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

public final class ActivityRecycleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFragmentContainer;

  public ActivityRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFragmentContainer) {
    this.rootView = rootView;
    this.llFragmentContainer = llFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is always returned; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.ll_fragment_container;
      // Searches below the root, so the container may be nested at any depth; null means the
      // layout lacks the id.
      LinearLayout llFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentContainer == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so the layout's top view must be one.
      return new ActivityRecycleBinding((RelativeLayout) rootView, llFragmentContainer);
    }
    // With a single lookup, id here is always R.id.ll_fragment_container, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
