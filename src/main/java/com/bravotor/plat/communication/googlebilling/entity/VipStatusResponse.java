/*
 * Server response carrying a list of StatusInfo entries rather than a single one.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import com.bravotor.plat.communication.http.model.BaseResponse;

import java.util.List;

public class VipStatusResponse extends BaseResponse<List<StatusInfo>> {
}
