// Stand-in for the HMS audio editor SDK (not served here): on-device source separation; it cannot separate, so each instrument gets a copy of the input.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.ArrayList;
import java.util.List;

public class HAELocalAudioSeparationFile {
    private static final HAELocalAudioSeparationFile INSTANCE = new HAELocalAudioSeparationFile();

    private List<String> instruments = new ArrayList<>();
    private final List<FileEffect> running = new ArrayList<>();

    public static HAELocalAudioSeparationFile getInstance() {
        return INSTANCE;
    }

    public void setInstruments(List<String> instruments) {
        this.instruments = new ArrayList<>(instruments);
    }

    /** Writes outAudioDir/outAudioName_INSTRUMENT.wav for each instrument, one after the other. */
    public synchronized void startSeparationTask(String inAudioPath, String outAudioDir, String outAudioName, AudioSeparationCallBack callBack) {
        next(new ArrayList<>(instruments), 0, new ArrayList<>(), inAudioPath, outAudioDir, outAudioName, callBack);
    }

    private void next(List<String> wanted, int i, List<SeparationBean> done, String in, String dir, String name, AudioSeparationCallBack callBack) {
        if (i >= wanted.size()) {
            callBack.onFinish(done);
            return;
        }
        FileEffect effect = new FileEffect();
        synchronized (this) {
            running.add(effect);
        }
        effect.copyInto(in, dir, name + "_" + wanted.get(i), new FileEffect.Listener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onDone(String path) {
                SeparationBean bean = new SeparationBean();
                bean.setInstrument(wanted.get(i));
                bean.setOutAudioPath(path);
                done.add(bean);
                callBack.onResult(bean);
                next(wanted, i + 1, done, in, dir, name, callBack);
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

    public synchronized void cancelAllTasks() {
        for (FileEffect effect : running) {
            effect.cancel();
        }
        running.clear();
    }
}
