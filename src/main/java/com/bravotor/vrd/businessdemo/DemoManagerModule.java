/*
 * Module that answers data requests at once and keeps a registry of listener requests keyed by
 * their String parameter. onCreate must run first because it creates the map that registration and
 * unregistration use. initData reports success with a null result and getData returns an empty
 * string. Registration and unregistration report through onSuccess or onFailure, or throw when the
 * parameter is not a String.
 */
package com.bravotor.vrd.businessdemo;

import android.content.Context;

import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

import java.util.HashMap;

public class DemoManagerModule extends AbstractLogicModule {

    /** 已注册的回调请求，以参数字符串为键 */
    public HashMap listenerMap;

    /** 错误码 */
    public static final class ErrorCode {
        /** 解绑失败 */
        public static final int UNREGISTER_FAIL = 0;
        /** 请求token超时 */
        public static final int REQUEST_TOKEN_TIME_OUT = 1;
        /** 请求token失败 */
        public static final int REQUEST_TOKEN_ERROR = 2;
        /** 请求权益失败 */
        public static final int REQUEST_RIGHTS_ERROR = 3;
        /** 扣费失败 */
        public static final int CHARGE_RIGHTS_ERROR = 4;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Keys are the String parameters and values are the full request objects, stored in a raw
        // HashMap.
        listenerMap = new HashMap();
    }

    /**
     * 处理数据请求，直接回调成功
     * @param request 请求信息
     */
    public void initData(IRequest request) {
        LogUtil.i("AudioManagerModule", "receiveWaveData---");
        request.getParam();
        onSuccess(request, null);
    }

    /**
     * 同步获取数据
     * @param request 请求信息
     * @return 空字符串
     */
    public String getData(IRequest request) {
        LogUtil.i("AudioManagerModule", "receiveWaveData---");
        request.getParam();
        return "";
    }

    /** 注册权益更新回调 */
    public void registerRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("AudioManagerModule", "registerRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(ErrorCode.UNREGISTER_FAIL, "AccountLogicModule, registerRightsUpdateLister param is not String");
        }
        // Registering the same String again replaces the stored request, and the earlier one is
        // dropped without notice. Example: two requests with parameter "a" leave only the second
        // in the map.
        listenerMap.put(request.getParam(), request);
        onSuccess(request, null);
    }

    /** 注销权益更新回调 */
    public void unregisterRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("AudioManagerModule", "unregisterRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(ErrorCode.UNREGISTER_FAIL, "AccountLogicModule, unregisterRightsUpdateLister param is not String");
        }

        // remove returns the stored request, or null when the key was absent; that return value
        // decides between failure and success below.
        Object remove = listenerMap.remove(request.getParam());
        if (remove == null) {
            onFailure(request, ErrorCode.UNREGISTER_FAIL, "callback is not registered");
        } else {
            // Success carries true here, unlike register and initData, which pass null.
            onSuccess(request, true);
        }
    }


}
