/*
 * Gives callers typed references to the child views of the audio main item layout. inflate adds
 * the layout's views into a given parent and then binds that parent. bind looks up twenty required
 * children under a root and fails on the first one it cannot find. Two of the ids are taken from a
 * different R class than the rest, so those children must carry the id values defined there.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;

public final class LayoutAudioMainItemBinding implements ViewBinding {
  /**
   * Holds the root that bind was given. After inflate this is the caller's parent, so getRoot
   * hands back that same parent and not a separate inflated view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AudioPlayItemView audioItem;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flRestore;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCoverIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialButton ivMore;

  @NonNull
  public final ImageView ivProcessFailed;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final FrameLayout swipe;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvNone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field without validation. Only instances built through bind are
   * known to have every view present.
   */
  public LayoutAudioMainItemBinding(@NonNull View rootView, @NonNull AudioPlayItemView audioItem,
      @NonNull MaterialButton btnStart, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flRestore, @NonNull FrameLayout flStart, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCoverIcon, @NonNull ImageView ivIcon, @NonNull MaterialButton ivMore,
      @NonNull ImageView ivProcessFailed, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlInfo, @NonNull FrameLayout swipe, @NonNull TextView tvLong,
      @NonNull EditText tvName, @NonNull EditText tvNone, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioItem = audioItem;
    this.btnStart = btnStart;
    this.flDelete = flDelete;
    this.flRestore = flRestore;
    this.flStart = flStart;
    this.ivCheck = ivCheck;
    this.ivCoverIcon = ivCoverIcon;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivProcessFailed = ivProcessFailed;
    this.llContent = llContent;
    this.llImage = llImage;
    this.progressBar = progressBar;
    this.rlInfo = rlInfo;
    this.swipe = swipe;
    this.tvLong = tvLong;
    this.tvName = tvName;
    this.tvNone = tvNone;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because the annotation alone does not stop a null at run
    // time and the inflate call below needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the layout's views become children of parent.
    // This is why parent, not a returned view, is passed to bind.
    inflater.inflate(R.layout.layout_audio_main_item, parent);
    return bind(parent);
  }

  /**
   * Resolves the twenty children one at a time and leaves the labeled block at the first null, so
   * the error reports only the earliest missing id. The search covers the views under rootView; a
   * rootView that is not a ViewGroup yields nothing, and audio_item is reported.
   */
  @NonNull
  public static LayoutAudioMainItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Each assignment to id comes before its lookup, so the value at a break is the failing id.
    // For example, if swipe is missing, fourteen lookups succeeded and the message names swipe.
    missingId: {
      id = R.id.audio_item;
      AudioPlayItemView audioItem = ViewBindings.findChildViewById(rootView, id);
      if (audioItem == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_restore;
      FrameLayout flRestore = ViewBindings.findChildViewById(rootView, id);
      if (flRestore == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover_icon;
      ImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MaterialButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_process_failed;
      ImageView ivProcessFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessFailed == null) {
        break missingId;
      }

      // This id comes from the other R class imported by its full name, so the layout's ll_content
      // view must use that id value for the lookup to match.
      id = com.huawei.hms.audioeditor.ui.R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.swipe;
      FrameLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_none;
      EditText tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      // Like ll_content, tv_time is resolved through the other R class rather than this module's
      // R.
      id = com.huawei.hms.audioeditor.ui.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after every one of the twenty lookups returned a view.
      return new LayoutAudioMainItemBinding(rootView, audioItem, btnStart, flDelete, flRestore,
          flStart, ivCheck, ivCoverIcon, ivIcon, ivMore, ivProcessFailed, llContent, llImage,
          progressBar, rlInfo, swipe, tvLong, tvName, tvNone, tvTime, tvTitle);
    }
    // Converts the failing numeric id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
