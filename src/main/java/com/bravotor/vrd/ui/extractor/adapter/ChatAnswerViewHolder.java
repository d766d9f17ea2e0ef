/*
 * Binds one agent answer row. updateHolder(info, position) chooses between a waiting animation, a
 * network-failure message and the rendered Markdown answer with its action bar, based on the
 * item's content, status, act, from, showLike and pin fields. onClick routes each button to
 * OnChatItemClickListener with the item and position saved by that bind, so clicks depend on
 * updateHolder having run first. The owning adapter is used only to check whether this row is
 * second-last, which decides where the retry button appears. The animation is stopped when the
 * holder is recycled.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.plat.ui.widget.ChatItemAnimView;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.utils.TextMarkdownUtil;

public class ChatAnswerViewHolder extends BaseViewHolder<AgentChatInfo> implements View.OnClickListener {

    public final TextView contentView;//内容
    public final MaterialButton dingButton;//置顶
    public final MaterialButton failRefreshButton;//重试
    public final LinearLayout bottomOptionLayout;
    public final LinearLayout likeLayout;
    public final LinearLayout answerLayout;
    public final ChatItemAnimView animView;
    /**
     * Owning adapter; only its item count is read, to place the retry button.
     */
    public final BaseAdapter mAdapter;

    /**
     * Set by updateHolder and passed to every click callback, so it stays null, and position stays
     * 0, until the first bind.
     */
    public AgentChatInfo info;

    public int position;

    public ChatAdapter.OnChatItemClickListener listener;

    /**
     * Clicks route through onClick to the listener, using the item and position saved by the last
     * bind.
     */
    public ChatAnswerViewHolder(View itemView, BaseAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        answerLayout = itemView.findViewById(R.id.ll_chat_answer);
        animView = itemView.findViewById(R.id.anim_view);
        contentView = itemView.findViewById(R.id.tv_chat_content);
        bottomOptionLayout = itemView.findViewById(R.id.ll_bottom_option);
        MaterialButton copyButton =  itemView.findViewById(R.id.iv_chat_copy);//复制
        MaterialButton refreshButton =  itemView.findViewById(R.id.iv_chat_refresh);
        dingButton =  itemView.findViewById(R.id.iv_chat_ding);
        failRefreshButton =  itemView.findViewById(R.id.btn_fail_refresh);
        MaterialButton shareButton =  itemView.findViewById(R.id.iv_chat_share);//分享
        MaterialButton editButton =  itemView.findViewById(R.id.iv_chat_edit);//编辑
        likeLayout = itemView.findViewById(R.id.ll_do_like);
        Button likeButton =  itemView.findViewById(R.id.btn_like);
        Button dislikeButton =  itemView.findViewById(R.id.btn_dislike);
        // Every button shares this holder as its click listener; onClick tells them apart by
        // reference or by view id.
        copyButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        dingButton.setOnClickListener(this);
        failRefreshButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        dislikeButton.setOnClickListener(this);
    }

    /**
     * Binding goes through the two-argument overload below; this one does nothing.
     */
    @Override
    public void updateHolder(AgentChatInfo info) {

    }

    @Override
    public void updateHolder(AgentChatInfo info, int position) {
        this.position = position;
        this.info = info;
        // The like row and retry button are reset first so a reused holder does not carry them
        // over from an earlier item; the branches below only turn them back on.
        likeLayout.setVisibility(View.GONE);
        failRefreshButton.setVisibility(View.GONE);
        if (TextUtils.isEmpty(info.getContent())) {
            //没有响应 显示动画
            bottomOptionLayout.setVisibility(View.GONE);
            // An empty reply with status 1 shows the network error text in the answer area instead
            // of the animation.
            if (info.getStatus() == 1) {
                contentView.setText(VrdApplication.getInstance().getResources().getString(R.string.ai_chat_network_no_good));
                answerLayout.setVisibility(View.VISIBLE);
                bottomOptionLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                animView.stopAnim();
                // Retry appears only on the second-last adapter item. For example, with 5 items
                // only position 3 shows it, so earlier failed answers show the message without a
                // retry button.
                failRefreshButton.setVisibility(position == mAdapter.getItemCount() - 2 ? View.VISIBLE : View.GONE);
            } else {
                failRefreshButton.setVisibility(View.GONE);
                // Empty content with any other status means the reply is still pending, so the
                // animation takes the place of the answer area.
                animView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.GONE);
                animView.startAnim();
            }
        } else {
            answerLayout.setVisibility(View.VISIBLE);
            failRefreshButton.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
            // Act 11 hides the action bar even when the answer has content.
            bottomOptionLayout.setVisibility(info.getAct() == 11 ? View.GONE : View.VISIBLE);
            animView.stopAnim();
            try {
                // Turns each literal backslash followed by n into a real line break before
                // Markdown rendering, so "a\nb" typed as four characters shows as two lines.
                String text = info.getContent().replaceAll("\\\\n", "\n");
                TextMarkdownUtil.getInstance().setMarkdownText(contentView, text);
            } catch (Exception e) {
                // If Markdown rendering throws, the raw content is shown as plain text.
                contentView.setText(info.getContent());
            }
            // Like and dislike appear only for agent answers (from 1) with act 1 whose showLike
            // flag is set.
            if (info.getFrom() == 1 && info.getAct() == 1) {
                if (info.isShowLike()) {
                    likeLayout.setVisibility(View.VISIBLE);
                } else {
                    likeLayout.setVisibility(View.GONE);
                }
            } else {
                likeLayout.setVisibility(View.GONE);
            }

            // The pin button is hidden once the answer is pinned.
            dingButton.setVisibility(info.isPin() ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (animView != null) {
            // Stops the animation so a reused holder does not keep running it for an item that no
            // longer needs it.
            animView.stopAnim();
        }
    }

    public void setListener(ChatAdapter.OnChatItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The retry button is matched by reference and the others by view id; each check is
        // separate, so only the one for the clicked view fires.
        if (v == failRefreshButton) {
            //失败重新获取
            if (listener != null) {
                listener.onFailRefreshClick(info);
            }
        }

        if (v.getId() == R.id.btn_like) {
            if (listener != null) {
                listener.onFeedback(info, true);
            }
        }
        if (v.getId() == R.id.btn_dislike) {
            if (listener != null) {
                listener.onFeedback(info, false);
            }
        }

        // Each case forwards the item from the last bind; edit also passes the saved position.
        switch (v.getId()) {
            case R.id.iv_chat_copy:
                // 复制内容
                if (listener != null) {
                    listener.onCopyClick(info);
                }
                break;

            case R.id.iv_chat_ding:
                // 置顶
                if (listener != null) {
                    listener.onDingClick(info);
                }
                break;

            case R.id.iv_chat_refresh:
                // 刷新逻辑
                if (listener != null) {
                    listener.onRefreshClick(info);
                }
                break;

            case R.id.iv_chat_share:
                // 分享逻辑
                if (listener != null) {
                    listener.onShareClick(info);
                }
                break;

            case R.id.iv_chat_edit:
                // 编辑逻辑
                if (listener != null) {
                    listener.onEditor(info, position);
                }
                break;
        }
    }
}
