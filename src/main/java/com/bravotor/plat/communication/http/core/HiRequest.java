/*
 * Holds a fixed snapshot of one HTTP call: url, method, headers, optional body, tag, tag code,
 * retry count and a process-wide id, produced by HiRequest.Builder.build. The builder's setters
 * enforce which methods may or must carry a body. The url setters normalise the address through
 * Android's Uri and append query parameters when given a map. Static factories create Body
 * instances from text, byte ranges or files. Each Body reports its content type and length and
 * writes itself to an output stream.
 */
package com.bravotor.plat.communication.http.core;

import android.net.Uri;
import android.text.TextUtils;

import com.bravotor.plat.communication.http.core.signature.ISignature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * HTTP request for raw information
 */
public class HiRequest {
    public final String url;
    public final Method method;
    public final HiHttpHeaders headers;
    public final Body body;
    public final int tagCode;
    public final Object tag;
    public final int retry;
    /**
     * Mutable, unlike the other fields, and not set by the constructor.
     */
    public HttpStack.Cancelable cancelable;
    public final int id;
    /**
     * Shared by all requests. getAndIncrement hands out 0, 1, 2 and so on, and wraps to negative
     * after Integer.MAX_VALUE.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * ---------------------------------------HTTP Method---------------------------------------------
     */
    public enum Method {
        GET, HEAD, PUT, DELETE, POST, PATCH, SSE
    }

    /**
     * Reads the charset from the content type and encodes content with it; "text/plain;
     * charset=GBK" gives "GBK". With no charset, UTF-8 is used, and "; charset=utf-8" is appended
     * only to a non-empty type, so "application/json" becomes "application/json; charset=utf-8".
     * The search for "charset" is case-sensitive, an unknown name makes Charset.forName throw, and
     * content must be non-null.
     */
    public static Body createBody(String contentType, String content) {
        Charset charset = null;
        if (!TextUtils.isEmpty(contentType)) {
            int charsetIndex = contentType.indexOf("charset");
            String charsetText = null;
            if (charsetIndex >= 0) {
                int startIndex = charsetIndex + "charset".length();
                // The search for "=" starts after the word, so "charset" with no later "=" leaves
                // charsetText null and falls back to UTF-8.
                int flagIndex = contentType.indexOf("=", startIndex);
                if (flagIndex >= 0) {
                    // The value ends at the next ";" or at the end of the string, so "a;
                    // charset=utf-8; x=y" gives "utf-8".
                    int endIndex = contentType.indexOf(";", flagIndex);
                    if (endIndex < 0) {
                        endIndex = contentType.length();
                    }
                    charsetText = contentType.substring(flagIndex + 1, endIndex).trim();
                }
            }
            if (!TextUtils.isEmpty(charsetText)) {
                charset = Charset.forName(charsetText);
            }
        }
        if (charset == null) {
            charset = Charset.forName("UTF-8");
            if (!TextUtils.isEmpty(contentType)) {
                contentType = contentType + "; charset=utf-8";
            }
        }
        return HiRequest.createBody(contentType, content.getBytes(charset));
    }

    /**
     * ---------------------------------------URL Replace---------------------------------------------
     */
    public static class ReplaceHost {
        public final String host;
        public final String ip;

