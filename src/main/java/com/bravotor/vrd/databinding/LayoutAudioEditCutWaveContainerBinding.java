/*
 * Gives callers typed references to the child views of the audio cut wave container layout, so
 * they can reach each child without repeated lookups. A binding comes about in one of two ways.
 * inflate adds the layout's views straight into a given parent and then binds that parent. bind
 * takes an existing root and looks up each of the nineteen required children by id. A binding
 * object is created only when every lookup succeeds; otherwise bind throws before any instance
 * exists.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.cut.AudioEditCutWaveView;
import com.bravotor.vrd.widget.waveview.cut.TimeWithPlusView;

public final class LayoutAudioEditCutWaveContainerBinding implements ViewBinding {
  /**
   * Holds the view that bind received. When the binding comes from inflate, this is the caller's
   * parent rather than a view created from the layout, so getRoot returns that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final MaterialButton imgRedo;

  @NonNull
  public final MaterialButton imgUndo;

  @NonNull
  public final MaterialButton imgZoomIn;

  @NonNull
  public final MaterialButton imgZoomOut;

  @NonNull
  public final ImageView ivSeek;

  @NonNull
  public final LinearLayout layoutProcess;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutTimeEnd;

  @NonNull
  public final RelativeLayout layoutTimeStart;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TimeWithPlusView txtTimeEnd;

  @NonNull
  public final TimeWithPlusView txtTimeStart;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewRight;

  @NonNull
  public final AudioEditCutWaveView waveView;

  /**
   * Stores the given views as they are, with no lookup or null check of its own. Only bind
   * guarantees that every argument was actually found under rootView.
   */
  public LayoutAudioEditCutWaveContainerBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull MaterialButton imgRedo,
      @NonNull MaterialButton imgUndo, @NonNull MaterialButton imgZoomIn,
      @NonNull MaterialButton imgZoomOut, @NonNull ImageView ivSeek,
      @NonNull LinearLayout layoutProcess, @NonNull RelativeLayout layoutTime,
      @NonNull RelativeLayout layoutTimeEnd, @NonNull RelativeLayout layoutTimeStart,
      @NonNull TextView txtTime, @NonNull TimeWithPlusView txtTimeEnd,
      @NonNull TimeWithPlusView txtTimeStart, @NonNull View viewBottom,
      @NonNull View viewMiddleLine, @NonNull View viewRight, @NonNull AudioEditCutWaveView waveView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.imgZoomIn = imgZoomIn;
    this.imgZoomOut = imgZoomOut;
    this.ivSeek = ivSeek;
    this.layoutProcess = layoutProcess;
    this.layoutTime = layoutTime;
    this.layoutTimeEnd = layoutTimeEnd;
    this.layoutTimeStart = layoutTimeStart;
    this.txtTime = txtTime;
    this.txtTimeEnd = txtTimeEnd;
    this.txtTimeStart = txtTimeStart;
    this.viewBottom = viewBottom;
    this.viewMiddleLine = viewMiddleLine;
    this.viewRight = viewRight;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioEditCutWaveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout to parent, so a parent is required. @NonNull is
    // not enforced at run time, so this check makes a null fail at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent without an attach flag adds the layout's views directly as
    // children of parent. Because no separate root is returned, the next step binds parent itself.
    inflater.inflate(R.layout.layout_audio_edit_cut_wave_container, parent);
    return bind(parent);
  }

  /**
   * Looks up the required children in the order written and stops at the first one that is absent,
   * so the error names only that id and the ids after it are never checked. findChildViewById
   * searches below rootView. If rootView is not a ViewGroup, no child can be found, and the
   * reported id is bottom_line, the first lookup.
   */
  @NonNull
  public static LayoutAudioEditCutWaveContainerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves exactly the id that failed. For example, if
    // iv_seek is absent, the seven ids before it were found and the message names iv_seek.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.img_redo;
      MaterialButton imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.img_undo;
      MaterialButton imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.img_zoom_in;
      MaterialButton imgZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomIn == null) {
        break missingId;
      }

      id = R.id.img_zoom_out;
      MaterialButton imgZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomOut == null) {
        break missingId;
      }

      id = R.id.iv_seek;
      ImageView ivSeek = ViewBindings.findChildViewById(rootView, id);
      if (ivSeek == null) {
        break missingId;
      }

      id = R.id.layout_process;
      LinearLayout layoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_time_end;
      RelativeLayout layoutTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeEnd == null) {
        break missingId;
      }

      id = R.id.layout_time_start;
      RelativeLayout layoutTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStart == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_end;
      TimeWithPlusView txtTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEnd == null) {
        break missingId;
      }

      id = R.id.txt_time_start;
      TimeWithPlusView txtTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStart == null) {
        break missingId;
      }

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

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.wave_view;
      AudioEditCutWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new LayoutAudioEditCutWaveContainerBinding(rootView, bottomLine, iconLeft, iconRight,
          imgRedo, imgUndo, imgZoomIn, imgZoomOut, ivSeek, layoutProcess, layoutTime,
          layoutTimeEnd, layoutTimeStart, txtTime, txtTimeEnd, txtTimeStart, viewBottom,
          viewMiddleLine, viewRight, waveView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
