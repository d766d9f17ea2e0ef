/*
 * Bottom sheet offering five actions on an item; tapping a row closes the sheet and reports one
 * int code to the callback given at construction. All row lookups and listener wiring happen in
 * the constructor, after the layout has been set as content.
 */
package com.bravotor.plat.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.plat.ui.R;

/**
 * APP页面的底部弹窗
 */
public class AppDialog extends BottomSheetDialog implements View.OnClickListener {

    public LinearLayout shareLayout;
    public LinearLayout saveLayout;
    public LinearLayout renameLayout;
    public LinearLayout changeCoverLayout;
    public LinearLayout deleteLayout;
    public View contentView;

    public final AppClickCallback callback;

    public AppDialog(Context context, AppClickCallback callback) {
        super(context, R.style.BottomSheetDialogTheme);
        this.callback  = callback;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_button_app, null);
        setContentView            (contentView);
        // The parent exists only once setContentView has attached the layout, so this must follow
        // it; clearing the container's background leaves only the inflated layout's own background
        // visible.
        View parent = (View)contentView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        shareLayout       = findViewById(R.id.layout_share);
        saveLayout        = findViewById(R.id.layout_save);
        renameLayout      = findViewById(R.id.layout_rename);
        changeCoverLayout = findViewById(R.id.layout_changeCover);
        deleteLayout      = findViewById(R.id.layout_delete);
        shareLayout      .setOnClickListener(this);
        saveLayout       .setOnClickListener(this);
        renameLayout     .setOnClickListener(this);
        changeCoverLayout.setOnClickListener(this);
        deleteLayout     .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes are fixed by row: share 1, save 2, rename 3, change cover 4, delete 5; any other
        // view id is ignored. The sheet is dismissed before the callback runs, so the callback
        // acts while the sheet is already closing.
        if(v.getId() == R.id.layout_share){
            this.dismiss();
            callback.onClick(1);
        }
        else if(v.getId() == R.id.layout_save){
            this.dismiss();
            callback.onClick(2);
        }
        else if(v.getId() == R.id.layout_rename){
            this.dismiss();
            callback.onClick(3);
        }
        else if(v.getId() == R.id.layout_changeCover){
            this.dismiss();
            callback.onClick(4);
        }
        else if(v.getId() == R.id.layout_delete){
            this.dismiss();
            callback.onClick(5);
        }
    }

    /**
     * Receives the row code 1 to 5 described in onClick.
     */
    public interface AppClickCallback {
        void onClick(int which);
    }
}
