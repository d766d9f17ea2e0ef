/*
 * Server response whose payload, typed through BaseResponse, is a single ConsumedTimeInfo.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import com.bravotor.plat.communication.http.model.BaseResponse;

public class ConsumedTimeResponse extends BaseResponse<ConsumedTimeInfo> {
}
