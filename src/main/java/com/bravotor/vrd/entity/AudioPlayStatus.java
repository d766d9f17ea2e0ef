/*
 * Groups playback status types. PlayStatusCode defines six int codes, 0 to 5, and PlayStatusInfo
 * carries one of those codes with a progress value, plus an optional wave position, path, clip and
 * volume samples. The outer class has no fields of its own, and both nested types are
 * Serializable.
 */
package com.bravotor.vrd.entity;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayStatus implements Serializable {

    private static final long serialVersionUID = 7750519271764890539L;


    public static final class PlayStatusCode implements Serializable{
        private static final long serialVersionUID = 3167549677315848388L;
        public final static int PLAY_PROCESS = 0;
        public final static int PLAY_STOP = 1;
        public final static int PLAY_FINISH = 2;

        public final static int PLAY_FAILED = 3;
        public final static int PLAY_WAVE = 4;
        public final static int PLAY_WAVE_FINISH = 5;
    }


    public static class PlayStatusInfo implements Serializable{
        private static final long serialVersionUID = 6069706351255210903L;
            public int wavePosition;
            public String audioPath;

            /**
             * Holds one of the PlayStatusCode constants; as a plain int, other values are not
             * rejected.
             */
            public int statusCode;
            public long process;
            public AudioClipInfo audioClipInfo;

            public CopyOnWriteArrayList<HAEAudioVolumeObject> receivedVolumeObjects;


        /**
         * Sets only statusCode and process; the other fields stay null or 0 until they are
         * assigned directly.
         */
        public PlayStatusInfo(int statusCode, long process) {
            this.statusCode = statusCode;
            this.process = process;
        }
    }



}
