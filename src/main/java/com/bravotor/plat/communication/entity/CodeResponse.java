package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.http.model.BaseResponse;

/**
 * Binds the base response to an RspCodeInfo payload as a concrete type.
 */
public class CodeResponse extends BaseResponse<RspCodeInfo> {

}
