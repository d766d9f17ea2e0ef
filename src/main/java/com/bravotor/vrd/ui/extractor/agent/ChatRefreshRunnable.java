/*
 * Gives the view a copy of the task's chat list with one extra entry added at the end, run on the
 * main thread.
 */
package com.bravotor.vrd.ui.extractor.agent;

import com.bravotor.plat.communication.entity.AgentChatInfo;

import java.util.ArrayList;
import java.util.List;

public final class ChatRefreshRunnable implements Runnable {
    public final AgentChatPresenter listener;
    public final List chatInfos;

    public ChatRefreshRunnable(AgentChatPresenter chatPresenter, List list) {
        this.listener = chatPresenter;
        this.chatInfos = list;
    }

    @Override
    public final void run() {
        AgentChatPresenter chatPresenter = this.listener;
        List chatInfos = this.chatInfos;

        // Copies the list so that adding the entry leaves the task's own list unchanged.
        ArrayList<AgentChatInfo> refreshedChats = new ArrayList<>();
        refreshedChats.addAll(chatInfos);
        // Each refresh ends with this AgentChatInfo(10, 2, ""), so 3 chats from the task reach the
        // view as 4.
        refreshedChats.add(new AgentChatInfo(10, 2, ""));
        chatPresenter.getPresenterView().refreshChats(refreshedChats);
    }
}
