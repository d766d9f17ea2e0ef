/*
 * A scroll listener that, on every scroll, pushes the fragment's current integer and double
 * LiveData values back into the fragment. It acts only once the edit view model and main line
 * adapter exist and the adapter holds enough items. The integer value is applied first, then the
 * double value.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滚动监听器
 *
 */
class PositionSyncScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 所属片段
     */
    private final EditPreviewFragment fragment;


    /**
     * 构造函数
     *
     * @param fragment 片段对象
     */
    public PositionSyncScrollListener(EditPreviewFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This needs a non-null view model and adapter and at least three provider items. With
        // only two items the scroll is ignored and neither value is reapplied.
        if (null != EditPreviewFragment.accessEditViewModel(fragment) && null != fragment.mainLineAdapter
                && fragment.mainLineAdapter.itemProvider.getItems().size() >= 3) {

            updateCurrentTime();

            updateMaterialAttr();
        }
    }

    /**
     * 整型数据已有值时，将其交给片段处理
     */
    private void updateCurrentTime() {
        // Both the LiveData object and its current value must be non-null. A LiveData that has not
        // emitted yet is skipped instead of passing null.
        if (EditPreviewFragment.accessViewModelForIntegerCheck(fragment).getIntegerData() != null
                && EditPreviewFragment.accessViewModelForIntegerValueCheck(fragment).getIntegerData().getValue() != null) {
            // The value is applied with a fixed true flag on every scroll. It is read again
            // through a separate accessor after the check.
            EditPreviewFragment.applyIntegerValue(fragment,
                    EditPreviewFragment.accessViewModelForIntegerValue(fragment).getIntegerData().getValue(), true);
        }
    }

    /**
     * 浮点数据已有值时，将其交给片段处理
     */
    private void updateMaterialAttr() {
        // As with the integer path, both the LiveData and its value must be non-null before the
        // double is handed to the fragment.
        if (EditPreviewFragment.accessViewModelForDoubleCheck(fragment).getDoubleData() != null
                && EditPreviewFragment.accessViewModelForDoubleValueCheck(fragment).getDoubleData().getValue() != null) {
            EditPreviewFragment.applyDoubleValue(fragment,
                    EditPreviewFragment.accessViewModelForDoubleValue(fragment).getDoubleData().getValue());
        }
    }
}
