/*
 * Holds direct references to the views of the agent chat layout, so callers do not repeat lookups.
 * A screen gets an instance in one of two ways. It can call inflate, which builds the layout and
 * hands its root to bind. It can also call bind on a view tree it already has. bind resolves each
 * child view by ID and throws as soon as one is absent. All fields are final and set once in the
 * constructor, so the references stay tied to the tree they were found in.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class ActivityAgentChatViewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts the view it is given to RelativeLayout, so a
   * root of any other type throws ClassCastException.
   */
  public final RelativeLayout root;

  public final View bottomLine;

  public final MaterialButton btnBack;

  public final LinearLayout btnSend;

  public final EditText etInput;

  public final RelativeLayout flContent;

  public final LinearLayout llSendLayout;

  public final LinearLayout llStopGenerating;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvChat;

  public final TextView tvTitle;

  public final TextView tvTitleDesc;

  public ActivityAgentChatViewBinding(RelativeLayout rootId, View bottomLine,
      MaterialButton btnBack, LinearLayout btnSend, EditText etInput, RelativeLayout flContent,
      LinearLayout llSendLayout, LinearLayout llStopGenerating, RelativeLayout rlTitle,
      RecyclerView rvChat, TextView tvTitle, TextView tvTitleDesc) {
    this.root = rootId;
    this.bottomLine = bottomLine;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.flContent = flContent;
    this.llSendLayout = llSendLayout;
    this.llStopGenerating = llStopGenerating;
    this.rlTitle = rlTitle;
    this.rvChat = rvChat;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAgentChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it. attachToRoot is false,
    // so inflate returns the layout's own root rather than the parent. Attaching is done
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agent_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentChatViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the error message reports.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception below. Lookups run in a fixed order, so only the first missing ID
    // is reported. Example: if bottom_line is found but btn_back is absent, id stays R.id.btn_back
    // and the message ends with its resource name.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_content;
      RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_send_layout;
      LinearLayout llSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSendLayout == null) {
        break missingId;
      }

      id = R.id.ll_stop_generating;
      LinearLayout llStopGenerating = ViewBindings.findChildViewById(rootView, id);
      if (llStopGenerating == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed.
      return new ActivityAgentChatViewBinding((RelativeLayout) rootView, bottomLine, btnBack,
          btnSend, etInput, flContent, llSendLayout, llStopGenerating, rlTitle, rvChat, tvTitle,
          tvTitleDesc);
    }
    // getResourceName gives the ID in package:type/entry form, such as a name ending in
    // id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
