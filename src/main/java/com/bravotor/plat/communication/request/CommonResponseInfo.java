/*
 * Holds a decoded server response: a result code, an error code and message, and a typed data
 * payload, each read and written through plain accessors.
 */
package com.bravotor.plat.communication.request;

public class CommonResponseInfo<T> {
    public CommonResponseInfo() {
    }

    /**
     * The int fields default to 0 until they are set, so an unset code reads as 0.
     */
    private int resultCode;
    private int errorCode;
    private String errorMsg;
    private T dataResult;
    private Object errData;

    public T getData() {
        return dataResult;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getResultCode() {
        return resultCode;
    }


    public void setData(T data) {
        this.dataResult = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

}
