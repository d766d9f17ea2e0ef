package com.huawei.hms.network.file.core.f;

import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;

import java.io.Closeable;

/**
 * Result of a task: error code, message, exception, response and raw response.
 */
public class TaskResult<R extends l_2> implements h<R> {
    int errorCode;

    String message;

    FileManagerException exception;

    R response;

    Closeable rawResponse;

    /**
     * Only the error code and message are set here; the exception, response and raw response stay
     * null until their setters run.
     */
    public TaskResult(Constants.ErrorCode errorCode) {
        this.errorCode = errorCode.getErrorCode();
        this.message = errorCode.getErrorMessage();
    }

    /**
     * Get response data stream
     * 
     * @return Response data stream
     * 
     */
    @Override
    public Closeable a() {
        return rawResponse;
    }

    /**
     * Get error message
     * 
     * @return Error message
     * 
     */
    @Override
    public String b() {
        return message;
    }

    /**
     * Get exception
     * 
     * @return Exception
     * 
     */
    @Override
    public FileManagerException c() {
        return exception;
    }

    /**
     * Returns the response stored by a(R), or null if it was never set.
     */
    @Override
    public e d() {
        return response;
    }

    /**
     * Get error code
     * 
     * @return Error code
     * 
     */
    @Override
    public int e() {
        return errorCode;
    }

    @Override
    public String toString() {
        // The exception and the typed response are left out of this text.
        return "TaskResult{" +
            "errorCode=" + errorCode +
            ", message='" + message + '\'' +
            ", rawResponse=" + rawResponse +
            '}';
    }

    /**
     * Set response content
     * 
     * @param response Response content
     * 
     */
    public void a(R response) {
        this.response = response;
    }

    /**
     * Set raw response data
     * 
     * @param rawResponse Raw response data
     * 
     */
    public void a(Closeable rawResponse) {
        this.rawResponse = rawResponse;
    }

    /**
     * Set error message
     * 
     * @param message Error message
     * 
     */
    public void a(String message) {
        // Replaces the message copied from the error code; the error code itself is unchanged.
        this.message = message;
    }

}
