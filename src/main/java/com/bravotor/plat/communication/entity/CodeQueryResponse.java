package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.http.model.BaseQueryResponse;

/**
 * Binds the base query response to a ReqCodeInfo payload as a concrete type.
 */
public class CodeQueryResponse extends BaseQueryResponse<ReqCodeInfo> {
}
