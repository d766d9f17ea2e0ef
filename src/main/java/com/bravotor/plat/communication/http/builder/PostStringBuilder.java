/*
 * Posts a string as the request body, typed by the contentType inherited from PostBuilder.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;

/**
 * The PostString Request Builder
 * 注意：为了避免运行时类型转换错误，请小心使用该类，保证得到的类型与调用的类型一致；
 *
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PostStringBuilder extends PostBuilder<PostStringBuilder> {
    public String content;

    public PostStringBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    public final PostStringBuilder self() {
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public final void configure(HiRequest.Builder builder) {
        builder.url(url);
        // Both content and contentType are read only here, at send time, so they may be set in
        // either order before execute or enqueue.
        builder.post(HiRequest.createBody(contentType, content));
    }
}
