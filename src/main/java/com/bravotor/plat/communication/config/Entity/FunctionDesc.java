/*
 * Pairs two int values, an image descriptor and a text descriptor, in a mutable holder whose
 * fields are public and also reachable through getters and setters.
 */
package com.bravotor.plat.communication.config.Entity;

public class FunctionDesc {

    /**
     * Both values are plain ints; nothing here resolves or checks them.
     */
    public int imageDesc;
    public int textDesc;

    public FunctionDesc(int imageDesc, int textDesc) {
        this.imageDesc = imageDesc;
        this.textDesc = textDesc;
    }

    public int getImageDesc() {
        return imageDesc;
    }

    public int getTextDesc() {
        return textDesc;
    }

    public void setImageDesc(int imageDesc) {
        this.imageDesc = imageDesc;
    }

    public void setTextDesc(int textDesc) {
        this.textDesc = textDesc;
    }
}
