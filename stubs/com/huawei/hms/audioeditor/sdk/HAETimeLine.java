// Stand-in for the HMS audio editor SDK (not served here): the timeline: its lanes and the play position.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HAETimeLine {
    private final List<HAEAudioLane> lanes = new CopyOnWriteArrayList<>();
    private volatile long currentTime;

    HAETimeLine() {
    }

    public HAEAudioLane appendAudioLane() {
        HAEAudioLane lane = new HAEAudioLane();
        lanes.add(lane);
        return lane;
    }

    List<HAEAudioLane> lanes() {
        return lanes;
    }

    public long getStartTime() {
        return 0;
    }

    public long getEndTime() {
        long end = 0;
        for (HAEAudioLane lane : lanes) {
            end = Math.max(end, lane.getEndTime());
        }
        return end;
    }

    public long getDuration() {
        return getEndTime() - getStartTime();
    }

    /** The play position, which cannot pass the end: a timeline whose assets are all removed stands at 0. */
    public long getCurrentTime() {
        currentTime = Math.min(currentTime, getEndTime());
        return currentTime;
    }

    public void setCurrentTime(long time) {
        currentTime = Math.max(0, time);
    }
}
