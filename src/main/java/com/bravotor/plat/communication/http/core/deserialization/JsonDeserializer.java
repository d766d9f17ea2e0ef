/*
 * Parses a JSON string into an instance of the requested class through the shared JsonUtil
 * instance.
 */
package com.bravotor.plat.communication.http.core.deserialization;

import com.bravotor.util.JsonUtil;

public class JsonDeserializer implements IDeserializer {

    @Override
    public <T> T transform(String data, Class<T> cls) throws DeserializeException {

        try {
            return JsonUtil.getInstance().fromJson(data, cls);
        } catch (Exception e) {
            // Any failure is rethrown with the raw input appended to the message.
            throw new DeserializeException("Parse response error! " + data, e);
        }
    }
}
