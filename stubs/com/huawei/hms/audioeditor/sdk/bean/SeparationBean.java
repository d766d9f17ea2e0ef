// Stand-in for the HMS audio editor SDK (not served here): one separated instrument file.
package com.huawei.hms.audioeditor.sdk.bean;

public class SeparationBean {
    public String instrument;
    private String outAudioPath;

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }
}
