package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

/**
 * Binds the common response envelope to a ChatGptOutputData payload as a concrete type.
 */
public class ChatGptOutput extends CommonResponseInfo<ChatGptOutputData> {
}
