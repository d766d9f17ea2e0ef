/*
 * Concrete builder that only supplies self(), so inherited chained setters keep returning this
 * GetBuilder instance.
 */
package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;

/**
 * The GetRequest Builder
 * 注意：为了避免运行时类型转换错误，请小心使用该函数，以保证得到的类型与调用的一致
 *
 */
public final class GetBuilder extends QueryBuilder<GetBuilder> {
    public GetBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    public final GetBuilder self() {
        return this;
    }
}
