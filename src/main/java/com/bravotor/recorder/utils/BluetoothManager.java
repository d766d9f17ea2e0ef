/*
 * Starts routing audio over a Bluetooth SCO link through the system AudioManager, first stopping
 * any link that is already on. A null context makes it return at once, and any exception from the
 * audio service is printed and swallowed, so callers get no failure signal.
 */
package com.bravotor.recorder.utils;

import android.content.Context;
import android.media.AudioManager;

import com.bravotor.util.log.LogUtil;

public class BluetoothManager {
    public static void startBluetoothSco(Context cx) {
        if (cx == null) {
            return;
        }
        try {
            AudioManager mAudioManager = (AudioManager) cx.getSystemService(Context.AUDIO_SERVICE);
            // Returns early when the platform reports that SCO cannot be used outside a phone
            // call, so no start is attempted.
            if (!mAudioManager.isBluetoothScoAvailableOffCall()) {
                LogUtil.i("BluetoothManager", "1蓝牙不可用");
                return;
            }
            //设备支持蓝牙SCO方式传输音频信号
            if (mAudioManager.isBluetoothScoOn()) {
                // Stopping an active link first means startBluetoothSco is always issued from a
                // stopped state.
                mAudioManager.stopBluetoothSco();
                LogUtil.i("BluetoothManager", "1mAudioManager.stopBluetoothSco()");
            }
            LogUtil.i("BluetoothManager", "1startBluetoothSco");
            mAudioManager.startBluetoothSco();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
