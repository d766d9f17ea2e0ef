package com.bravotor.vrd.ui.main;

/**
 * 标题栏状态枚举
 */
public enum ToolbarState {
    /**
     * 普通模式-标题栏所展示的内容
     */
    NORMAL_MODE,
    /**
     * 多选模式-标题栏所展示的内容
     */
    SELECT_MODE

}
