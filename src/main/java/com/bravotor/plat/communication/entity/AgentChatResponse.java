/*
 * Binds the common response envelope to an AgentChatInfo payload as a concrete type.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class AgentChatResponse extends CommonResponseInfo<AgentChatInfo> {
}
