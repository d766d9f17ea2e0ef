/*
 * Shows a bottom sheet listing sort choices for one sort setting, named by sortKey. The
 * constructor reads the stored sort value for that key, and SortTypeItemAdder turns each
 * SORT_TYPE_TITLE_MAP entry into a list item. The items go to a DialogAdapter. A row tap marks
 * that row, saves its value under the same key, notifies the listener and closes the sheet shortly
 * after.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.DialogAdapter;
import com.bravotor.vrd.entity.DialogItemEntity;

import java.util.ArrayList;

public class SelectSortTypeDialog extends BottomSheetDialog implements DialogAdapter.OnClickListener {
    /**
     * A no-argument Handler is bound to the constructing thread's Looper; it is only used for the
     * delayed dismiss.
     */
    public final Handler handler = new Handler();
    public static final int defaultPosition = 0;
    public SelectSortTypeListener listener;
    /**
     * Both the preference key and the second argument to the listener, so one listener can serve
     * several sort lists.
     */
    public final String sortKey;

    public RecyclerView recyclerView;
    public DialogAdapter adapter;
    /**
     * Holds DialogItemEntity objects; onClick casts each element back.
     */
    public ArrayList items;

    public SelectSortTypeDialog(Context context, String type) {
        super(context, R.style.BottomSheetDialogStyle);
        this.sortKey = type;
        View view = LayoutInflater.from(context).inflate(R.layout.sort_select_dialog, null);
        setContentView(view);
        recyclerView = findViewById(io.noties.markwon.R.id.list_item);
        adapter = new DialogAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        // The stored value is read before the items are built so the adder can mark the current
        // choice.
        int sortPosition = SettingUtils.getSortByPos(sortKey);
        items = new ArrayList<>();
        SettingUtils.SORT_TYPE_TITLE_MAP.forEach(new SortTypeItemAdder(this, sortPosition));
        adapter.submitList(items);
    }

    @Override
    public void onClick(View v, int position) {
        // A position inside the list gets the enabled image and the rest get the disabled one. A
        // position outside the list leaves every row disabled and stores nothing.
        for (int i = 0; i < items.size(); i++) {
            DialogItemEntity item = (DialogItemEntity) items.get(i);
            if (i == position) {
                item.setImg(R.drawable.ic_choose_enable);
                int sortTypeValue = item.getValue();
                // The item's own value is saved, not the row index, so list order and stored sort
                // codes are independent.
                SettingUtils.setSortByPos(sortKey, sortTypeValue);
                if (listener != null) {
                    listener.updateSortType(item.getValue(), sortKey);
                }
            } else {
                item.setImg(R.drawable.ic_choose_unable);
            }
        }
        // The whole list is redrawn because any row's image may have changed.
        adapter.notifyDataSetChanged();
        // 延迟关闭弹窗
        handler.postDelayed(this::dismiss, 200L);
    }

    public void setListener(SelectSortTypeListener listener) {
        this.listener=listener;
    }

    public interface SelectSortTypeListener {

        void updateSortType(int type, String sortType);

    }


}
