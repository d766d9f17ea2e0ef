/*
 * Binds the type parameter of CommonResponseInfo to UploadURLInfo, naming this response type
 * concretely.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class RspLoadURL extends CommonResponseInfo<UploadURLInfo> {
}
