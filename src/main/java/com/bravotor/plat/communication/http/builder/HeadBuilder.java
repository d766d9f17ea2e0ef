package com.bravotor.plat.communication.http.builder;

import com.bravotor.plat.communication.http.core.HiHttpClient;

/**
 * The HeadRequest Builder
 * 注意：为了避免运行时类型转换错误，请小心使用该函数，以保证得到的类型与调用的一致
 *
 */
public final class HeadBuilder extends QueryBuilder<HeadBuilder> {

    public HeadBuilder(HiHttpClient client) {
        super(client);
    }

    /**
     * Inherited setters return this same instance, typed as HeadBuilder.
     */
    @Override
    public final HeadBuilder self() {
        return this;
    }
}
