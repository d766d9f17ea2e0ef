/*
 * Posts form fields. addParams and params collect pairs in formBuilder, and configure builds the
 * form body when the request is sent.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.request.HiFormBody;

import java.util.Map;

/**
 * The PostForm Request Builder
 * 注意：为了避免运行时类型转换错误，请小心使用该类，保证得到的类型与调用的类型一致；
 *
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class PostFormBuilder extends PostBuilder<PostFormBuilder> {
    public final HiFormBody.Builder formBuilder = new HiFormBody.Builder();

    public PostFormBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    public final PostFormBuilder self() {
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        formBuilder.add(key, value);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        formBuilder.add(params);
        return this;
    }

    @Override
    public final void configure(HiRequest.Builder builder) {
        builder.url(url);
        // The inherited contentType is not applied here; the body comes only from formBuilder.
        builder.post(formBuilder.build());
    }
}
