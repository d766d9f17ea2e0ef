// Stand-in for the HMS audio editor SDK (not served here): conversions and extraction: the output is a WAV copy of the input (rate and channels as asked) or, for other formats, a plain copy.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;

public class HAEAudioExpansion {
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    private FileEffect transform;
    private FileEffect extract;

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    public synchronized void transformAudio(Context context, String inAudioPath, String outAudioPath, OnTransformCallBack callBack) {
        transform = new FileEffect();
        transform.copyTo(inAudioPath, outAudioPath, 0, 0, listener(callBack));
    }

    public synchronized void transformAudio(String inAudioPath, String outAudioPath, HAEAudioTransformConfig config, OnTransformCallBack callBack) {
        transform = new FileEffect();
        transform.copyTo(inAudioPath, outAudioPath, config == null ? 0 : config.getSampleRate(), config == null ? 0 : config.getChannels(), listener(callBack));
    }

    public synchronized void cancelTransformAudio() {
        if (transform != null) {
            transform.cancel();
        }
    }

    public synchronized void extractAudio(Context context, String inVideoPath, String outAudioDir, String outAudioName, AudioExtractCallBack callBack) {
        extract = new FileEffect();
        // A video input is neither WAV nor MP3, so this stub copies the whole video file, keeping
        // its extension, under the given name, whereas the SDK writes out only the audio track.
        extract.copyInto(inVideoPath, outAudioDir, outAudioName, new FileEffect.Listener() {
            @Override
            public void onProgress(int percent) {
                callBack.onProgress(percent);
            }

            @Override
            public void onDone(String path) {
                callBack.onSuccess(path);
            }

            @Override
            public void onFail(int code, String message) {
                callBack.onFail(code);
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }
        });
    }

    public synchronized void cancelExtractAudio() {
        if (extract != null) {
            extract.cancel();
        }
    }

    private static FileEffect.Listener listener(OnTransformCallBack callBack) {
        return new FileEffect.Listener() {
            @Override
            public void onProgress(int percent) {
                callBack.onProgress(percent);
            }

            @Override
            public void onDone(String path) {
                callBack.onSuccess(path);
            }

            @Override
            public void onFail(int code, String message) {
                callBack.onFail(code, message);
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }
        };
    }
}
