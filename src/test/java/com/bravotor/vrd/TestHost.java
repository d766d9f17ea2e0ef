package com.bravotor.vrd;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.communication.provider.CommunicationInitializeProvider;
import com.bravotor.recorder.service.RecordService;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.dialog.VoiceRecordDialog;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.bravotor.vrd.ui.main.activity.SplashActivity;
import com.bravotor.vrd.widget.main.MainListItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests (HOST-NOTES.md): start the app as the launcher does, a paced
 * microphone, the permission answer, the system delivering started services, and time passing.
 */
public final class TestHost {
    public static final int TONE_HZ = 440;

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final List<Activity> opened = new ArrayList<>();

    /** The main-list count when the app's receivers last handled a "com.bravotor.updateVoiceInfo". */
    private static long rowsAtUpdate;

    static {
        // delivered in the same main-looper message as home's own receiver, so home has handled it too
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rowsAtUpdate = VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount();
            }
        }, new IntentFilter("com.bravotor.updateVoiceInfo"));
    }

    private TestHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does, follows it to the home screen and closes what home opens over itself. */
    public static HomeActivity startApp() {
        services.clear();
        // Robolectric keeps the process's singletons between tests: a new install has no recordings,
        // a new process no activities (a night-mode change would recreate them), no recording running
        // and a new business engine
        opened.forEach(Activity::finish);
        opened.clear();
        RecordService.cancelRecordFromOutside();
        VoiceInfoDaoUtilsStore.getInstance().getScanDaoUtils().deleteAll();
        BusinessLogicManager.getInstance().localApi = null;
        Robolectric.setupContentProvider(CommunicationInitializeProvider.class, "com.bravotor.voicerecorder.communication.init");
        Activity activity = open(new Intent(app(), SplashActivity.class));
        while (!(activity instanceof HomeActivity)) {
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
            activity = open(next[0]);
        }
        pass(500);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the user backs out of what opened over home
        }
        return (HomeActivity) activity;
    }

    /** Opens the activity an intent names or resolves to, as the system does when the app starts it. */
    public static Activity open(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            opened.add(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started (waiting for it), opened. */
    public static Activity nextActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return open(next[0]);
    }

    /** The first view under root of that class that passes the test, or null. */
    public static <V extends View> V find(View root, Class<V> cls, Predicate<V> test) {
        if (cls.isInstance(root) && test.test(cls.cast(root))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), cls, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's tap on the text shown under root: the nearest clickable view that holds it is clicked. */
    public static void tap(View root, String text) {
        View view = find(root, TextView.class, t -> t.getVisibility() == View.VISIBLE && text.contentEquals(t.getText()));
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Where a view's centre lies in another view's coordinates, both in one window. */
    public static float[] centre(View view, View in) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        in.getLocationInWindow(origin);
        return new float[]{at[0] - origin[0] + view.getWidth() / 2f, at[1] - origin[1] + view.getHeight() / 2f};
    }

    /** A finger on a view: down at the first (x, y) pair, moved through the next ones, up at the last. */
    public static void touch(View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
    }

    /** A finger's tap on a view's centre, sent to a view that holds it. */
    public static void tapCentre(View view, View in) {
        float[] at = centre(view, in);
        touch(in, at[0], at[1], at[0], at[1]);
    }

    /** The user's tap on a button of a notification or a widget. */
    public static void press(RemoteViews views, int id) {
        views.apply(app(), null).findViewById(id).performClick();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The list row that shows a recording. */
    public static MainListItemView row(Activity activity, String title) {
        return find(activity.getWindow().getDecorView(), MainListItemView.class,
                row -> row.voiceInfo != null && title.equals(row.voiceInfo.getTitle()));
    }

    /** Waits for the row of a recording, taps it, then its more button, and returns the menu sheet. */
    public static Dialog menu(Activity activity, String title) {
        waitFor(() -> row(activity, title) != null);
        row(activity, title).findViewById(R.id.rl_info).performClick();
        View more = row(activity, title).findViewById(R.id.iv_more);
        assertTrue("more is shown once the row is tapped", more.isShown());
        more.performClick();
        return latestDialog();
    }

    /** Chooses a value in one of the Me tab's list settings (format, sample rate, dark mode, ...). */
    public static void meSetting(HomeActivity home, int row, int value) {
        home.findViewById(R.id.ll_main_me).performClick();
        home.findViewById(row).performClick();
        tap(latestDialog().getWindow().getDecorView(), home.getString(value));
    }

    public static void microphonePermission(boolean granted) {
        if (granted) {
            shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
    }

    /** The user's answer to the app's last permission request. */
    public static void answerPermission(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * A microphone that hears a TONE_HZ sine, silent from/to the given pairs of ms of its own time,
     * delivered in real time.
     */
    public static void microphone(long... silentMs) {
        // Robolectric asks the provider on every read: one source per recorder keeps its clock.
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            final int rate = record.getSampleRate();
            final int channels = record.getChannelCount();
            long frames;
            long start;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                size -= size % channels;
                for (int i = 0; i < size; i += channels) {
                    short sample = sample(frames++);
                    for (int c = 0; c < channels; c++) {
                        data[offset + i + c] = sample;
                    }
                }
                pace();
                return size;
            }

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                size -= size % (2 * channels);
                for (int i = 0; i < size; i += 2 * channels) {
                    short sample = sample(frames++);
                    for (int c = 0; c < 2 * channels; c += 2) {
                        data[offset + i + c] = (byte) sample;
                        data[offset + i + c + 1] = (byte) (sample >> 8);
                    }
                }
                pace();
                return size;
            }

            short sample(long frame) {
                long ms = frame * 1000 / rate;
                for (int i = 0; i + 1 < silentMs.length; i += 2) {
                    if (ms >= silentMs[i] && ms < silentMs[i + 1]) {
                        return 0;
                    }
                }
                return (short) (10000 * Math.sin(2 * Math.PI * TONE_HZ * frame / rate));
            }

            void pace() {
                if (start == 0) {
                    start = System.nanoTime();
                }
                long sleep = (start + frames * 1_000_000_000L / rate - System.nanoTime()) / 1_000_000;
                if (sleep > 0) {
                    try {
                        Thread.sleep(sleep);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }));
    }

    /** Taps the home screen's record button and waits until the recording runs; returns its sheet. */
    public static VoiceRecordDialog startRecording(HomeActivity home) {
        home.findViewById(R.id.fab_record).performClick();
        waitFor(() -> home.voiceRecordDialog != null && home.voiceRecordDialog.isShowing()
                && RecorderHelper.getInstance().getRecordingStatus() == RecorderHelper.RecordStatus.RECORDING_INIT);
        return home.voiceRecordDialog;
    }

    /** Waits until the recorder is in that status (RecorderHelper.RecordStatus). */
    public static void waitForStatus(int status) {
        waitFor(() -> RecorderHelper.getInstance().getRecordingStatus() == status);
    }

    /**
     * Called right after the stop, before the main looper runs: waits until the recording in hand is
     * saved and the app has handled the save's broadcast (a late one lets go of the next record
     * sheet); returns its row.
     */
    public static VoiceInfo saved(long rowsBefore) {
        rowsAtUpdate = -1;
        waitFor(() -> rowsAtUpdate > rowsBefore && !RecorderHelper.getInstance().isInRecording());
        return VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(3).get(0);
    }

    /** Records for ms from the record button and stops with it (the collapsed sheet's stop); returns the row. */
    public static VoiceInfo record(HomeActivity home, long ms) {
        long rows = VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount();
        VoiceRecordDialog dialog = startRecording(home);
        pass(ms);
        dialog.findViewById(R.id.btn_record).performClick();
        return saved(rows);
    }

    /** Lets ms of time pass for the app's threads and its main looper. */
    public static void pass(long ms) {
        long end = System.nanoTime() + ms * 1_000_000;
        waitFor(() -> System.nanoTime() >= end);
    }

    /**
     * Runs the main looper and delivers started services, keeping the looper's clock with the real
     * one, until the condition holds (at most 20 s).
     */
    public static void waitFor(BooleanSupplier condition) {
        long last = System.nanoTime();
        long end = last + 20_000_000_000L;
        while (true) {
            deliverServices();
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", now < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An audio file's format and length: MP3 decoded by jump3r, then the WAV header read. */
    public static final class Sound {
        public int rate;
        public int channels;
        public long ms;

        public Sound(File file) throws IOException {
            if (file.getName().endsWith(".mp3")) {
                File wav = File.createTempFile("decoded", ".wav");
                assertEquals(0, new de.sciss.jump3r.Main().run(new String[]{"--silent", "--decode", file.getPath(), wav.getPath()}));
                file = wav;
            }
            ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = 1;
            for (int at = 12; at + 8 <= data.limit(); at += 8 + data.getInt(at + 4)) {
                String chunk = new String(data.array(), at, 4, StandardCharsets.US_ASCII);
                if (chunk.equals("fmt ")) {
                    channels = data.getShort(at + 10);
                    rate = data.getInt(at + 12);
                    byteRate = data.getInt(at + 16);
                } else if (chunk.equals("data")) {
                    ms = Math.min(data.getInt(at + 4), data.limit() - at - 8) * 1000L / byteRate;
                    return;
                }
            }
            throw new AssertionError("no WAV data in " + file);
        }
    }

    /** Starts each service the app asked for, as the system does: created once, then a start command per request. */
    private static void deliverServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
                name = info.serviceInfo.name;
            }
            ServiceController<? extends Service> service = services.get(name);
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                if (service != null) {
                    service.destroy();
                }
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }
}
