// Stand-in for the HMS audio editor SDK (not served here): on-device source separation, plainly: "vocals" is the mid (L+R)/2, any other instrument the side (L-R)/2, in both channels.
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
        // Every instrument other than "vocals" gets the same side signal, so two such stems (for
        // example drums and bass) come out identical, whereas the SDK separates each instrument on
        // its own.
        boolean vocals = "vocals".equals(wanted.get(i));
        PcmAudio.Filter filter = frame -> {
            float l = frame[0];
            float r = frame[frame.length - 1];
            java.util.Arrays.fill(frame, vocals ? (l + r) / 2 : (l - r) / 2);
        };
        effect.applyInto(in, dir, name + "_" + wanted.get(i), 1, filter, new FileEffect.Listener() {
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
