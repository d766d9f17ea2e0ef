/*
 * Walks the app under Robolectric from its launcher activity through up to five screens, with
 * StandInServer running, and reports each screen as console text and a PNG. start() builds each
 * activity and then calls settle() to let the main looper and background threads run. It then
 * calls show() to lay out, read and draw the window, with visibleText() collecting the text. The
 * next intent the application shadow recorded decides the following screen. The walk ends when
 * nothing was started, when the started intent names no component, or after the fifth screen.
 */
package com.bravotor.vrd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravotor.plat.communication.provider.CommunicationInitializeProvider;
import com.bravotor.server.StandInServer;
import com.bravotor.vrd.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (README: mvn -B test -Dtest=Launcher) with the stand-in for its
 * servers: the launcher activity, then
 * each activity it starts until the home screen; prints each screen's visible text and writes
 * a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // The app's servers: a local stand-in, reached through the bravotor.server setting.
        StandInServer.start();
        // Android creates the manifest's providers before the application's onCreate; Robolectric does not.
        Robolectric.setupContentProvider(CommunicationInitializeProvider.class, "com.bravotor.voicerecorder.communication.init");
        // setup() takes the activity through create, start and resume, so the splash screen runs
        // its own start-up logic before the loop.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cap of 5 ends the walk even if screens keep starting further activities.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            settle();
            show(activity, screen);
            // This takes the oldest started intent not yet taken. If one screen started several
            // activities, the later ones are followed on later rounds.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without an explicit component stops the walk instead of being resolved.
            // The intent itself is passed to buildActivity so its extras reach the new screen.
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Runs 20 rounds. Each round advances the paused main looper by 100 ms and runs what fell due,
     * then sleeps 20 ms so other threads can post results. In total that is 2 s of looper time for
     * about 0.4 s of wall time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The window has no display to size it, so the decor view is measured and laid out at exactly
     * 1080x1920 before it is read and drawn into a bitmap of that size. For screen 1 showing
     * SplashActivity, the name is "1-SplashActivity", printed as "== 1-SplashActivity" and saved
     * as target/screens/1-SplashActivity.png.
     */
    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        String name = screen + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name + "\n" + text);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory. The result is ignored, so an existing
        // directory is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE prunes its whole subtree, and
     * empty TextViews are skipped. Buttons and EditTexts are TextViews, so their text counts too.
     * Only each view's own visibility flag is checked, not clipping or position.
     */
    private static void visibleText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
