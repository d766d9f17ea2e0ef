/*
 * Builds an application/x-www-form-urlencoded request body. The Builder URL-encodes each name and
 * value as it is added, build copies the collected pairs into the body, and writeTo streams them
 * as name=value joined by ampersands. The media type defaults to the form type but can be replaced
 * before build.
 */
package com.bravotor.plat.communication.http.core.request;

import com.bravotor.plat.communication.http.core.HiRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

public final class HiFormBody extends HiRequest.Body {
    public final ArrayList pairs;
    public final String mediaType;

    public HiFormBody(Builder builder) {

        // Copying the list means pairs added to the builder after build never reach this body.
        pairs = new ArrayList(builder.pairs);
        this.mediaType = builder.mediaType;

    }

    @Override
    public String contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {

        for (int i = 0, size = pairs.size(); i < size; i++) {

            // The separator goes before every pair but the first, so two pairs give a=1&b=2 with
            // no trailing ampersand.
            if (i > 0) {
                outputStream.write('&');  // '\u0026'
            }

            EncodedPair entry = (EncodedPair) pairs.get(i);
            outputStream.write(entry.encodedName.getBytes());
            outputStream.write('=');  // '\u003d'
            outputStream.write(entry.encodedValue.getBytes());
        }
    }

    public static final class EncodedPair {
        public final String encodedName;
        public final String encodedValue;

        public EncodedPair(String name, String value) {

            try {

                // Encoding uses the platform default charset and happens once here, so writeTo
                // only copies bytes; for example name a b and value x&y become a+b and x%26y.
                this.encodedName = URLEncoder.encode(name, Charset.defaultCharset().name());
                // A null value is sent as an empty value, giving name=.
                this.encodedValue = URLEncoder.encode(value == null ? "" : value, Charset.defaultCharset().name());

            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException("name  = " + name + ", value = " + value);
            }

        }
    }

    public static final class Builder {
        public final ArrayList pairs = new ArrayList();

        public String mediaType;

        public Builder() {
            mediaType = "application/x-www-form-urlencoded";
        }

        public Builder add(Map<String, String> items) {
            // Pairs are added in the map's own iteration order.
            for (Map.Entry<String, String> entry : items.entrySet()) {
                pairs.add(new EncodedPair(entry.getKey(), entry.getValue()));
            }
            return this;
        }

        public HiFormBody build() {
            return new HiFormBody(this);
        }

        public Builder contentType(String contentType) {
            // A null content type keeps the current one.
            if (contentType != null) {
                this.mediaType = contentType;
            }
            return this;
        }

        public Builder add(String name, String value) {

            pairs.add(new EncodedPair(name, value));

            return this;
        }
    }
}
