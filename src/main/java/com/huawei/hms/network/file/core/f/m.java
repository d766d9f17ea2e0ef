package com.huawei.hms.network.file.core.f;

import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;

import java.io.Closeable;

/**
 * Result of a task: error code, message, exception, response and raw response.
 */
public class m<R extends l_2> implements h<R> {
    int a;

    String b;

    FileManagerException c;

    R e;

    Closeable d;

    /**
     * Only the error code and message are set here; the exception, response and raw response stay
     * null until their setters run.
     */
    public m(Constants.ErrorCode errorCode) {
        this.a = errorCode.getErrorCode();
        this.b = errorCode.getErrorMessage();
    }

    /**
     * Get response data stream
     * 
     * @return Response data stream
     * 
     */
    @Override
    public Closeable a() {
        return d;
    }

    /**
     * Get error message
     * 
     * @return Error message
     * 
     */
    @Override
    public String b() {
        return b;
    }

    /**
     * Get exception
     * 
     * @return Exception
     * 
     */
    @Override
    public FileManagerException c() {
        return c;
    }

    /**
     * Returns the response stored by a(R), or null if it was never set.
     */
    @Override
    public e d() {
        return e;
    }

    /**
     * Get error code
     * 
     * @return Error code
     * 
     */
    @Override
    public int e() {
        return a;
    }

    @Override
    public String toString() {
        // The exception and the typed response are left out of this text.
        return "TaskResult{" +
            "errorCode=" + a +
            ", message='" + b + '\'' +
            ", rawResponse=" + d +
            '}';
    }

    /**
     * Set response content
     * 
     * @param response Response content
     * 
     */
    public void a(R response) {
        this.e = response;
    }

    /**
     * Set raw response data
     * 
     * @param rawResponse Raw response data
     * 
     */
    public void a(Closeable rawResponse) {
        this.d = rawResponse;
    }

    /**
     * Set error message
     * 
     * @param message Error message
     * 
     */
    public void a(String message) {
        // Replaces the message copied from the error code; the error code itself is unchanged.
        this.b = message;
    }

}
