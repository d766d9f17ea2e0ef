// Stand-in for the HMS audio editor SDK (not served here): the beautifier types.
package com.huawei.hms.audioeditor.sdk;

public enum VoiceBeautifierType {
    CLEAR
}
