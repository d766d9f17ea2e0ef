/*
 * Bottom sheet dialog that lists DialogListItemEntity rows and hands the tapped row, with a
 * caller-supplied payload, to a callback. The constructor inflates the layout, picks one of two
 * header bars, binds the list through DialogListItemAdapter, and routes row taps back to
 * onItemClick through RecyclerViewUtil. The same list is both submitted to the adapter and used to
 * look up tapped positions, so the two must stay in step.
 */
package com.bravotor.plat.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.plat.ui.R;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.plat.ui.adapter.DialogListItemAdapter;
import com.bravotor.plat.ui.dialog.callback.ListItemDialogCallback;
import com.bravotor.plat.ui.entity.DialogListItemEntity;
import com.bravotor.plat.ui.utils.RecyclerViewUtil;

import java.util.List;

public class ListItemDialog<T> extends BottomSheetDialog implements View.OnClickListener, RecyclerViewUtil.OnItemClickListener {
    public ConstraintLayout topBarBack;
    public ImageView backIcon;
    public TextView titleBack;

    public ConstraintLayout topBar;
    public TextView title;
    public RecyclerView recyclerView;

    public DialogListItemAdapter adapter;

    public final List<DialogListItemEntity> items;
    public final ListItemDialogCallback<T> callback;
    /**
     * Opaque value passed back unchanged with each selected entity, so callers can tell which
     * target the choice applies to.
     */
    public final T payload;

    public ListItemDialog(Context context, String titleStr, boolean hideTopBar,
                          List<DialogListItemEntity> list, ListItemDialogCallback<T> callback, T payload,
                          int variableId, Class<BaseViewHolder<DialogListItemEntity>> holderClazz) {
        super(context, R.style.BottomSheetDialogTheme);
        // Content must be set before the findViewById calls below, which would otherwise return
        // null.
        this.setContentView(R.layout.dialog_bottom_list);
        this.items = list;
        this.callback = callback;
        this.payload = payload;

        topBarBack = findViewById(R.id.cl_top_bar_back);
        backIcon = findViewById(R.id.iv_back);
        titleBack = findViewById(R.id.tv_title_back);

        topBar = findViewById(R.id.cl_top_bar);
        title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rv_data);

        backIcon.setOnClickListener(this);

        titleBack.setText(titleStr);
        title.setText(titleStr);
        // A true hideTopBar shows the header with the back icon and hides the plain title bar;
        // false does the reverse. Both headers get the same title text.
        if (hideTopBar) {
            topBarBack.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);
        } else {
            topBarBack.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
        }
        adapter = new DialogListItemAdapter(variableId, holderClazz);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.submitList(list);
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(getContext(), recyclerView);
        recyclerViewUtil.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Positions come from the list submitted above, and a null entry is skipped. Without a
        // callback the tap does nothing and the sheet stays open.
        DialogListItemEntity entity = items.get(position);
        if (entity == null) {
            return;
        }
        if (callback != null) {
            callback.onClick(entity, payload);
            dismiss();
        }
    }
}
