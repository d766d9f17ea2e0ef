/*
 * Process-wide singleton that tracks which main-list item has its audio player expanded, a copy of
 * that item's VoiceInfo, the playback notification and the broadcast receivers for the
 * notification's buttons. Callers record the expanded item with setCurrentExpandItemView and open
 * or close its player with startShowAnimator and startHideAnimator, which animate alpha and height
 * between 0 and itemExpandedHeight. createNotification builds the notification once and registers
 * the receivers, updatePlayNotification pushes play status and progress in seconds to it, and
 * clearAndInit collapses and pauses the item, drops the references, unregisters the play receiver
 * and deletes notification 100. The receivers read the expanded item at the moment a broadcast
 * arrives.
 */
package com.bravotor.vrd.widget.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.notification.NotificationFactory;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;

public class MainListItemHelpUtils {

    /**
     * Null whenever no item is expanded; every method checks it before use.
     */
    public MainListItemView currentExpandItemView;
    public VoiceInfo currentExpandVoiceInfo;
    /**
     * Pixel size of dimen_120, read once; the player's height when an animation value is 1.
     */
    public final int itemExpandedHeight;
    /**
     * Created lazily by createNotification; while it is null, updatePlayNotification does nothing
     * and clearAndInit skips receiver and notification cleanup.
     */
    public NotificationFactory notificationFactory;
    /**
     * Both receivers are null while unregistered, which createNotification uses to avoid
     * registering twice.
     */
    public BroadcastReceiver playReceiver;
    public BroadcastReceiver stopReceiver;
    /**
     * Kept so that starting a new animation can cancel the one still running.
     */
    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;

