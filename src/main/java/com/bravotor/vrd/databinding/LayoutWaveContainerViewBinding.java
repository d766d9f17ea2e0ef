/*
 * Holds references to three views of the wave container layout: a bottom view, a middle line and a
 * LinearLayout container. The layout is not inflated into a fresh root. It is inflated directly
 * into a required parent, and that parent becomes the binding's root. bind then looks up each of
 * the three children under that root and throws if any is missing.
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

public final class LayoutWaveContainerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final LinearLayout waveContainer;

  public LayoutWaveContainerViewBinding(@NonNull View rootView, @NonNull View viewBottom,
      @NonNull View viewMiddleLine, @NonNull LinearLayout waveContainer) {
    this.rootView = rootView;
    this.viewBottom = viewBottom;
    this.viewMiddleLine = viewMiddleLine;
    this.waveContainer = waveContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaveContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout can only be inflated into an existing parent, so a null parent is rejected up
    // front, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, which is why parent, not
    // the inflated result, is passed to bind.
    inflater.inflate(R.layout.layout_wave_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWaveContainerViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_middle_line;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.wave_container;
      LinearLayout waveContainer = ViewBindings.findChildViewById(rootView, id);
      if (waveContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a parent of any type can serve as the
      // root.
      return new LayoutWaveContainerViewBinding(rootView, viewBottom, viewMiddleLine, waveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
