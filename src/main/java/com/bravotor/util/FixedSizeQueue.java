/*
 * Keeps only the most recent capacity elements, dropping the oldest when a new one arrives into a
 * full queue.
 */
package com.bravotor.util;

import java.util.LinkedList;

public class FixedSizeQueue<E> {
    public final int capacity;
    public final LinkedList<E> items;

    /**
     * 构造函数：创建固定大小的队列
     * @param capacity 队列最大容量（必须大于0）
     */
    public FixedSizeQueue(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("\u961f\u5217\u5927\u5c0f\u5fc5\u987b\u5927\u4e8e0");
        }
        this.capacity = capacity;
        this.items = new LinkedList<>();
    }

    /**
     * 添加元素到队列尾部
     * @param element 要添加的元素
     */
    public void add(E element) {
        // With capacity 3 holding [a, b, c], adding d removes a first, leaving [b, c, d]; null and
        // duplicate elements are stored like any other.
        if (items.size() >= capacity) {
            // 队列已满，移除头部元素
            items.removeFirst();
        }
        items.addLast(element);
    }

    /**
     * 获取队列当前大小
     * @return 队列中元素数量
     */
    public int size() {
        return items.size();
    }

    /**
     * 获取队列字符串表示
     * @return 队列内容的字符串
     */
    @Override
    public String toString() {
        return items.toString();
    }
}
