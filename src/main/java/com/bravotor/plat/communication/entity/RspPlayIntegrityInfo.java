/*
 * Binds the type parameter of CommonResponseInfo to PlayIntegrityInfo, naming this response type
 * concretely.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class RspPlayIntegrityInfo extends CommonResponseInfo<PlayIntegrityInfo> {
}
