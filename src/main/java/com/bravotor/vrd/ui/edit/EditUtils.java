/*
 * Holds shared state for screen display in one instance reached through getInstance: a list of
 * volume objects received from the audio editor SDK and an end time. The holder class creates that
 * instance on first use. The constructor is public, so other instances can still be made, and they
 * do not share this state.
 */
package com.bravotor.vrd.ui.edit;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * UI展示用的工具类
 */
public class EditUtils {


    public EditUtils() {
        mReceivedVolumeObjects = new CopyOnWriteArrayList<>();
        mReceivedVolumeObjects.clear();
    }

    public static EditUtils getInstance() {
        return InstanceHolder.instance;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    /**
     * Appends each element and keeps the ones already held. Nothing in this class ever removes
     * them.
     */
    public void addHAEAudioVolumeObject(CopyOnWriteArrayList<HAEAudioVolumeObject> objects) {
        for (HAEAudioVolumeObject object : objects) {
            mReceivedVolumeObjects.add(object);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the shared state.
     */
    public CopyOnWriteArrayList<HAEAudioVolumeObject> getHAEAudioVolumeObject() {
        return mReceivedVolumeObjects;
    }

    public static final class InstanceHolder {
        public static final EditUtils instance = new EditUtils();
    }

    public CopyOnWriteArrayList<HAEAudioVolumeObject> mReceivedVolumeObjects;

    public int mEndTime;
}
