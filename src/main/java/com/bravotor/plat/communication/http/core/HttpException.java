package com.bravotor.plat.communication.http.core;

/**
 * A failed request: code is an HTTP status or one of HiHttpClient.ERROR_* (1001 IO, 1002 parse,
 * 1003 signature).
 */
public class HttpException extends Exception {
    public final int code;

    public HttpException(int code) {
        this.code = code;
    }

    public HttpException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
