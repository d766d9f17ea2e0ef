/*
 * Dispatches integer request codes from the business framework to PayManagerModule. get, set,
 * syncGet and registerListener each switch on the request code and call one module method, and any
 * code without a case does nothing (syncGet then returns null). The module is bound once in
 * onCreate and kept in payModule, so onCreate must run before any request arrives. Codes are only
 * unique within the method that handles them.
 */
package com.bravotor.plat.communication.googlebilling.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public class PayManagerBusinessLogic extends BusinessLogicImp {
    /**
     * Null until onCreate binds it, and it stays null if binding throws.
     */
    public PayManagerModule payModule;
    /**
     * 监听类-请求码
     */
    public static final class RegisterRequestCode {

        /** 支付状态监听 */
        public static final int REGISTER_LISTENER = 100;
    }

    /**
     * 数据获取-请求码
     */
    public static final class GetRequestCode {

        /** 获取产品数据 */
        public static final int GET_PRODUCT_DATA = 200;
        public static final int GET_VIP_STATUS = 204;//VIP 是否过期
        /**
         * 207 is also used by SyncGetRequestCode.SYNC_GET_IS_SUB. They don't clash because get and
         * syncGet each switch only on their own constants.
         */
        public static final int TO_PAY = 207;//去支付
        public static final int GET_PRODUCT_DATA_DETAIL = 208;//获取指定ProductID对应的价格等信息

    }

    /**
     * 同步数据获取-请求码
     */
    public static final class SyncGetRequestCode {

        public static final int SYNC_GET_VIP_STATUS = 205;

        public static final int SYNC_GET_NEW_SUB_PRODUCTID = 206;
        public static final int SYNC_GET_IS_SUB = 207;
    }

    /**
     * 数据设置-请求码
     */
    public static final class SetRequestCode {

        public static final int UPLOAD_PURCHASE_INFO = 300;
        public static final int TIME_REPORT = 301;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        try {
            // A BusinessLogicException is only printed, leaving payModule null for every later
            // request.
            payModule =  this.bindModule(PayManagerModule.class);
        } catch (BusinessLogicException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {
        LogUtil.i("PayManagerBusinessLogic", "get===", request.getRequestCode());
        // Codes outside the four cases are ignored without error or logging beyond the line above.
        switch (request.getRequestCode()) {
            case GetRequestCode.GET_PRODUCT_DATA:
                payModule.getSubProductList(request);
                break;
            case GetRequestCode.GET_PRODUCT_DATA_DETAIL:
                payModule.getProductListByProductIds(request);
                break;
            case GetRequestCode.TO_PAY:
                payModule.toPay(request);
                break;
            case GetRequestCode.GET_VIP_STATUS:
                payModule.getSubVipInfoAsync(request);
                break;
        }
    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {
        // Only codes 300 and 301 do anything here; any other code is ignored.
        switch (request.getRequestCode()) {
            case SetRequestCode.UPLOAD_PURCHASE_INFO:
                payModule.savePurchaseInfo(request);
                // falls through: saving purchase info also reports the cached duration
            case SetRequestCode.TIME_REPORT:
                payModule.syncReportDurationCache();
                break;
        }

    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {

        LogUtil.i("PayManagerBusinessLogic", "registerListener===", request.getRequestCode());
        // Only REGISTER_LISTENER is handled, and registering is passed on to the module's
        // rights-update listener.
        switch (request.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                payModule.registerRightsUpdateLister(request);
                break;
        }
    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {
    }



    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {

        Object result = null;

        switch (request.getRequestCode()) {

            case SyncGetRequestCode.SYNC_GET_VIP_STATUS:
                result = payModule.getSubVipInfo(request);
                break;
            case SyncGetRequestCode.SYNC_GET_NEW_SUB_PRODUCTID:
                result = payModule.getNewSubProductId();
                break;
            case SyncGetRequestCode.SYNC_GET_IS_SUB:
                result = payModule.getIsSubHistory();
                break;
        }

        return result;
    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        return null;
    }


}
