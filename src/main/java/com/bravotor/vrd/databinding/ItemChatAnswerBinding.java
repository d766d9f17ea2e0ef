/*
 * Binds item_chat_answer, a chat answer row whose RelativeLayout root holds an animation view, an
 * assistant image, the answer text, several MaterialButtons and the LinearLayouts that group them.
 * inflate creates the layout, and bind resolves all sixteen children by id in field order. Every
 * child is required: the first absent one aborts with an exception naming it. Otherwise the
 * constructor stores each reference in a final field, and getRoot returns the root for placing the
 * row in a list or container. Each bind call makes a new instance over the views it is given.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.ui.widget.ChatItemAnimView;
import com.bravotor.voicerecorder.R;

public final class ItemChatAnswerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A custom view type from a separate package, found by id like the other children.
   */
  @NonNull
  public final ChatItemAnimView animView;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnFailRefresh;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final ImageView ivAssistant;

  /**
   * ivChatCopy, ivChatDing, ivChatEdit, ivChatRefresh and ivChatShare are all MaterialButton
   * fields, so button APIs apply to each of them.
   */
  @NonNull
  public final MaterialButton ivChatCopy;

  @NonNull
  public final MaterialButton ivChatDing;

  @NonNull
  public final MaterialButton ivChatEdit;

  @NonNull
  public final MaterialButton ivChatRefresh;

  @NonNull
  public final MaterialButton ivChatShare;

  @NonNull
  public final LinearLayout llBottomOption;

  @NonNull
  public final LinearLayout llChatAnswer;

  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final LinearLayout llDoLike;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatDoLikeTxt;

  /**
   * The parameter order matches the field order and the argument list in bind. Many parameters
   * share a type, so a swapped pair would still compile and bind the wrong views.
   */
  public ItemChatAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatItemAnimView animView, @NonNull MaterialButton btnDislike,
      @NonNull MaterialButton btnFailRefresh, @NonNull MaterialButton btnLike,
      @NonNull ImageView ivAssistant, @NonNull MaterialButton ivChatCopy,
      @NonNull MaterialButton ivChatDing, @NonNull MaterialButton ivChatEdit,
      @NonNull MaterialButton ivChatRefresh, @NonNull MaterialButton ivChatShare,
      @NonNull LinearLayout llBottomOption, @NonNull LinearLayout llChatAnswer,
      @NonNull LinearLayout llChatContent, @NonNull LinearLayout llDoLike,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatDoLikeTxt) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnDislike = btnDislike;
    this.btnFailRefresh = btnFailRefresh;
    this.btnLike = btnLike;
    this.ivAssistant = ivAssistant;
    this.ivChatCopy = ivChatCopy;
    this.ivChatDing = ivChatDing;
    this.ivChatEdit = ivChatEdit;
    this.ivChatRefresh = ivChatRefresh;
    this.ivChatShare = ivChatShare;
    this.llBottomOption = llBottomOption;
    this.llChatAnswer = llChatAnswer;
    this.llChatContent = llChatContent;
    this.llDoLike = llDoLike;
    this.tvChatContent = tvChatContent;
    this.tvChatDoLikeTxt = tvChatDoLikeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The explicit addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAnswerBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups follow one pattern: set id, search, break on null. The error therefore
    // always names the earliest missing view in this order.
    missingId: {
      // The first lookup; if anim_view is missing, none of the other fifteen views is checked.
      id = R.id.anim_view;
      ChatItemAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      MaterialButton btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_fail_refresh;
      MaterialButton btnFailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnFailRefresh == null) {
        break missingId;
      }

      id = R.id.btn_like;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.iv_chat_copy;
      MaterialButton ivChatCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivChatCopy == null) {
        break missingId;
      }

      id = R.id.iv_chat_ding;
      MaterialButton ivChatDing = ViewBindings.findChildViewById(rootView, id);
      if (ivChatDing == null) {
        break missingId;
      }

      id = R.id.iv_chat_edit;
      MaterialButton ivChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivChatEdit == null) {
        break missingId;
      }

      id = R.id.iv_chat_refresh;
      MaterialButton ivChatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRefresh == null) {
        break missingId;
      }

      id = R.id.iv_chat_share;
      MaterialButton ivChatShare = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_option;
      LinearLayout llBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOption == null) {
        break missingId;
      }

      id = R.id.ll_chat_answer;
      LinearLayout llChatAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llChatAnswer == null) {
        break missingId;
      }

      id = R.id.ll_chat_content;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      id = R.id.ll_do_like;
      LinearLayout llDoLike = ViewBindings.findChildViewById(rootView, id);
      if (llDoLike == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_do_like_txt;
      TextView tvChatDoLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDoLikeTxt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast to RelativeLayout throws
      // ClassCastException if the layout root has another type.
      return new ItemChatAnswerBinding((RelativeLayout) rootView, animView, btnDislike,
          btnFailRefresh, btnLike, ivAssistant, ivChatCopy, ivChatDing, ivChatEdit,
          ivChatRefresh, ivChatShare, llBottomOption, llChatAnswer, llChatContent, llDoLike,
          tvChatContent, tvChatDoLikeTxt);
    }
    // getResourceName maps the int id to its full name; for example, a missing btn_like yields a
    // message ending in id/btn_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
