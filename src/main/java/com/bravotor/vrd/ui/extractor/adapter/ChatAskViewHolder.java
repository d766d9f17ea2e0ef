/*
 * Shows the text of a user question row: binding copies the item's content into one text view, and
 * the row handles no clicks.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.View;
import android.widget.TextView;

import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;

public class ChatAskViewHolder extends BaseViewHolder<AgentChatInfo> implements View.OnClickListener {

    public final TextView textView;

    public ChatAskViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_chat_ask);
    }

    @Override
    public void updateHolder(AgentChatInfo info) {

    }

    @Override
    public void updateHolder(AgentChatInfo info, int position) {
        textView.setText(info.getContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
