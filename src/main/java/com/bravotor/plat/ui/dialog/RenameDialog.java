/*
 * Dialog offering rename and cancel actions; each tap is reported to a RenameListener as a numeric
 * code and the dialog does not dismiss itself, leaving that to the listener's owner. onCreate
 * sizes the window to 78% of the screen width and 30% of its height.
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

import com.bravotor.plat.ui.R;

public class RenameDialog extends Dialog implements View.OnClickListener {
    public TextView cancelView;
    public TextView renameView;
    public final RenameListener listener;

    public interface RenameListener {
        // 1: cancel, 2: rename
        void RenameCallBack(int position);
    }

    public RenameDialog(Context context, RenameListener listener) {
        super(context, R.style.BottomSheetDialogTheme);
        // Views are wired before the listener is assigned, which works because the listener is
        // read only when a click arrives.
        init();
        initView();
        this.listener = listener;
    }

    public void init() {
        this.setContentView(getLayoutInflater().inflate(R.layout.dialog_botton_rename, null));
    }

    public void initView() {
        renameView = findViewById(R.id.IV_rename);
        cancelView = findViewById(R.id.IV_cancel);
        renameView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.IV_cancel) {
            listener.RenameCallBack(1);
        } else if (view.getId() == R.id.IV_rename) {
            listener.RenameCallBack(2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For example, a 1080x2400 pixel display gives an 842 by 720 window, the products being
        // truncated to int.
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        display.getSize(size);
        p.height = (int) (size.y * 0.30);
        p.width = (int) (size.x * 0.78);
        this.getWindow().setAttributes(p);
    }


}
