/*
 * Server response whose payload is a list of Combo product offers.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import com.bravotor.plat.communication.http.model.BaseResponse;

import java.util.List;

public class ProductInfoResponse extends BaseResponse<List<Combo>> {
}
