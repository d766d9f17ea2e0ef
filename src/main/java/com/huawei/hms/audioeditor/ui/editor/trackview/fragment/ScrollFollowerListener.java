/*
 * A scroll listener that copies this RecyclerView's scroll deltas onto a follow target that the
 * fragment supplies. Movement is forwarded only while the view is actively scrolling.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动跟随监听器
 *
 */
class ScrollFollowerListener extends RecyclerView.OnScrollListener {

    /**
     * 所属片段
     */
    private final EditPreviewFragment fragment;


    /**
     * 构造函数
     *
     * @param fragment 片段
     */
    public ScrollFollowerListener(EditPreviewFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * This only delegates to the superclass, so a change in state has no effect of its own here.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // 仅在滚动状态非空闲时同步滚动
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // The target gets the exact pixel deltas. For example, a 12 px horizontal drag moves
            // the target 12 px as well. The target is looked up again on each callback.
            EditPreviewFragment.accessFollowTarget(fragment).scrollBy(dx, dy);
        }
    }
}
