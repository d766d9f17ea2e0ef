// Stand-in for the HMS audio editor SDK (not served here): progress and result of a format conversion.
package com.huawei.hms.audioeditor.sdk;

public interface OnTransformCallBack {
    void onProgress(int progress);

    void onFail(int errorCode, String errorMsg);

    void onSuccess(String outPutPath);

    void onCancel();
}
