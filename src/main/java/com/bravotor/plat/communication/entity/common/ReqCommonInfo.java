/*
 * Binds the type parameter of CommonRequestInfo to VoiceTranscriptGptInfo and adds a public
 * language string to the request.
 */
package com.bravotor.plat.communication.entity.common;

import com.bravotor.plat.communication.entity.VoiceTranscriptGptInfo;
import com.bravotor.plat.communication.request.CommonRequestInfo;

public class ReqCommonInfo extends CommonRequestInfo<VoiceTranscriptGptInfo> {
    public String language;
}
