/*
 * Binds an upload-progress row. Status 1 shows only the failure layout with its retry button. Any
 * other status shows the loading layout with the item's content text, a spinner driven by
 * isUploading, and a content area the user can fold. The arrow button flips the fold flag on the
 * item itself and asks the adapter to re-bind this position, so fold state lives in the data and
 * survives holder reuse. A "progress_update" payload re-runs the full bind.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.base.BaseAdapter;

public class ChatUploadingViewHolder extends BaseViewHolder<AgentChatInfo> implements View.OnClickListener {

    public final LinearLayout loadingLayout;
    public final LinearLayout failLayout;
    public final LinearLayout contentLayout;
    public ProgressBar pb_uploading;
    public TextView tv_uploading_text;
    public final MaterialButton arrowButton;

    public AgentChatInfo info;
    public ChatAdapter.OnChatItemClickListener listener;
    /**
     * Owning adapter; used only to re-bind this row after a fold toggle.
     */
    public final BaseAdapter mFileManagerAdapter;
    public int position;

    public ChatUploadingViewHolder(View itemView, BaseAdapter adapter) {
        super(itemView);
        mFileManagerAdapter = adapter;
        loadingLayout = itemView.findViewById(R.id.ll_upload_loading);
        contentLayout = itemView.findViewById(R.id.ll_upload_content);
        tv_uploading_text = itemView.findViewById(R.id.tv_uploading_text);
        arrowButton = itemView.findViewById(R.id.btn_arrow);
        pb_uploading = itemView.findViewById(R.id.pb_uploading);
        failLayout = itemView.findViewById(R.id.ll_upload_fail);
        MaterialButton refreshButton = itemView.findViewById(R.id.btn_upload_refresh);
        refreshButton.setOnClickListener(this);
        arrowButton.setOnClickListener(this);
    }

    @Override
    public void updateHolder(AgentChatInfo info) {

    }

    @Override
    public void updateHolder(AgentChatInfo beanEntity, int position) {
        this.info = beanEntity;
        this.position=position;
        // Both layouts are hidden first so a reused holder shows only the one that the status
        // picks.
        loadingLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        if (beanEntity.getStatus() == 1) {
            failLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            tv_uploading_text.setText(info.getContent());
            pb_uploading.setVisibility(View.VISIBLE);
            // The isUploading flag decides the spinner's final visibility.
            pb_uploading.setVisibility(info.isUploading() ? View.VISIBLE : View.GONE);
            contentLayout.setVisibility(info.isFoldUploading() ? View.GONE : View.VISIBLE);
            // Arrow up while folded, arrow down while expanded.
            int arrow = info.isFoldUploading() ? R.drawable.ic_chat_arrow_up : R.drawable.ic_chat_arrow_down;
            arrowButton.setIconResource(arrow);
        }
    }

    @Override
    public void updateHolder(AgentChatInfo data, int position, String payload) {
        super.updateHolder(data, position, payload);
        // Only the progress_update payload re-binds the row; any other payload gets only the
        // base-class handling.
        if (payload.equals("progress_update")) {
            //说明需要 刷新进度条
            updateHolder(data, position);
        }
    }

    public void setListener(ChatAdapter.OnChatItemClickListener listener, boolean vipFeature) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_upload_refresh:
                //报错重新上传
                if (listener != null) {
                    // Sends the item from the last bind so the caller can restart that upload.
                    listener.onReUpload(info);
                }
                break;
            case R.id.btn_arrow:
                //折叠or展开
                info.setFoldUploading(!info.isFoldUploading());
                mFileManagerAdapter.notifyItemChanged(position);
                break;

        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

    }
}
