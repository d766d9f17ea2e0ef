/*
 * Lets a fragment ask its host to start an offline meeting, continue a recording, launch result
 * launchers with none, one or two parameters, or toggle bottom navigation.
 */
package com.bravotor.vrd.ui.main;

import androidx.annotation.NonNull;

import com.bravotor.db.bean.VoiceInfo;

public interface FragmentCallback {
    public void startOfflineMeeting();

    <I> boolean onLaunchResultLauncher(@NonNull String action, @NonNull I param);

    void onClickContinue(VoiceInfo voiceRecorderInfo);

    <I> boolean onLaunchResultLauncher(@NonNull String action, @NonNull I param1, @NonNull I param2);

    void onLaunchResultLauncher(@NonNull String action);

    void setBottomNavigationVisibility(boolean isVisible);
}
