/*
 * Screen for sending feedback: show starts it, the base activity inflates activity_fade_back, and
 * initWidget binds the send button and the text field. On each press the typed text is trimmed and
 * passed, together with the app name from BusinessLogicManager, to CommonUtils.openGmail. The
 * FeedbackPresenter created here has empty overrides.
 */
package com.bravotor.plat.communication.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.R;
import com.bravotor.util.CommonUtils;

import app.frame.base.FeedbackView;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    public Button btnSend;
    public EditText etFeedbackContent;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fade_back;
    }

    public static void show(Context context){
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        return new FeedbackPresenter(context, this);
    }

    @Override
    public final void initWidget() {
        btnSend = findViewById(R.id.btn_send_mail);
        etFeedbackContent = findViewById(R.id.et_feedback_content);
        setTitle2(R.string.feed_back);
        // The text is read when the button is clicked, so the latest input is used; trimming
        // removes outer whitespace and can leave an empty string.
        btnSend.setOnClickListener(v->{
            String feedbackContent = etFeedbackContent.getText().toString().trim();
            CommonUtils.openGmail(this, BusinessLogicManager.getInstance().getAppName(), feedbackContent, null);
        });
    }

    @Override
    public final boolean usesCustomTitleBar() {
        return true;
    }
}
