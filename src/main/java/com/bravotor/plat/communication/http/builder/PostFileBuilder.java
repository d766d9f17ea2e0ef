/*
 * Posts a single file as the request body, typed by the contentType inherited from PostBuilder.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;
import com.bravotor.plat.communication.http.core.HiRequest;

import java.io.File;

/**
 * The PostFileRequest builder
 * 注意：为了避免运行时类型转换错误，请小心使用该类，保证得到的类型与调用的类型一致；
 *
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PostFileBuilder extends PostBuilder<PostFileBuilder> {
    public File file;

    public PostFileBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    public final PostFileBuilder self() {
        return this;
    }

    public PostFileBuilder post(File file) {
        this.file = file;
        return this;
    }

    @Override
    public final void configure(HiRequest.Builder builder) {
        builder.url(url);
        // The body is created only here, when the request is sent, so file and contentType must be
        // set before execute or enqueue.
        builder.post(HiRequest.createBody(contentType, file));
    }
}
