/*
 * Checked exception of the framework that pairs a message with a numeric code callers can read.
 */
package com.bravotor.plat.businessframe.base;

public class BusinessLogicException extends Exception {
    public final int code;

    public BusinessLogicException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