        public ReplaceHost(String host, String ip) {
            // Both parts must be non-empty, otherwise IllegalArgumentException is thrown.
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(ip)) {
                throw new IllegalArgumentException("host = " + host + ", ip = " + ip);
            }
            this.host = host;
            this.ip = ip;
        }
    }


    public HiRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // Builds the headers now by copying the builder's pairs, so the request does not see later
        // header changes on the builder.
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.tagCode = builder.tagCode;
        this.tag = builder.tag;
        this.retry = builder.retry;
        this.id = idCounter.getAndIncrement();
    }

    public Body getBody() {
        return body;
    }

    public String getHeader(String key) {
        return this.headers.get(key);
    }

    public HiHttpHeaders getHeaders() {
        return headers;
    }

    public int getId() {
        return id;
    }

    public Method getMethod() {
        return method;
    }

    public int getRetry() {
        return retry;
    }

    public Object getTag() {
        return tag;
    }

    public int getTagCode() {
        return tagCode;
    }

    public String getUrl() {
        return url;
    }

    public static Body createBody(String contentType, final byte[] content) {
        // Covers the whole array; content must be non-null.
        return createBody(contentType, content, 0, content.length);
    }

    public static Body createBody(String contentType, final byte[] content, final int offset,
                                  final int byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        // OR-ing the two ints gives a negative result when either is negative. The second test
        // keeps offset plus byteCount inside the array, so length 6, offset 2 and byteCount 5
        // throws because 5 > 4.
        if ((offset | byteCount) < 0 || byteCount > content.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // Keeps a reference to the array, so changing it before writeTo changes what is written.
        return new Body() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return byteCount;
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                outputStream.write(content, offset, byteCount);
            }
        };
    }

    public static Body createBody(final String contentType, final File file) {
        return new Body() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // Read on every call. File.length returns 0 for a missing file, and writeTo then
                // throws FileNotFoundException.
                return file.length();
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    // Copies in 4096-byte chunks. The input file is closed even when a write
                    // fails, an error on close is ignored, and the output stream is left open for
                    // the caller.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException ignored) {
                        }
                    }

                }
            }
        };
    }

    public abstract static class Body {
        public abstract String contentType();

        public long contentLength() throws IOException {
            // -1 means the length is unknown; subclasses that know it override this.
            return -1L;
        }

        public abstract void writeTo(OutputStream outputStream) throws IOException;

    }

    public static class Builder {
        public Method method;
        public final HiHttpHeaders.Builder headers;
        public Body body;
        public String url;
        public ISignature signature;
        public Object tag;
        public int retry;
        public int tagCode;

        /**
         * These four always need a body. DELETE is handled separately in method because its body
         * is optional.
         */
        public static boolean hasBody(Method method) {
            return method.equals(Method.POST)
                    || method.equals(Method.PUT)
                    || method.equals(Method.PATCH)
                    || method.equals(Method.SSE);
        }

        /**
         * Starts as GET with no body and empty headers; retry and tagCode start at 0, and tag and
         * url at null.
         */
        public Builder() {
            this.method = Method.GET;
            this.headers = new HiHttpHeaders.Builder();
        }

        public Builder addHeader(String key, String value) {
            // A null value becomes an empty string, and the pair is appended even if the name
            // already exists.
            value = value == null ? "" : value;
            headers.add(key, value);
            return this;
        }

        public HiRequest build() {
            // A url is required; method and body were already checked when method was called.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HiRequest(this);
        }

        public Builder get() {
            return method(Method.GET, null);
        }

        public Builder delete(Body body) {
            return method(Method.DELETE, body);
        }

        public Builder delete() {
            // Zero-length body with no content type.
            return this.delete(createBody(null, new byte[0]));
        }

        public Builder head() {
            return method(Method.HEAD, null);
        }

        public Builder header(String key, String value) {
            value = value == null ? "" : value;
            // Replaces every existing header of that name, ignoring case.
            headers.set(key, value);
            return this;
        }

        public Builder method(Method method, Body body) {
            if (method == null) {
                throw new NullPointerException("method == null");
            }
            // A body is allowed only for POST, PUT, PATCH, SSE and DELETE, and it is required for
            // all of them except DELETE. So method(GET, body) and method(POST, null) both throw.
            if (body != null && !(hasBody(method) || method.equals(Method.DELETE))) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && hasBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder patch(Body body) {
            return method(Method.PATCH, body);
        }

        public Builder post(Body body) {
            return method(Method.POST, body);
        }

        public Builder put(Body body) {
            return method(Method.PUT, body);
        }

        public Builder removeHeader(String key) {
            headers.removeAll(key);
            return this;
        }

        public Builder replaceHost(String host, String ip) {
            new ReplaceHost(host, ip);
            return this;
        }

        public Builder retry(int retry) {
            this.retry = retry;
            return this;
        }

        public Builder signature(ISignature signature) {
            this.signature = signature;
            return this;
        }

        public Builder sse(Body body) {
            return method(Method.SSE, body);
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder tagCode(int tagCode) {
            this.tagCode = tagCode;
            return this;
        }

        public Builder url(String url) {
            // A null url leaves any earlier url in place.
            if (url == null) {
                return this;
            }
            return url(Uri.parse(url));
        }

        public Builder url(Uri url) {
            if (url == null) {
                return this;
            }
            this.url = url.toString();
            return this;
        }

        public Builder url(String url, Map<String, String> params) {
            if (url == null) {
                return this;
            }
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            if (params == null) {
                return url(uriBuilder.build());
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                String paramVal = param.getValue() == null ? "" : param.getValue();
                uriBuilder.appendQueryParameter(param.getKey(), paramVal);
            }
            return url(uriBuilder.build());
        }
    }
}
