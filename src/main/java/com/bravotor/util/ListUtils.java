/*
 * Null-tolerant list checks: a null list counts as empty and makes every index out of bounds.
 */
package com.bravotor.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(List<?> list) {
        if (list == null) {
            return false;
        }
        return !isEmpty(list);
    }

    public static boolean isNotOutOfBounds(List<?> list, int index) {
        if (list == null) {
            return false;
        } else {
            return !isOutOfBounds(list, index);
        }
    }

    /**
     * For a list of size 3, indexes -1 and 3 give true and 0 through 2 give false.
     */
    public static boolean isOutOfBounds(List<?> list_temp, int index) {
        return list_temp == null || (index < 0 || index >= list_temp.size());
    }
}
