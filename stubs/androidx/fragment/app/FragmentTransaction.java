// Stand-in for AndroidX FragmentTransaction (not served here): add/replace/remove/show/hide, run on commit.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class FragmentTransaction {

    private static final int ADD = 1;
    private static final int REPLACE = 2;
    private static final int REMOVE = 3;
    private static final int HIDE = 4;
    private static final int SHOW = 5;

    private final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    private FragmentTransaction op(int cmd, Fragment fragment, int containerId, String tag) {
        ops.add(new Object[]{cmd, fragment, containerId, tag});
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, fragment, 0, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, fragment, containerViewId, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return op(REPLACE, fragment, containerViewId, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, fragment, 0, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, fragment, 0, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, fragment, 0, null);
    }

    public int commit() {
        manager.enqueue(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    void run() {
        for (Object[] op : ops) {
            int cmd = (Integer) op[0];
            Fragment f = (Fragment) op[1];
            int containerId = (Integer) op[2];
            String tag = (String) op[3];
            switch (cmd) {
                case REPLACE:
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old.containerId == containerId && old != f) {
                            remove(old, manager);
                        }
                    }
                    // fall through
                case ADD:
                    f.containerId = containerId;
                    if (tag != null) {
                        f.tag = tag;
                    }
                    if (!manager.added.contains(f)) {
                        manager.added.add(f);
                    }
                    manager.moveToState(f, manager.state);
                    break;
                case REMOVE:
                    remove(f, manager);
                    break;
                case HIDE:
                case SHOW:
                    boolean hide = cmd == HIDE;
                    if (f.hidden != hide) {
                        f.hidden = hide;
                        if (f.view != null) {
                            f.view.setVisibility(hide ? View.GONE : View.VISIBLE);
                        }
                        f.onHiddenChanged(hide);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void remove(Fragment f, FragmentManager manager) {
        if (manager.added.remove(f)) {
            manager.moveToState(f, Fragment.INITIALIZING);
        }
    }
}
