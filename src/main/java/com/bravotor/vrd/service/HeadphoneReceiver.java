/*
 * Receives headset plug and Bluetooth link broadcasts and only writes log lines; it keeps no state
 * and notifies no other code.
 */
package com.bravotor.vrd.service;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravotor.util.log.LogUtil;

public class HeadphoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;

        switch (intent.getAction()) {
            case Intent.ACTION_HEADSET_PLUG:
                // The state extra defaults to -1 when absent, and any value other than 0 or 1 logs
                // nothing.
                int state = intent.getIntExtra("state", -1);
                if (state == 0) {
                    LogUtil.d("HeadphoneReceiver", "Headset or Bluetooth headset unplugged");
                } else if (state == 1) {
                    LogUtil.d("HeadphoneReceiver", "Headset or Bluetooth headset plugged in");
                }
                break;
            // Connect and disconnect events are logged for every Bluetooth device, without
            // checking what kind of device it is.
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                LogUtil.d("HeadphoneReceiver", "ACTION_ACL_CONNECTED");
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                LogUtil.d("HeadphoneReceiver", "ACTION_ACL_DISCONNECTED");
                break;

        }
    }
}
