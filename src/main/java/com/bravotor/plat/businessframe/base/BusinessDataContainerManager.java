package com.bravotor.plat.businessframe.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a sync result in a Map so it can cross the binder (IBusinessLogicApiAidl.syncGet/syncSet).
 */
public class BusinessDataContainerManager {
    public static final String KEY_RESULT = "result";

    public static Map assembleResult(Object result) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_RESULT, result);
        return map;
    }

    public static Object disassembleResult(Map map) {
        return map == null ? null : map.get(KEY_RESULT);
    }
}
