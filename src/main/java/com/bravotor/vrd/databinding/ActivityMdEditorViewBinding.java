/*
 * Binds the activity_md_editor_view layout: a RelativeLayout root with an AMEditor, a back button,
 * a header LinearLayout, a save TextView and a divider View. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the five children in order (ameditor, btn_back,
 * layout_header_new, tv_save, v_line) and throws with the resource name of the first one absent.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.fenrevo.ame.AMEditor;

/**
 * A binding is built only through the constructor, which bind calls after all five lookups
 * succeed; the fields never change afterwards.
 */
public final class ActivityMdEditorViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AMEditor ameditor;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final LinearLayout layoutHeaderNew;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vLine;

  public ActivityMdEditorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AMEditor ameditor, @NonNull MaterialButton btnBack,
      @NonNull LinearLayout layoutHeaderNew, @NonNull TextView tvSave, @NonNull View vLine) {
    this.rootView = rootView;
    this.ameditor = ameditor;
    this.btnBack = btnBack;
    this.layoutHeaderNew = layoutHeaderNew;
    this.tvSave = tvSave;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdEditorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent by hand only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_md_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdEditorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ameditor;
      // The editor is matched by id alone; its declared class is checked only by the implicit cast
      // on assignment.
      AMEditor ameditor = ViewBindings.findChildViewById(rootView, id);
      if (ameditor == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_header_new;
      LinearLayout layoutHeaderNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderNew == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is a plain View, so any view class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a RelativeLayout root.
      return new ActivityMdEditorViewBinding((RelativeLayout) rootView, ameditor, btnBack,
          layoutHeaderNew, tvSave, vLine);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
