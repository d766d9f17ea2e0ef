/*
 * Bottom sheet with two rows, style and content; a tap dismisses the sheet and passes 1 or 2 to
 * the callback given at construction.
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
 * Edit页面的底部弹窗
 */
public class EditDialog extends BottomSheetDialog implements View.OnClickListener {

    public LinearLayout styleLayout;
    public LinearLayout contentLayout;
    public View contentView;

    public final EditClickCallback callback;

    public EditDialog(Context context, EditClickCallback callback) {
        super(context, R.style.BottomSheetDialogTheme);
        this.callback  = callback;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_button_edit, null);
        setContentView            (contentView);
        // getParent is non-null only after setContentView; making that container transparent lets
        // the layout's own background show.
        View parent = (View)contentView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        styleLayout      = findViewById(R.id.layout_style);
        contentLayout    = findViewById(R.id.layout_content);
        styleLayout      .setOnClickListener(this);
        contentLayout    .setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Style reports 1 and content reports 2; taps on other views do nothing. The sheet is
        // dismissed before the callback runs.
        if(v.getId() == R.id.layout_style){
            this.dismiss();
            callback.onClick(1);
        }
        else if(v.getId() == R.id.layout_content){
            this.dismiss();
            callback.onClick(2);
        }
    }


    /**
     * Receives 1 for style or 2 for content.
     */
    public interface EditClickCallback {
        void onClick(int which);
    }
}
