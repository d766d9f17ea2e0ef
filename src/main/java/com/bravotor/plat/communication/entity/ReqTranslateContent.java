package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonRequestInfo;

/**
 * Binds the common request envelope to a plain string array payload.
 */
public class ReqTranslateContent extends CommonRequestInfo<String[]> {
}
