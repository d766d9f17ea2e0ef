/*
 * Serializable record of one speaker rename, pairing an old and a new name with one of the two
 * RENAME_MODE constants. The class only stores these values and applies nothing itself.
 */
package com.bravotor.vrd.entity.extractor;

import java.io.Serializable;

/**
 * @Desc：本地缓存 说话人
 */
public class ExtractorRename implements Serializable {
    private static final long serialVersionUID = -1672313671428750688L;

    /**
     * 替换全部
     */
    public static final int RENAME_MODE_FIRST = 0;

    /**
     * 仅替换暂未命名的
     */
    public static final int RENAME_MODE_NO_FIRST = 1;

    /**
     * 重命名区别
     */
    public int renameMode;

    /**
     * 旧名字
     */
    public String oldName;

    /**
     * 新名字
     */
    public String newName;

    @Override
    public String toString() {
        return "ExtractorRename{" +
                "renameMode=" + renameMode +
                ", oldName='" + oldName + '\'' +
                ", newName='" + newName + '\'' +
                '}';
    }

    /**
     * Nothing here checks that renameMode is one of the two constants or that the names are
     * non-null.
     */
    public ExtractorRename(int renameMode, String oldName, String newName) {
        this.renameMode = renameMode;
        this.oldName = oldName;
        this.newName = newName;
    }
}
