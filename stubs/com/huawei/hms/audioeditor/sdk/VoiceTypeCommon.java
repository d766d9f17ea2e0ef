// Stand-in for the HMS audio editor SDK (not served here): the voice changer types.
package com.huawei.hms.audioeditor.sdk;

public enum VoiceTypeCommon {
    NORMAL, SEASONED, CUTE, FEMALE, MALE, MONSTER, TRILL, SYNTH, WAR
}
