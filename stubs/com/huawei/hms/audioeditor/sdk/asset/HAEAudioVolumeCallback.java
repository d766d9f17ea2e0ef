// Stand-in for the HMS audio editor SDK (not served here): told when the volume objects of a range are ready.
package com.huawei.hms.audioeditor.sdk.asset;

public interface HAEAudioVolumeCallback {
    void onAudioEnd();

    void onAudioFail(int errorCode, String errorMessage);
}
