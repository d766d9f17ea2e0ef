// Stand-in for the HMS audio editor SDK (not served here): a lane of audio assets in index order.
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HAEAudioLane {
    private final CopyOnWriteArrayList<HAEAudioAsset> assets = new CopyOnWriteArrayList<>();

    public HAEAudioLane() {
    }

    /** Null when the file cannot be read as audio. */
    public HAEAudioAsset appendAudioAsset(String path, long startTime) {
        HAEAudioAsset asset = HAEAudioAsset.forLane(path, startTime, assets);
        if (asset != null) {
            assets.add(asset);
        }
        return asset;
    }

    public List<HAEAsset> getAssets() {
        return new ArrayList<>(assets);
    }

    public HAEAsset getAssetByIndex(int index) {
        return index >= 0 && index < assets.size() ? assets.get(index) : null;
    }

    public void removeAllAssets() {
        assets.clear();
    }

    public boolean removeAsset(int index, boolean isMoveAfter) {
        if (index < 0 || index >= assets.size()) {
            return false;
        }
        assets.remove(index);
        return true;
    }

    /** Replaces the asset with its two parts, cut offset ms after its start: the head at index, the tail at index + 1; the asset object itself keeps its times. */
    public boolean splitAsset(int index, long offset) {
        HAEAudioAsset asset = (HAEAudioAsset) getAssetByIndex(index);
        if (asset == null || offset <= 0 || offset >= asset.getEndTime() - asset.getStartTime()) {
            return false;
        }
        assets.set(index, asset.part(offset, true));
        assets.add(index + 1, asset.part(offset, false));
        return true;
    }

    /** The asset's timeline length becomes its source length / (speed × pitch): pitch resamples as speed does. */
    public boolean changeAssetSpeed(int index, float speed, float pitch) {
        HAEAudioAsset asset = (HAEAudioAsset) getAssetByIndex(index);
        if (asset == null || speed <= 0) {
            return false;
        }
        asset.setSpeed(speed, pitch);
        return true;
    }

    /** Noise reduction is not done here; the flag is accepted. */
    public boolean addAssetReduceNoise(int index, boolean isReduceNoise) {
        return getAssetByIndex(index) != null;
    }

    public long getEndTime() {
        long end = 0;
        for (HAEAsset asset : assets) {
            end = Math.max(end, asset.getEndTime());
        }
        return end;
    }
}
