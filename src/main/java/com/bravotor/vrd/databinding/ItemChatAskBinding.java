/*
 * Binds item_chat_ask, a RelativeLayout row holding one TextView for the asked text; bind finds
 * that view by id and throws a named exception if it is absent.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class ItemChatAskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChatAsk;

  /**
   * Both arguments are stored exactly as given; bind is the path that checks the child is present
   * before calling this.
   */
  public ItemChatAskBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChatAsk) {
    this.rootView = rootView;
    this.tvChatAsk = tvChatAsk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chat_ask;
      TextView tvChatAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAsk == null) {
        break missingId;
      }

      // The root is cast, not searched, so passing a root of another type throws
      // ClassCastException even when tv_chat_ask is found.
      return new ItemChatAskBinding((RelativeLayout) rootView, tvChatAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
