/*
 * Lists the two display modes of the title bar: content or search.
 */
package com.bravotor.vrd.ui.main;

/**
 * 标题栏状态枚举
 */
public enum AppbarState {
    CONTENT_MODE,
    /**
     * 搜索模式
     */
    SEARCH_MODE
}
