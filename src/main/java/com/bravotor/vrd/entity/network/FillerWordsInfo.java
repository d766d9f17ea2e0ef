/*
 * Request envelope built on CommonRequestInfo whose payload is a FillerWordsObjDataInfo.
 */
package com.bravotor.vrd.entity.network;

import com.bravotor.plat.communication.request.CommonRequestInfo;

public class FillerWordsInfo extends CommonRequestInfo<FillerWordsObjDataInfo> {
}
