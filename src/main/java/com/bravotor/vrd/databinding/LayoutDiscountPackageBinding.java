/*
 * Binds a layout that is inflated straight into a caller's parent, so the binding's root is that
 * parent rather than a view of its own. inflate requires the parent, adds the layout's content to
 * it and then binds the parent. bind finds the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutDiscountPackageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout rlDiscountPackage;

  @NonNull
  public final TextView tvTime;

  public LayoutDiscountPackageBinding(@NonNull View rootView,
      @NonNull RelativeLayout rlDiscountPackage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlDiscountPackage = rlDiscountPackage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Because the lookups then search the
    // whole parent, a view already in parent with the id rl_discount_package or tv_time can be
    // found instead of the newly added one.
    inflater.inflate(R.layout.layout_discount_package, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDiscountPackageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_discount_package;
      RelativeLayout rlDiscountPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountPackage == null) {
        break missingId;
      }

      // The tv_time id is taken from the com.huawei.hms.audioeditor.ui R class rather than the
      // app's own R class.
      id = com.huawei.hms.audioeditor.ui.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutDiscountPackageBinding(rootView, rlDiscountPackage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
