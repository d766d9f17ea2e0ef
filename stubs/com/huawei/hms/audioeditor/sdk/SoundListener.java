// Stand-in for the HMS audio editor SDK (not served here): hands file-effect events to a ChangeSoundCallback.
package com.huawei.hms.audioeditor.sdk;

final class SoundListener {
    static FileEffect.Listener of(ChangeSoundCallback callback) {
        return new FileEffect.Listener() {
            @Override
            public void onProgress(int percent) {
                callback.onProgress(percent);
            }

            @Override
            public void onDone(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
    }
}
