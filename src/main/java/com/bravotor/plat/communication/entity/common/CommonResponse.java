/*
 * Binds the type parameter of CommonResponseInfo to RspCommonInfo, naming this response type
 * concretely.
 */
package com.bravotor.plat.communication.entity.common;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class CommonResponse extends CommonResponseInfo<RspCommonInfo> {
}
