/*
 * Server response whose BaseResponse payload is one StatusInfo.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import com.bravotor.plat.communication.http.model.BaseResponse;

public class SaveVipStatusResponse extends BaseResponse<StatusInfo> {
}
