package com.bravotor.plat.communication.http.core;

/**
 * 描述：请求结果回调
 */
public interface ICallback {

    /**
     * 请求失败回调
     *
     * @param request
     * @param trace
     * @param e
     */
    void failure(HiRequest request, HiResponse.Trace trace, Exception e);

    /**
     * 请求成功回调
     *
     * @param response
     * @throws HttpException
     */
    void response(HiResponse response) throws HttpException;

}
