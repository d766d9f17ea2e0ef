/*
 * Pairs a platform name with a URL in a mutable bean; ReqCodeInfo keeps a list of these.
 */
package com.bravotor.plat.communication.entity;

public class PlatInfo {
    public String platForm;
    public String url;


    public PlatInfo() {
    }


    public String getPlatForm() {
        return platForm;
    }

    public String getUrl() {
        return url;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
