/*
 * Holds the fixed result of one HTTP call: request, status code, message, headers, body and an
 * optional trace. HiResponse.Builder assembles it and refuses to build until a non-negative code
 * is set. Body is an abstract reader whose implementations supply the length, a stream, bytes and
 * text, and bytes and string may fail with HttpException. Trace is a mutable record of timestamps,
 * url, headers, outcome, error and remote address, and its next field links it to another Trace so
 * several records form a chain.
 */
package com.bravotor.plat.communication.http.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

/**
 * HTTP response for raw information
 */
public class HiResponse {
    public final HiRequest request;
    public final Body body;
    public final int code;
    public final HiHttpHeaders headers;
    public final String message;
    public final Trace trace;

    public HiResponse(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        // Builds the headers now by copying the builder's pairs, so later builder changes are not
        // seen.
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.trace = builder.trace;
    }


    public Body getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public HiHttpHeaders getHeaders() {
        return headers;
    }

    public String getMessage() {
        return message;
    }

    public HiRequest getRequest() {
        return request;
    }

    public Trace getTrace() {
        return trace;
    }

    public boolean isSuccessful() {
        // Only 2xx codes count: 200 and 204 are successful, while 199, 304 and 404 are not.
        return this.code >= 200 && this.code < 300;
    }

    public static class Builder {
        public HiRequest request;
        /**
         * -1 marks an unset code, which build rejects.
         */
        public int code = -1;
        public String message;
        public final HiHttpHeaders.Builder headers;
        public Body body;
        public Trace trace;


        public Builder() {
            headers = new HiHttpHeaders.Builder();
        }


        public Builder addHeader(String key, String value) {
            // Appends the pair even if the name exists. Unlike the request builder, a null value
            // is not replaced, so validation throws NullPointerException.
            headers.add(key, value);
            return this;
        }

        public Builder body(Body body) {
            this.body = body;
            return this;
        }

        public HiResponse build() {
            // Accepts any code from 0 upward, including values that are not HTTP status codes.
            if (this.code >= 0) {
                return new HiResponse(this);
            } else {
                throw new IllegalStateException("code < 0: " + this.code);
            }
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder header(String key, String value) {
            // Replaces all existing values of that name, ignoring case.
            headers.set(key, value);
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder removeHeader(String key) {
            headers.removeAll(key);
            return this;
        }

        public Builder request(HiRequest request) {
            this.request = request;
            return this;
        }

        public Builder trace(Trace trace) {
            this.trace = trace;
            return this;
        }
    }

    public abstract static class Body {
        public abstract long contentLength();

        public abstract InputStream getInputStream();

        public abstract byte[] bytes() throws HttpException;

        public abstract String string() throws HttpException;
    }

    public static final class Trace {
        public long requestTimestamp;
        public long responseTimestamp;
        public String url;
        public HiHttpHeaders requestHeaders;
        public HiHttpHeaders responseHeaders;
        /**
         * Set on its own; nothing here ties it to code or to isSuccessful.
         */
        public boolean success;
        public int code;
        public IOException exception;
        public InetSocketAddress address;
        /**
         * Links to another Trace; null ends the chain.
         */
        public Trace next;

        public InetSocketAddress getAddress() {
            return address;
        }

        public int getCode() {
            return code;
        }

        public IOException getException() {
            return exception;
        }

        public Trace getNext() {
            return next;
        }

        public HiHttpHeaders getRequestHeaders() {
            return requestHeaders;
        }

        public long getRequestTimestamp() {
            return requestTimestamp;
        }

        public HiHttpHeaders getResponseHeaders() {
            return responseHeaders;
        }

        public long getResponseTimestamp() {
            return responseTimestamp;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setAddress(InetSocketAddress address) {
            this.address = address;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setException(IOException exception) {
            this.exception = exception;
        }

        public void setNext(Trace next) {
            this.next = next;
        }

        public void setRequestHeaders(HiHttpHeaders requestHeaders) {
            this.requestHeaders = requestHeaders;
        }

        public void setRequestTimestamp(long requestTimestamp) {
            this.requestTimestamp = requestTimestamp;
        }

        public void setResponseHeaders(HiHttpHeaders responseHeaders) {
            this.responseHeaders = responseHeaders;
        }

        public void setResponseTimestamp(long responseTimestamp) {
            this.responseTimestamp = responseTimestamp;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
