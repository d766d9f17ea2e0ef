/*
 * Shows a permission prompt with allow and cancel actions, sized to a fixed fraction of the
 * screen, and reports the choice as PERMISSIONS_ALLOW or PERMISSIONS_CANCEL. The public
 * constructor inflates the layout and wires both buttons before storing the listener, and onCreate
 * resizes the window when the dialog is first created.
 */
package com.bravotor.vrd.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravotor.voicerecorder.R;

public class PermissionsPromptDialog extends Dialog implements View.OnClickListener {
    /**
     * Codes passed to permissionsCallback: 0 for allow, 1 for cancel.
     */
    public static final int PERMISSIONS_ALLOW = 0;
    public static final int PERMISSIONS_CANCEL = 1;
    public TextView allowView;
    public permissionsListener permissionsListener;

    /**
     * The listener is stored after initView; clicks can only arrive once the constructor has
     * returned, by which point it is set.
     */
    public PermissionsPromptDialog(@NonNull Context context, permissionsListener listener) {
        this(context, R.style.BottomSheetDialogStyle);
        init();
        initView();
        permissionsListener = listener;
    }

    /**
     * Only applies the theme; content and button wiring come from init and initView, which the
     * other constructor calls.
     */
    public PermissionsPromptDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public void init() {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_permissions_prompt, null);
        setContentView(view);
    }

    public void initView() {
        allowView = (TextView) findViewById(R.id.permissions_allow);
        TextView cancelView = (TextView) findViewById(R.id.permissions_cancel);
        cancelView.setOnClickListener(this);
        allowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses, so the listener must close the dialog itself.
        int id = v.getId();
        if (id == R.id.permissions_allow) {
            permissionsListener.permissionsCallback(PERMISSIONS_ALLOW);
        } else if (id == R.id.permissions_cancel) {
            permissionsListener.permissionsCallback(PERMISSIONS_CANCEL);
        }
    }

    public interface permissionsListener {
        void permissionsCallback(int type);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window size comes from the default display at 85% of its width and 31% of its height; a
        // 1080 by 2340 display gives 918 by 725 pixels, the int cast cutting 725.4 down to 725.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        lp.height = (int) (point.y * 0.31);
        lp.width = (int) (point.x * 0.85);
        getWindow().setAttributes(lp);
    }
}
