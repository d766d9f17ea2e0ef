// Stand-in for AndroidX FragmentManager (not served here): keeps the added fragments of an activity
// (or of a parent fragment), runs transactions and moves fragments to the host's lifecycle state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the added fragments, runs queued transactions on the main looper, and steps each fragment
 * one state at a time to the host's state, in reverse add order when the target is below RESUMED.
 * A nested executePendingTransactions call made while transactions are running returns quietly
 * here, whereas AndroidX throws an IllegalStateException.
 */
public class FragmentManager {

    final FragmentActivity hostActivity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    int state = Fragment.INITIALIZING;
    private boolean executing;

    FragmentManager(FragmentActivity hostActivity, Fragment parent) {
        this.hostActivity = hostActivity;
        this.parent = parent;
    }

    FragmentActivity activity() {
        return parent != null ? parent.activity : hostActivity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (tag != null && tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        execPendingActions();
        return any;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        handler.post(this::execPendingActions);
    }

    void execPendingActions() {
        if (executing) {
            return;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
    }

    void dispatchState(int level) {
        execPendingActions();
        state = level;
        ArrayList<Fragment> list = new ArrayList<>(added);
        if (level < Fragment.RESUMED) {
            Collections.reverse(list);
        }
        for (Fragment f : list) {
            moveToState(f, level);
        }
        if (level == Fragment.INITIALIZING) {
            added.clear();
        }
    }

    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.performAttach(this);
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.performDestroy();
                    break;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) {
            return null;
        }
        View host = parent != null ? parent.getView() : null;
        View container = host != null ? host.findViewById(f.containerId) : activity().findViewById(f.containerId);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) container;
    }
}
