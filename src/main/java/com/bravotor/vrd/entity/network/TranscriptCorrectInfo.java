/*
 * Request envelope carrying a TranscriptCorrectContent payload through CommonRequestInfo.
 */
package com.bravotor.vrd.entity.network;

import com.bravotor.plat.communication.request.CommonRequestInfo;

public class TranscriptCorrectInfo extends CommonRequestInfo<TranscriptCorrectContent> {
}
