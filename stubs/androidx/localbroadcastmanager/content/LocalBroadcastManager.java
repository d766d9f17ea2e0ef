// Stand-in for AndroidX LocalBroadcastManager (not served here): delivers intents to the receivers
// registered in this process whose filters match, on the main looper.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Object[]> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        appContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.removeIf(entry -> entry[0] == receiver);
        }
    }

    private ArrayList<BroadcastReceiver> matching(Intent intent) {
        ArrayList<BroadcastReceiver> found = new ArrayList<>();
        synchronized (receivers) {
            for (Object[] entry : receivers) {
                IntentFilter filter = (IntentFilter) entry[1];
                if (filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    found.add((BroadcastReceiver) entry[0]);
                }
            }
        }
        return found;
    }

    public boolean sendBroadcast(final Intent intent) {
        final ArrayList<BroadcastReceiver> found = matching(intent);
        if (found.isEmpty()) {
            return false;
        }
        handler.post(() -> deliver(found, intent));
        return true;
    }

    private void deliver(ArrayList<BroadcastReceiver> found, Intent intent) {
        for (BroadcastReceiver receiver : found) {
            receiver.onReceive(appContext, intent);
        }
    }
}
