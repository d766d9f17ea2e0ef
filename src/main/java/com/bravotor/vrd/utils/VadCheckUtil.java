/*
 * Estimates whether a recording contains speech by running WebRTC voice activity detection over
 * its raw samples. voiceCheck skips a fixed 44-byte header, feeds whole frames to the detector and
 * compares the percentage of speech frames against the threshold from SettingConfigUtil. An empty
 * path or a missing file counts as speech, while any exception counts as no speech.
 */
package com.bravotor.vrd.utils;

import android.text.TextUtils;

import com.konovalov.vad.webrtc.VadWebRTC;
import com.konovalov.vad.webrtc.config.FrameSize;
import com.konovalov.vad.webrtc.config.Mode;
import com.konovalov.vad.webrtc.config.SampleRate;
import com.bravotor.plat.communication.util.SettingConfigUtil;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;

public class VadCheckUtil {
    public final static String TAG = "VadCheckUtil";

    public static boolean voiceCheck(String filePath) {
        try {
            File file = new File(filePath);
            if (TextUtils.isEmpty(filePath) || !file.exists()) {
                return true;
            }

            // 初始化VAD引擎
            try (VadWebRTC vad = new VadWebRTC(
                    SampleRate.SAMPLE_RATE_16K, // 采样率16kHz
                    FrameSize.FRAME_SIZE_480, // 每帧480个采样
                    Mode.VERY_AGGRESSIVE,       // 最高灵敏度模式
                    300,                        // 语音触发阈值
                    50                          // 静音触发阈值
            );
                 FileInputStream fis = new FileInputStream(file)) {

                // 跳过 WAV 头部 44 字节
                fis.skip(44);

                // Samples are treated as 16-bit, two bytes each, so a 480-sample frame is 960
                // bytes.
                int bytesPerFrame = vad.getFrameSize().getValue() * 2; // 每帧字节数
                byte[] buffer = new byte[bytesPerFrame];

                int totalFrames = 0;  // 总帧数
                int speechFrames = 0; // 语音帧数

                // 逐帧读取并检测
                while (fis.read(buffer) == bytesPerFrame) {
                    totalFrames++;
                    if (vad.isSpeech(buffer)) {
                        speechFrames++;
                    }
                }

                // 计算语音比例
                float speechRatio = (speechFrames * 100.0f) / totalFrames;
                LogUtil.d(TAG, "总帧数: " + totalFrames + "，语音帧数: " + speechFrames + ", 语音比例: " + speechRatio);

                return speechRatio > SettingConfigUtil.getVadCheckScope();
            } catch (Exception e) {
                LogUtil.e(TAG, "voiceCheck error:", e);
                return false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "voiceCheck error:", e);
            return false;
        }
    }
}
