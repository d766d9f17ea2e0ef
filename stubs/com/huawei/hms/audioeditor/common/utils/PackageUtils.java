// Stand-in for the HMS audio editor library's package util (not served here): the application's package name.
package com.huawei.hms.audioeditor.common.utils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

public final class PackageUtils {
    public static String getPackageName() {
        return HAEEditorLibraryApplication.getContext().getPackageName();
    }
}
