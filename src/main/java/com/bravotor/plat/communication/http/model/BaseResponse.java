package com.bravotor.plat.communication.http.model;

/**
 * Envelope of the JSON answers of the pay and chat servers: code (1 is success), msg and data.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