    /**
     * Reads resources through VrdApplication, so the application instance must exist before the
     * first getInstance call.
     */
    public MainListItemHelpUtils() {
        itemExpandedHeight = VrdApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_120);
    }

    /**
     * The holder class is initialised on first access, which creates the instance lazily and once,
     * through JVM class initialisation.
     */
    public static MainListItemHelpUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void clearAndInit(boolean isNeedHideLayout) {
        if (currentExpandItemView != null) {
            // True collapses the player with the hide animation; false hides it at once with no
            // animation.
            if (isNeedHideLayout) {
                hideCurrentItem();
            } else {
                currentExpandItemView.getAudioPlayItemView().setVisibility(View.GONE);
            }
            currentExpandItemView.setPlayHide(true);
            // Playback is paused after hiding, so audio stops whichever hiding path was taken.
            currentExpandItemView.getAudioPlayItemView().pauseAudio();
            currentExpandItemView = null;
        }

        if (null != currentExpandVoiceInfo) {
            currentExpandVoiceInfo = null;
        }
        // The play receiver is unregistered and notification 100 deleted only once a notification
        // has been created.
        if (notificationFactory != null) {
            if (playReceiver != null) {
                VrdApplication.getInstance().unregisterReceiver(playReceiver);
                playReceiver = null;
            }
            deleteNotification();
        }
    }

    public void clearEditNameFocus(){
        if(currentExpandItemView != null){
            currentExpandItemView.clearEditNameFocus();
        }
    }

    public void createNotification() {
        LogUtil.i("MainListItemHelpUtils", "showPlayNotification--");
        // The factory is built only on the first call; the initial notification is posted only if
        // an expanded player exists at that moment.
        if (notificationFactory == null) {
            notificationFactory = new NotificationFactory();
            if (currentExpandItemView != null && currentExpandItemView.getAudioPlayItemView() != null) {
                AudioPlayItemView audioPlayItemView = currentExpandItemView.getAudioPlayItemView();
                boolean isPlaying = (audioPlayItemView.getPlayStatus() == 1);
                // The cast binds before the division, so progress is truncated to int and then
                // divided by 1000; for example 65432 becomes 65.
                notificationFactory.createNotification(isPlaying, (int) audioPlayItemView.getPlayProcess() / 1000,
                        100, "notify_channel_id_play");
            }
        }
        // One filter is shared by both registrations below.
        IntentFilter filter = new IntentFilter();
        if (playReceiver == null) {
            playReceiver = new ClickPlayEventReceiver();
            filter.addAction("com.bravotor.vrd.play_notification");
            try {
                // From API 33 the overload with a flag is used, registering with
                // RECEIVER_EXPORTED; older versions use the two-argument form. Registration errors
                // are printed and swallowed.
                if (Build.VERSION.SDK_INT >= 33) {
                    VrdApplication.getInstance().registerReceiver(playReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    VrdApplication.getInstance().registerReceiver(playReceiver, filter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (stopReceiver == null) {
            stopReceiver = new ClickStopPlayEventReceiver();
            // The stop receiver checks the action itself, so it reacts only to return_notification
            // whatever else the filter holds.
            filter.addAction("com.bravotor.vrd.return_notification");
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    VrdApplication.getInstance().registerReceiver(stopReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    VrdApplication.getInstance().registerReceiver(stopReceiver, filter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteNotification() {
        // Id 100 matches the id passed to createNotification.
        NotificationFactory.deleteNotification(100);
    }

    public MainListItemView getCurrentExpandItemView() {
        return currentExpandItemView;
    }

    public VoiceInfo getCurrentExpandVoiceInfo() {
        return currentExpandVoiceInfo;
    }

    public void hideCurrentItem() {
        if (currentExpandItemView != null && currentExpandItemView.getAudioPlayItemView() != null) {
            // Only animates; the item stays recorded as expanded.
            startHideAnimator(currentExpandItemView.getAudioPlayItemView());
        }
    }

    public void pause() {
        if (currentExpandItemView != null) {
            currentExpandItemView.getAudioPlayItemView().pauseAudio();
        }
    }

    public void setCurrentExpandItemView(MainListItemView itemView) {
        currentExpandItemView = itemView;
    }

    public void setCurrentExpandVoiceInfo(VoiceInfo voiceInfo) {
        // Stores a new VoiceInfo filled by copyDateFromOther rather than the caller's object.
        currentExpandVoiceInfo = new VoiceInfo();
        currentExpandVoiceInfo.copyDateFromOther(voiceInfo);
    }

    public void startHideAnimator(final View target) {
        LogUtil.d("HideAnimator", "setPlayingShowAnimator");
        // An already collapsed or hidden player is left alone, so no animation plays from zero
        // height.
        if(target.getHeight() == 0 || target.getVisibility() == View.GONE){
            return;
        }
        if (hideAnimator != null) {
            // cancel runs while the old listeners are still attached, so the previous target's
            // onAnimationCancel sets it GONE before those listeners are removed.
            hideAnimator.cancel();
            hideAnimator.removeAllUpdateListeners();
            hideAnimator.removeAllListeners();
            LogUtil.e("HideAnimator", "cancel mHideAnimator");
        } else {
            LogUtil.e("HideAnimator", "mHideAnimator == null");
        }
        // Runs from 1 to 0 over 300 ms with deceleration; with itemExpandedHeight 240 px, a value
        // of 0.5 sets alpha 0.5 and height 120 px.
        hideAnimator = ValueAnimator.ofFloat(1, 0);
        hideAnimator.setDuration(300);
        hideAnimator.setInterpolator(new DecelerateInterpolator());
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                LogUtil.i("HideAnimator", "onAnimationUpdate = " + value);
                target.setAlpha(value);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = (int) (itemExpandedHeight * value);
                target.setLayoutParams(params);
            }
        });
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //渐变开始透明度为1
                target.setAlpha(1);
                target.setVisibility(View.VISIBLE);
                LogUtil.d("HideAnimator", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha returns to 1 and the view goes GONE, so a later show starts from a known
                // state; a cancel ends the same way.
                target.setAlpha(1);
                target.setVisibility(View.GONE);
                LogUtil.d("HideAnimator", "onAnimationEnd");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                target.setAlpha(1);
                target.setVisibility(View.GONE);
                LogUtil.w("HideAnimator", "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                target.setAlpha(1);
                LogUtil.d("HideAnimator", "onAnimationRepeat");
            }
        });
        hideAnimator.start();
    }

    public void startShowAnimator(final View target) {
        // Unlike the hide animation, there is no early return; it always plays.
        LogUtil.d("MyAnimator", "setPlayingShowAnimator");
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator.removeAllUpdateListeners();
            showAnimator.removeAllListeners();
            LogUtil.e("MyAnimator", "cancel mShowAnimator");
        } else {
            LogUtil.e("MyAnimator", "mShowAnimator == null");
        }
        // Runs from 0 to 1 over 300 ms, so the height grows from 0 to itemExpandedHeight and alpha
        // from transparent to opaque.
        showAnimator = ValueAnimator.ofFloat(0, 1);
        showAnimator.setDuration(300);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                LogUtil.i("MyAnimator", "onAnimationUpdate = " + value);
                target.setAlpha(value);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = (int) (itemExpandedHeight * value);
                target.setLayoutParams(params);
            }
        });
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setAlpha(0);
                // The view is made visible while fully transparent, and the first updates start
                // its height from 0.
                target.setVisibility(View.VISIBLE);
                LogUtil.d("MyAnimator", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The height is left at the last animated value, itemExpandedHeight once the value
                // reaches 1.
                target.setAlpha(1);
                LogUtil.d("MyAnimator", "onAnimationEnd");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show leaves its view visible but transparent at whatever height it
                // had reached.
                target.setAlpha(0);
                LogUtil.w("MyAnimator", "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                target.setAlpha(0);
                LogUtil.d("MyAnimator", "onAnimationRepeat");
            }
        });
        showAnimator.start();
    }

    public void updatePlayNotification() {
        // Does nothing until createNotification has built the factory.
        if (notificationFactory == null) {
            return;
        }
        try {
            if (currentExpandItemView != null && currentExpandItemView.getAudioPlayItemView() != null) {
                AudioPlayItemView audioPlayItemView = currentExpandItemView.getAudioPlayItemView();
                boolean isPlaying = (audioPlayItemView.getPlayStatus() == 1);
                // Status 1 counts as playing; progress is truncated to whole seconds as in
                // createNotification.
                notificationFactory.updateNotification(isPlaying, (int) audioPlayItemView.getPlayProcess() / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class SingletonHolder {
        public static final MainListItemHelpUtils INSTANCE = new MainListItemHelpUtils();
    }

    /**
     * Inner, non-static class, so it reads the singleton's current expanded item each time a
     * broadcast arrives; the play button toggles that player's status.
     */
    public class ClickPlayEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.bravotor.vrd.play_notification".equals(intent.getAction())) {
                LogUtil.i("MainListItemHelpUtils", "onReceive----->PLAY_NOTIFICATION");
                if (currentExpandItemView != null && currentExpandItemView.getAudioPlayItemView() != null) {
                    currentExpandItemView.getAudioPlayItemView().changePlayStatus();
                }
            }
        }
    }

    /**
     * Pauses the player, unregisters the play receiver and removes notification 100; this receiver
     * itself stays registered and its field is unchanged.
     */
    public class ClickStopPlayEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.bravotor.vrd.return_notification".equals(intent.getAction())) {
                LogUtil.i("MainListItemHelpUtils", "onReceive----->PLAY_NOTIFICATION");
                if (currentExpandItemView != null && currentExpandItemView.getAudioPlayItemView() != null) {
                    currentExpandItemView.getAudioPlayItemView().pauseAudio();
                }
                if (playReceiver != null) {
                    VrdApplication.getInstance().unregisterReceiver(playReceiver);
                    playReceiver = null;
                }
                deleteNotification();
            }
        }
    }
}
