/*
 * Dialog with two modes chosen at construction: in rename mode it shows only a rename/cancel
 * panel, otherwise a selectable list of DialogMiddleEntity rows with cancel and OK buttons. In
 * list mode the rows go through DialogMiddleAdapter and taps reach onItemClick via
 * RecyclerViewUtil, which forwards the entity plus a payload to the callback. onCreate then sizes
 * the window as a fraction of the screen, shorter in rename mode.
 */
package com.bravotor.plat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.plat.ui.R;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.plat.ui.adapter.DialogMiddleAdapter;
import com.bravotor.plat.ui.dialog.callback.ListMiddleDialogCallback;
import com.bravotor.plat.ui.entity.DialogMiddleEntity;
import com.bravotor.plat.ui.utils.RecyclerViewUtil;

import java.util.List;

public class ListMiddleDialog<T> extends Dialog implements View.OnClickListener, RecyclerViewUtil.OnItemClickListener {
    public TextView title;
    public ConstraintLayout subLayout;
    public ConstraintLayout renameLayout;
    public TextView subCancel;
    public TextView subOk;
    public TextView renameText;
    public TextView renameCancel;
    public RecyclerView recyclerView;

    /**
     * Stays null in rename mode, since the adapter is only built for the list layout.
     */
    public DialogMiddleAdapter adapter;

    /**
     * Kept so onCreate can pick the window size after construction.
     */
    public final Boolean renameMode;
    public final List<DialogMiddleEntity> items;
    public final ListMiddleDialogCallback<T> callback;
    public final T payload;

    public ListMiddleDialog(Context context, String titleStr, boolean renameMode,
                            List<DialogMiddleEntity> list, ListMiddleDialogCallback<T> callback, T payload,
                            int variableId, Class<BaseViewHolder<DialogMiddleEntity>> holderClazz) {
        super(context, R.style.BottomSheetDialogTheme);
        this.setContentView(R.layout.dialog_botton_middle_list);
        this.renameMode = renameMode;
        this.items = list;
        this.payload = payload;
        this.callback = callback;

        title = findViewById(R.id.tv_mTitle);
        subLayout = findViewById(R.id.cl_sub);
        renameLayout = findViewById(R.id.cl_rename);

        subCancel = findViewById(R.id.TV_sub_cancel);
        subOk = findViewById(R.id.TV_sub_ok);

        renameText = findViewById(R.id.TV_rename);
        renameCancel = findViewById(R.id.TV_rename_cancel);

        recyclerView = findViewById(R.id.RV_subject);

        subCancel.setOnClickListener(this);
        subOk.setOnClickListener(this);
        renameText.setOnClickListener(this);
        renameCancel.setOnClickListener(this);

        title.setText(titleStr);

        // In rename mode the list is never bound and no item listener is registered, so
        // onItemClick can only fire in list mode.
        if (renameMode) {
            renameLayout.setVisibility(View.VISIBLE);
            subLayout.setVisibility(View.GONE);
        } else {
            renameLayout.setVisibility(View.GONE);
            subLayout.setVisibility(View.VISIBLE);
            adapter = new DialogMiddleAdapter(variableId, holderClazz);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.submitList(list);
            RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(getContext(), recyclerView);
            recyclerViewUtil.setOnItemClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Both cancel views dismiss the dialog; no other view id is handled here.
        if (view.getId() == R.id.TV_sub_cancel || view.getId() == R.id.TV_rename_cancel) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is sized from the default display in pixels: on a 1080x2400 screen rename
        // mode gives 842 wide by 720 high (0.78 x 1080 = 842.4 truncated, 0.30 x 2400), while list
        // mode gives 842 by 1080 (0.45 x 2400).
        if (renameMode) {
            Display display = this.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
            Point size = new Point();
            display.getSize(size);
            p.height = (int) (size.y * 0.30);
            p.width = (int) (size.x * 0.78);
            this.getWindow().setAttributes(p);
        } else {
            Display display = this.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
            Point size = new Point();
            display.getSize(size);
            p.height = (int) (size.y * 0.45);
            p.width = (int) (size.x * 0.78);
            this.getWindow().setAttributes(p);
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Unlike ListItemDialog, a tap here leaves the dialog open, so several taps can each reach
        // the callback; a null entry or null callback makes the tap a no-op.
        DialogMiddleEntity entity = items.get(position);
        if (entity == null) {
            return;
        }
        if (callback != null) {
            callback.onClick(entity, payload);
        }
    }
}
