/*
 * Dialog for picking one subject from a radio group, with cancel and OK controls. The checked
 * button's label is copied into selectedSubject as the selection changes. Cancel and OK dismiss
 * the dialog and then report code 1 or 2 to the listener, which must read selectedSubject itself
 * to learn the choice. onCreate sizes the window to 78% of the screen width and 45% of its height.
 */
package com.bravotor.plat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravotor.plat.ui.R;

public class SubjectDialog extends Dialog implements View.OnClickListener {
    public RadioGroup subjectGroup;
    public LinearLayout cancelLayout;
    public LinearLayout okLayout;

    /**
     * Stays null until a radio button is checked, so an OK with no selection reports 2 while this
     * is still null.
     */
    public String selectedSubject = null;

    public interface SubjectListener{
        // 1: cancel, 2: ok
        void SubjectListener(int position);
    }

    public final SubjectListener listener;

    public SubjectDialog(Context context, SubjectListener listener) {
        super(context, R.style.BottomSheetDialogTheme);
        this.listener = listener;
        // Order matters: init sets the content, initWidget looks up subjectGroup, and
        // GroupListener then dereferences it.
        init();
        initWidget();
        GroupListener();
    }

    public void GroupListener() {
        subjectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = SubjectDialog.this.findViewById(checkedId);
                // The label text, not the id, becomes the selection.
                selectedSubject = radioButton.getText().toString();
            }
        });
    }

    public void init(){
        this.setContentView(getLayoutInflater().inflate(R.layout.dialog_botton_subject,null));
    }

    public void initWidget(){
        TextView textView = findViewById(R.id.TV_cancel);
        cancelLayout = findViewById(R.id.layout_cancel);
        okLayout = findViewById(R.id.layout_ok);
        subjectGroup = findViewById(R.id.RG_subject);
        textView.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        okLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cancel label and its surrounding layout both count as cancel.
        if (view.getId() == R.id.layout_cancel || view.getId() == R.id.TV_cancel) {
            dismiss();
            listener.SubjectListener(1);
        } else if (view.getId() == R.id.layout_ok) {
            dismiss();
            listener.SubjectListener(2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        display.getSize(size);
        p.height = (int) (size.y * 0.45);
        p.width = (int) (size.x * 0.78);
        this.getWindow().setAttributes(p);
    }
}
