/*
 * Serializes a list of parts as a multipart/form-data body. Part wraps a body with optional
 * headers, and createFormData builds the Content-Disposition header for a form field or a file.
 * Builder collects parts under a random UUID boundary, and build copies them into the body.
 * writeTo then writes each part between boundary lines and ends with the closing boundary.
 */
package com.bravotor.plat.communication.http.core.request;

import com.bravotor.plat.communication.http.core.HiHttpHeaders;
import com.bravotor.plat.communication.http.core.HiRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data body.
 */
public final class HiMultipartBody extends HiRequest.Body {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Chosen once per Builder from a random UUID, so every body built from one builder shares it.
     */
    public final String boundary;
    public final List<Part> parts;

    public HiMultipartBody(Builder builder) {
        this.boundary = builder.boundary;
        // Copied so that parts added to the Builder after build do not change this body.
        this.parts = new ArrayList<>(builder.parts);
    }

    @Override
    public String contentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A form field a=b is written as --boundary, then Content-Disposition: form-data;
        // name="a", then type and length lines if the body reports them, an empty line, b and
        // CRLF.
        for (Part part : parts) {
            write(out, "--" + boundary + "\r\n");
            if (part.headers != null) {
                for (int i = 0; i < part.headers.size(); i++) {
                    write(out, part.headers.getName(i) + ": " + part.headers.getValue(i) + "\r\n");
                }
            }
            String type = part.body.contentType();
            // Content-Type and Content-Length are written only when the part body reports a
            // non-empty type and a known length; -1 means unknown.
            if (type != null && !type.isEmpty()) {
                write(out, "Content-Type: " + type + "\r\n");
            }
            long length = part.body.contentLength();
            if (length != -1) {
                write(out, "Content-Length: " + length + "\r\n");
            }
            write(out, "\r\n");
            part.body.writeTo(out);
            write(out, "\r\n");
        }
        // The closing delimiter adds two dashes after the boundary; without it a parser sees the
        // last part as unterminated.
        write(out, "--" + boundary + "--\r\n");
    }

    public static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(UTF_8));
    }

    public static final class Part {
        public final HiHttpHeaders headers;
        public final HiRequest.Body body;

        public Part(HiHttpHeaders headers, HiRequest.Body body) {
            this.headers = headers;
            this.body = body;
        }

        public static Part create(HiRequest.Body body) {
            return create(null, body);
        }

        public static Part create(HiHttpHeaders headers, HiRequest.Body body) {
            if (body == null) {
                throw new NullPointerException("body == null");
            }
            return new Part(headers, body);
        }

        public static Part createFormData(String name, String value) {
            return createFormData(name, null, HiRequest.createBody(null, value.getBytes(UTF_8)));
        }

        public static Part createFormData(String name, String filename, HiRequest.Body body) {
            StringBuilder disposition = new StringBuilder("form-data; name=").append(quoted(name));
            if (filename != null) {
                disposition.append("; filename=").append(quoted(filename));
            }
            HiHttpHeaders headers = new HiHttpHeaders.Builder()
                    .add("Content-Disposition", disposition.toString()).build();
            return create(headers, body);
        }

        public static String quoted(String key) {
            // Escapes line breaks and double quotes so a value cannot end the quoted string; a
            // name a"b becomes "a%22b".
            return "\"" + key.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22") + "\"";
        }
    }

    public static final class Builder {
        public final String boundary = UUID.randomUUID().toString();
        public final List<Part> parts = new ArrayList<>();

        public Builder addPart(Part part) {
            parts.add(part);
            return this;
        }

        public HiMultipartBody build() {
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            return new HiMultipartBody(this);
        }
    }
}
