/*
 * Modal progress dialog with a title, a circular indicator, a percent label and a cancel button.
 * init puts it in indeterminate mode with the label hidden; each updateProgress call switches to
 * determinate mode and shows the percentage. The views are bound in the constructor, so every
 * method works right after construction.
 */
package com.bravotor.vrd.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.voicerecorder.R;

public class ProgressDialog extends Dialog {

  public CircularProgressIndicator progressIndicator;
  public TextView titleView;
  public TextView progressView;
  public MaterialButton cancelButton;

  public ProgressDialog(Context context) {
    this(context, R.style.CommonDialogStyle);
  }

  public ProgressDialog(Context context, int themeResId) {
    super(context, themeResId);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The title feature has to be removed before setContentView, which is why requestWindowFeature
    // runs first.
    setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_progress, null));

    titleView = findViewById(R.id.tv_title);
    progressView = findViewById(R.id.tv_progress);
    cancelButton = findViewById(R.id.btn_cancel);
    progressIndicator = findViewById(R.id.cir_progress);

  }

  public void init(String title) {
    // This String overload writes into the layout's own title view, because the window title was
    // removed.
    setTitle(title);
    progressView.setVisibility(View.GONE);
    progressIndicator.setIndeterminate(true);
  }
  public void setOnCancelClickListener(View.OnClickListener listener) {
    cancelButton.setOnClickListener(listener);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  @SuppressLint("SetTextI18n")
  public void updateProgress(int progress) {
    // progress is a percentage. For example, 42 shows "42%" and sets the indicator to 42, which is
    // out of a default maximum of 100.
    progressIndicator.setIndeterminate(false);
    progressView.setText(progress + "%");
    progressIndicator.setProgress(progress);
    progressView.setVisibility(View.VISIBLE);
  }
}
