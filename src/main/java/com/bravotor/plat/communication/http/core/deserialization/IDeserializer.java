package com.bravotor.plat.communication.http.core.deserialization;

/**
 * 返回数据的解析类，可以通过实现IDeserializer接口来解析不同格式
 * 的数据，data为json格式的字符串，clazz为解析后的实体类
 */
public interface IDeserializer {
    /**
     * 转换数据
     *
     * @param data  字符串
     * @param clazz 类Class
     * @return 转换后的类
     * @throws DeserializeException
     */
    <T> T transform(String data, Class<T> clazz) throws DeserializeException;
}
