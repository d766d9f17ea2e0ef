// Stand-in for AndroidX ListAdapter (not served here): keeps the submitted list and tells its
// RecyclerView what changed, using the DiffUtil.ItemCallback (common head and tail kept, the middle
// removed and inserted, kept items rebound when their contents differ).
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> list;
    private List<T> readOnly = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(List<T> list) {
        submitList(list, null);
    }

    public void submitList(final List<T> newList, final Runnable commitCallback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> submitList(newList, commitCallback));
            return;
        }
        if (newList != list) {
            List<T> previous = readOnly;
            list = newList;
            readOnly = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
            dispatch(previous, readOnly);
            onCurrentListChanged(previous, readOnly);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    private void dispatch(List<T> old, List<T> now) {
        int head = 0;
        while (head < old.size() && head < now.size() && diffCallback.areItemsTheSame(old.get(head), now.get(head))) {
            head++;
        }
        int tail = 0;
        while (tail < old.size() - head && tail < now.size() - head
                && diffCallback.areItemsTheSame(old.get(old.size() - 1 - tail), now.get(now.size() - 1 - tail))) {
            tail++;
        }
        for (int i = 0; i < head; i++) {
            changed(old.get(i), now.get(i), i);
        }
        int removed = old.size() - head - tail;
        int inserted = now.size() - head - tail;
        if (removed > 0) {
            notifyItemRangeRemoved(head, removed);
        }
        if (inserted > 0) {
            notifyItemRangeInserted(head, inserted);
        }
        for (int k = 0; k < tail; k++) {
            changed(old.get(old.size() - tail + k), now.get(now.size() - tail + k), now.size() - tail + k);
        }
    }

    private void changed(T oldItem, T newItem, int position) {
        if (!diffCallback.areContentsTheSame(oldItem, newItem)) {
            notifyItemChanged(position, diffCallback.getChangePayload(oldItem, newItem));
        }
    }

    public List<T> getCurrentList() {
        return readOnly;
    }

    protected T getItem(int position) {
        return readOnly.get(position);
    }

    @Override
    public int getItemCount() {
        return readOnly.size();
    }

    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
    }
}
