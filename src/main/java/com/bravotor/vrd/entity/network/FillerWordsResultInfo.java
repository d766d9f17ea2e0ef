/*
 * Response envelope built on CommonResponseInfo whose data part is a FillerWordsDataResultInfo.
 */
package com.bravotor.vrd.entity.network;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class FillerWordsResultInfo extends CommonResponseInfo<FillerWordsDataResultInfo> {
}
