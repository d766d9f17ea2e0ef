/*
 * Shows a chat conversation as a list of AgentChatInfo items. getItemViewType reads each item's
 * sender (from) and act to pick a question, answer or upload-progress row, or a blank spacer for
 * any other sender. createItemView and createViewHolder then switch on that same code to inflate
 * the layout and build the matching holder. The DiffUtil callback keeps a row when its id matches
 * and re-binds it when the content text or the status changes. The click listener is copied into
 * answer and upload holders only when they are created, so setListener must run before rows
 * appear.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.plat.ui.adapter.BaseAdapter;

import java.util.List;

public class ChatAdapter extends BaseAdapter<AgentChatInfo> {

    /**
     * View type codes that getItemViewType returns and that both create methods switch on; the
     * spacer uses 10, which is outside this set.
     */
    public interface IContentType {
        int MSG_ASK = 0;
        int MSG_ANSWER = 1;
        int MSG_UPLOADING = 2;
    }

    /**
     * Read only in createViewHolder, so holders built before setListener keep the earlier value,
     * which may be null.
     */
    public OnChatItemClickListener chatItemClickListener;
    /**
     * Passed to each upload-progress holder together with the listener.
     */
    public final boolean uploadEnabled = true;

    public ChatAdapter() {
        super(new DiffUtil.ItemCallback<AgentChatInfo>() {
            @Override
            public boolean areItemsTheSame(AgentChatInfo oldItem, AgentChatInfo newItem) {
                // Rows are matched by id alone, so an item whose text grows keeps its row and goes
                // on to the content comparison instead of being removed and inserted.
                boolean ischange = oldItem.id == newItem.id;
                LogUtil.d("ChatAdapter", "areItemsTheSame: ischange=" + ischange);
                return ischange;
            }

            @Override
            public boolean areContentsTheSame(AgentChatInfo oldItem, AgentChatInfo newItem) {
                boolean ischange = false;
                try {
                    // Both text and status must match for a row to be left unchanged. For example,
                    // an answer with the same text whose status turns to 1 is re-bound. If
                    // getContent() throws, for instance on null old content, the catch leaves
                    // false and the row is re-bound.
                    ischange = oldItem.getContent().equals(newItem.getContent()) && oldItem.getStatus() == newItem.getStatus();
                    LogUtil.d("ChatAdapter", "areContentsTheSame: ischange=" + ischange + " oldItem=" + oldItem.getContent() + " newItem=" + newItem.getContent() + " oldItem.getStatus()=" + oldItem.getStatus() + " newItem.getStatus()=" + newItem.getStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ischange;
            }
        });
    }

    public void setListener(OnChatItemClickListener listener) {
        this.chatItemClickListener = listener;
    }

    public void setDatas(List<AgentChatInfo> infos) {

    }

    @Override
    public int getItemViewType(int position) {
        // Sender 0 is the user's question. Sender 1 is split by act: act 10 gets the
        // upload-progress row, and any other act gets a normal answer.
        if (getItemAt(position).getFrom() == 0) {
            return IContentType.MSG_ASK;
        } else if (getItemAt(position).getFrom() == 1) {
            //上传中
            if (getItemAt(position).getAct() == 10) {
                return IContentType.MSG_UPLOADING;
            } else {
                return IContentType.MSG_ANSWER;
            }
        }
        // any other sender is rendered as the footer
        return 10;
    }


    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false so RecyclerView attaches it itself; any
        // code not listed falls through to the blank view below.
        switch (viewType){
            case IContentType.MSG_ASK:
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_ask, parent, false);

            case IContentType.MSG_ANSWER:
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_answer, parent, false);
            case IContentType.MSG_UPLOADING:
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_uploading, parent, false);

        }
        // The blank footer is full width and dimen_60 tall, with no layout and nothing to bind.
        View view = new View(parent.getContext());
        int height = VrdApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_60);
        ViewGroup.LayoutParams footerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(footerParams);
        return view;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        // Each holder gets the listener current at creation; a later setListener call does not
        // reach holders that already exist.
        if (viewType == IContentType.MSG_UPLOADING) {
            ChatUploadingViewHolder chatUploadingViewHolder = new ChatUploadingViewHolder(itemView, this);
            chatUploadingViewHolder.setListener(chatItemClickListener,uploadEnabled);
            return chatUploadingViewHolder;
        } else if (viewType == IContentType.MSG_ANSWER) {
            ChatAnswerViewHolder chatAnswerViewHolder = new ChatAnswerViewHolder(itemView, this);
            chatAnswerViewHolder.setListener(chatItemClickListener);
            return chatAnswerViewHolder;
        } else if (viewType == IContentType.MSG_ASK) {
            // Question rows take no listener and react to no clicks.
            return new ChatAskViewHolder(itemView);
        }
        return new FooterViewHolder(itemView);
    }

    /**
     * Holder for the blank footer view; binding does nothing.
     */
    public static class FooterViewHolder extends BaseViewHolder<AgentChatInfo> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void updateHolder(AgentChatInfo info) {

        }
    }

    /**
     * Callbacks fired from buttons in answer and upload rows; each one receives the AgentChatInfo
     * last bound to the holder that was clicked.
     */
    public interface OnChatItemClickListener {
        /**
         * 分享
         */
        void onShareClick(AgentChatInfo chatInfo);

        /**
         * 点赞、点踩
         */
        void onFeedback(AgentChatInfo chatInfo, boolean goodFeedback);

        /**
         * 刷新
         */
        void onRefreshClick(AgentChatInfo chatInfo);

        /**
         * 失败状态刷新
         */
        void onFailRefreshClick(AgentChatInfo chatInfo);

        /**
         * Fired by the retry button on a failed upload row.
         */
        void onReUpload(AgentChatInfo chatInfo);

        /**
         * 复制
         */
        void onCopyClick(AgentChatInfo chatInfo);

        /**
         * 置顶
         */
        void onDingClick(AgentChatInfo chatInfo);

        /**
         * 编辑
         */
        void onEditor(AgentChatInfo chatInfo, int position);

    }
}
