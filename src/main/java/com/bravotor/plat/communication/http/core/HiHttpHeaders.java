/*
 * Holds an ordered list of header name/value pairs made by a mutable Builder, which validates each
 * pair as it is added. build copies the pairs, so the resulting headers object does not change
 * when the builder does. Lookups by name ignore case and scan in insertion order, while lookups by
 * position and equality use the exact stored pairs. Repeated names stay as separate pairs unless
 * set or removeAll is used.
 */
package com.bravotor.plat.communication.http.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * helper class for http headers
 * plus some tooling for setting, adding, removing and getting headers.
 */
public class HiHttpHeaders {
    /**
     * NameValuePair entries in insertion order.
     */
    public final ArrayList values;

    /**
     * 初始化传入的构建器生成一个 httpheaders 对象
     *
     * @param builder
     */
    public HiHttpHeaders(Builder builder) {
        // Snapshot copy, so later builder changes do not reach this object.
        values = new ArrayList(builder.pairs);
    }

    /**
     * 判断类型是否是 httpheaders 给对象，如果是则判断值是否相等
     *
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HiHttpHeaders)) {
            return false;
        }

        final HiHttpHeaders headers = (HiHttpHeaders) obj;
        // Order- and case-sensitive: the same pairs in another order, or "Accept" versus "accept",
        // are not equal.
        return this.values.equals(headers.values);
    }

    /**
     * 判断 key 值是否存在并返回对应的值
     *
     * @param key
     * @return value
     */
    public String get(String key) {
        NameValuePair pair;
        // Returns the first match in insertion order and ignores later duplicates. A null key
        // matches nothing and yields null.
        for (Iterator i = values.iterator(); i.hasNext(); ) {
            pair = (NameValuePair) i.next();
            if (pair.name.equalsIgnoreCase(key)) {
                return pair.value;
            }
        }
        return null;
    }

    /**
     * 通过下标获取 name
     *
     * @param position
     * @return
     */
    public String getName(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size()-1.
        return ((NameValuePair) values.get(position)).name;
    }

    /**
     * 将name 存放到set中
     *
     * @return
     */
    public Set<String> getNames() {
        // Names keep their stored case, so "Accept" and "accept" both appear in the set.
        final HashSet set = new HashSet(values.size());
        for (Iterator i = values.iterator(); i.hasNext(); ) {
            NameValuePair pair = (NameValuePair) i.next();
            set.add(pair.name);
        }
        return set;
    }

    /**
     * 通过下标获取 value
     *
     * @param position
     * @return
     */
    public String getValue(int position) {
        return ((NameValuePair) values.get(position)).value;
    }

    /**
     * 获取知道的 value 列表并封装成 list 返回
     *
     * @param key
     * @return
     */
    public List<String> getValues(String key) {
        // Never returns null. No match gives an empty list; otherwise the result is an
        // unmodifiable list of every matching value in insertion order.
        List result = null;
        for (Iterator i = values.iterator(); i.hasNext(); ) {
            NameValuePair pair = (NameValuePair) i.next();
            if (pair.name.equalsIgnoreCase(key)) {
                if (result == null) {
                    result = new ArrayList(2);
                }
                result.add(pair.value);
            }
        }
        return result != null ? Collections.unmodifiableList(result) : Collections.emptyList();
    }

    /**
     * 获取 value 的长度
     *
     * @return
     */
    public int size() {
        // Counts pairs, including repeated names.
        return values.size();
    }

    /**
     * 内部 http 参数构建器
     * 可以添加、更改、删除 header 的 key
     */
    public static final class Builder {

        /**
         * Pairs in insertion order; build copies this list.
         */
        public final ArrayList pairs = new ArrayList();

        public Builder() {
        }

        /**
         * 验证 key 是否合法
         *
         * @param name
         * @param value
         */
        public static void validate(String name, String value) {
            // Names must be non-empty and use only characters 33 to 126, so a space, tab or
            // non-ASCII character throws. Values may hold a tab and characters 32 to 126, so "a b"
            // is allowed in a value but a line break throws.
            if (name == null) {
                throw new NullPointerException("name == null");
            } else if (name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            } else {
                int i = 0;
                for (int count = name.length(); i < count; ++i) {
                    char c = name.charAt(i);
                    if (c <= 32 || c >= 127) {
                        throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s",
                                new Object[]{Integer.valueOf(c), Integer.valueOf(i), name}));
                    }
                }
                if (value == null) {
                    throw new NullPointerException("value == null");
                } else {
                    i = 0;
                    for (int count = value.length(); i < count; ++i) {
                        char c = value.charAt(i);
                        if ((c <= 31 && c != 9) || c >= 127) {
                            throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s",
                                    new Object[]{Integer.valueOf(c), Integer.valueOf(i), name, value}));
                        }
                    }
                }
            }
        }

        /**
         * 给定的 header 添加到 builder
         *
         * @param header
         * @return
         */
        public HiHttpHeaders.Builder add(String header) {
            // Splits at the first colon and trims only the name. "Accept: text/html" gives name
            // "Accept" and value " text/html" with its leading space kept, and "a:b:c" gives "a"
            // and "b:c".
            int index = header.indexOf(":");
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + header);
            } else {
                return this.add(header.substring(0, index).trim(), header.substring(index + 1));
            }
        }

        public HiHttpHeaders.Builder add(String name, String value) {
            validate(name, value);
            this.pairs.add(new HiHttpHeaders.NameValuePair(name, value));
            return this;
        }

        public HiHttpHeaders build() {
            return new HiHttpHeaders(this);
        }

        /**
         * 删除全部的 key
         * @param name
         * @return
         */
        public HiHttpHeaders.Builder removeAll(String name) {
            Iterator i = pairs.iterator();

            while (i.hasNext()) {
                HiHttpHeaders.NameValuePair pair =(HiHttpHeaders.NameValuePair) i.next();
                // Case-insensitive, so removeAll("accept") also drops "Accept".
                if (pair.name.equalsIgnoreCase(name)) {
                    i.remove();
                }
            }

            return this;
        }

        public HiHttpHeaders.Builder set(String name, String value) {
            // Validation runs before removal, so an invalid pair leaves the existing headers
            // untouched. The new pair goes to the end of the list, not to the old position.
            validate(name, value);
            this.removeAll(name);
            this.pairs.add(new HiHttpHeaders.NameValuePair(name, value));
            return this;
        }
    }

    public static class NameValuePair {
        public final String name;
        public final String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof NameValuePair) {
                NameValuePair pair = (NameValuePair) obj;
                // Exact, case-sensitive comparison, with two null names or two null values counted
                // as equal.
                return (pair.name == null ? this.name == null : pair.name.equals(this.name))
                        && (pair.value == null ? this.value == null : pair.value.equals(this.value));
            } else {
                return false;
            }
        }
    }
}
