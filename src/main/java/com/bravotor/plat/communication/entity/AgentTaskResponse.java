/*
 * Binds the common response envelope to an AgentTaskInfo payload as a concrete type.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class AgentTaskResponse extends CommonResponseInfo<AgentTaskInfo> {
}
