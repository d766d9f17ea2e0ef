/*
 * Serializable holder of one agent chat list plus two flags. The add methods create the list on
 * demand, while updateChat never creates it and only rewrites an existing entry.
 */
package com.bravotor.vrd.entity.agent;

import com.bravotor.plat.communication.entity.AgentChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgentChatCache implements Serializable {
    public long unReportTime;
    public int isSummary;
    public List<AgentChatInfo> chatInfos;

    public AgentChatCache() {
        unReportTime = 0;
        isSummary = 0;
    }

    public void addChat(AgentChatInfo agentChatInfo) {
        if (null == chatInfos) {
            chatInfos = new ArrayList<>();
        }
        chatInfos.add(agentChatInfo);
    }

    public void addChatHead(AgentChatInfo agentChatInfo) {
        if (null == chatInfos) {
            chatInfos = new ArrayList<>();
        }
        chatInfos.add(0, agentChatInfo);
    }

    /**
     * Replaces the last entry in place rather than appending, and does nothing when the list is
     * null or empty.
     */
    public void updateChat(AgentChatInfo agentChatInfo) {
        if (chatInfos == null || chatInfos.isEmpty()) {
            return;
        }
        chatInfos.set(chatInfos.size() - 1, agentChatInfo);
    }

    /**
     * Keeps the caller's list itself, so later add calls modify that same list.
     */
    public AgentChatCache(long unReportTime, int isSummary, List<AgentChatInfo> chatInfos) {
        this.unReportTime = unReportTime;
        this.isSummary = isSummary;
        this.chatInfos = chatInfos;
    }
}
