package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动镜像监听器
 *
 */
class ScrollMirrorListener extends RecyclerView.OnScrollListener {
    private final EditPreviewFragment fragment;

    /**
     * 构造函数
     *
     * @param fragment 编辑预览界面的碎片
     */
    public ScrollMirrorListener(EditPreviewFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * 滚动状态改变回调方法
     *
     * @param recyclerView 回调滚动视图
     * @param newState     新的滚动状态
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This only calls the base method. State changes trigger no mirroring.
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * 滚动回调方法
     *
     * @param recyclerView 滚动的视图
     * @param dx           水平偏移量
     * @param dy           垂直偏移量
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Movement seen while this view is idle is not forwarded, so offsets applied to it from
        // elsewhere are not passed on to the mirror target.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            EditPreviewFragment.accessMirrorTarget(fragment).scrollBy(dx, dy);
        }
    }

}
