/*
 * Wraps one Gson instance in a lazily created singleton for turning objects into JSON and back,
 * plus a static helper that reads a JSON asset as text. The Class overload of fromJson passes to
 * the Type overload, which turns syntax errors into null, while fromJsonArray builds the List type
 * at runtime so the element type is known to Gson.
 */
package com.bravotor.util;

import android.content.Context;

import com.bravotor.util.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One shared Gson. fromJson gives null for null or empty text, as Gson does, and for text that is not JSON.
 */
public class JsonUtil {
    public final Gson gson = new Gson();

    /**
     * Holder idiom: the JVM creates instance once, on the first call to getInstance, and class
     * initialisation makes that thread-safe without locks.
     */
    public static final class InstanceHolder {
        public static final JsonUtil instance = new JsonUtil();
    }

    public static JsonUtil getInstance() {
        return InstanceHolder.instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public String toJson(Object object, Type type) {
        return gson.toJson(object, type);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        // The cast to Type selects the other overload instead of recursing into this one.
        return fromJson(json, (Type) clazz);
    }

    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at runtime: with Foo.class, "[{...}]" gives a List
        // of Foo rather than a list of maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * Reads an asset as UTF-8 text; null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only after the whole asset is read, so a UTF-8 character split
            // across two 8192-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("JsonUtil", "loadJSONFromAsset ", fileName, e);
            return null;
        }
    }
}
