/*
 * Common envelope for outgoing requests. The app package, version code, version name and platform
 * are filled from the stored context at construction, and a typed payload is attached with
 * setData.
 */
package com.bravotor.plat.communication.request;

import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.util.ParamUtils;
import com.bravotor.util.DeviceUtils;

public class CommonRequestInfo<T> {
    /**
     * Requires Constants to hold a context already, because both the field initializers and this
     * body read it. versionCode becomes a String by concatenation.
     */
    public CommonRequestInfo() {
        this.versionCode = "" + DeviceUtils.getVersion(Constants.getInstance().getContext(), Constants.getInstance().getContext().getPackageName());
        this.versionName = DeviceUtils.getCurrentAppVersionName(Constants.getInstance().getContext());
    }

    public String timeStamp;
    public String packageName = Constants.getInstance().getContext().getPackageName();
    public String versionCode;
    public String versionName;
    public String platform = ParamUtils.ANDROID;

    private T objData;
    public T getData() {
        return objData;
    }

    public void setData(T objData) {
        this.objData = objData;
    }


}
