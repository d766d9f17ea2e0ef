/*
 * Assembles a multipart POST body part by part. Each addFormDataPart and addPart overload wraps
 * its arguments in a HiMultipartBody.Part and forwards it to addPart(Part), which hands it to
 * multipartBuilder. When the request is sent, configure builds the multipart body and posts it to
 * the url.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiHttpHeaders;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.request.HiMultipartBody;

/**
 * PostMultipartBuilder
 * 注意：为了避免运行时类型转换错误，请小心使用该类，保证得到的类型与调用的类型一致；
 *
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public class PostMultipartBuilder extends PostBuilder<PostMultipartBuilder> {
    public final HiMultipartBody.Builder multipartBuilder = new HiMultipartBody.Builder();

    public PostMultipartBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    public final PostMultipartBuilder self() {
        return this;
    }

    public PostMultipartBuilder addFormDataPart(String name, String value, HiRequest.Body body) {
        return addPart(HiMultipartBody.Part.createFormData(name, value, body));
    }

    public PostMultipartBuilder addFormDataPart(String name, String value) {
        return addPart(HiMultipartBody.Part.createFormData(name, value));
    }

    public PostMultipartBuilder addPart(HiRequest.Body body) {
        return addPart(HiMultipartBody.Part.create(body));
    }

    public PostMultipartBuilder addPart(HiHttpHeaders headers, HiRequest.Body body) {
        return addPart(HiMultipartBody.Part.create(headers, body));
    }

    // Every other overload funnels here, so this is the only point where parts enter
    // multipartBuilder.
    public PostMultipartBuilder addPart(HiMultipartBody.Part part) {
        this.multipartBuilder.addPart(part);
        return this;
    }

    @Override
    public final void configure(HiRequest.Builder builder) {
        builder.url(url);
        // The inherited contentType is not applied; the body comes only from multipartBuilder.
        builder.post(this.multipartBuilder.build());
    }
}
