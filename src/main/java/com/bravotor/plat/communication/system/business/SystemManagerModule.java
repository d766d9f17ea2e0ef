/*
 * Answers a request for system parameters from an in-memory copy when one exists, otherwise
 * fetches them from the server and keeps a non-null result for later calls.
 */
package com.bravotor.plat.communication.system.business;

import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.entity.common.RspCommonInfo;
import com.bravotor.plat.communication.util.NetWorkCommonUtils;

/**  系统
 *
 */
public class SystemManagerModule extends AbstractLogicModule {

    public static final Object lock = new Object();

    // 内存缓存
    public RspCommonInfo sysParams;

    public final static class ErrorCode{
        public final static int GET_IS_GPT_SUPPORT_FAIL     = -1;
    }

    // 获取系统参数
    public void getSysParams(IRequest request){
        // The static lock serialises callers across instances, so concurrent requests wait for a
        // fetch in progress.
        synchronized(lock){
            RspCommonInfo sysParams = this.sysParams;
            if(sysParams != null){// 使用内存缓存
                onSuccess(request, sysParams);
            } else {// 从服务器获取
                RspCommonInfo rspBase = NetWorkCommonUtils.getInstance().getSysParams();
                if(rspBase != null){
                    this.sysParams = rspBase;
                    onSuccess(request, rspBase);
                } else {
                    // A null result is not cached, so the next call asks the server again.
                    onFailure(request, ErrorCode.GET_IS_GPT_SUPPORT_FAIL, "get RspCommonInfo failure");
                }
            }
        }
    }
}
