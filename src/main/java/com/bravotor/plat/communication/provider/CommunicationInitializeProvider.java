/*
 * Uses a ContentProvider's onCreate as a startup hook for the communication layer. It stores the
 * context in Constants, configures the business-logic framework and the HTTP settings, then sends
 * an initial subscription-status request to PayManagerBusinessLogic. Android creates providers
 * before the Application's onCreate, so this setup is in place early. The data methods return null
 * or 0 and serve no queries.
 */
package com.bravotor.plat.communication.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.config.BusinessFrameConfig;
import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.config.HttpConfig;
import com.bravotor.plat.communication.googlebilling.business.PayManagerBusinessLogic;
import com.bravotor.plat.communication.http.HttpManager;

/**
 * 通信模块初始化
 */
public class CommunicationInitializeProvider extends ContentProvider {
    public IBusinessLogicApi businessLogicApi;

    /**
     * Requests reach the pay logic by this class name through businessLogicApi.
     */
    public final String payManagerClassName = PayManagerBusinessLogic.class.getName();

    @Override
    public boolean onCreate() {
        // Runs first because helpers such as CommonRequestInfo read the context back from
        // Constants.
        Constants.getInstance().setContext(getContext());
        BusinessLogicManager.getInstance().initConstants(new BusinessFrameConfig.Builder()
                .context(getContext()).appName(getContext().getString(R.string.app_name)).threadCount(3).build(getContext()));
        // Must be fetched before initSubStatus, which calls get on it.
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);

        Constants.getInstance().init(new HttpConfig.Builder()
                .baseUrl("https://edge.vendor.example/")
                .isDebug(true)
                .build(getContext()));

        // The read timeout of 200000 is twenty times the connect timeout of 10000 and twice the
        // write timeout of 100000.
        HttpManager.setupHttpApi(HttpManager.obtainHttpConfig()
                .setConnectTimeOut(10000L)
                .setReadTimeOut(200000L)
                .setWriteTimeOut(100000L)
                .setEnableLog(true) // 是否启用日志
        );
        // Any BusinessLogicException from this request is printed and swallowed, so startup
        // continues.
        initSubStatus();
        return false;
    }

    /**
     * 获取订阅商品信息
     */
    public void initSubProductInfo() {
        // Code 200 is sent to the pay logic by class name, and the other four constructor
        // arguments are all null.
        BusinessRequest iRequest = new BusinessRequest(200,
                null, null, null, null);
        try {
            businessLogicApi.get(payManagerClassName, iRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次初始化查询订阅状态
     */
    public void initSubStatus() {
        BusinessRequest iRequest = new BusinessRequest(204,
                null, null, null, null);
        try {
            businessLogicApi.get(payManagerClassName, iRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
