/*
 * An accessibility delegate for the timeline view. It builds a spoken description of the editor's
 * current time from localized minute and second plural strings.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;

/**
 * 时间线无障碍委托类用于提供无障碍服务相关功能
 *
 */
class TimelineAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * 片段对象
     */
    private final EditPreviewFragment fragment;

    /**
     * 构造方法接收片段对象作为参数
     *
     * @param fragment 片段对象
     */
    public TimelineAccessibilityDelegate(EditPreviewFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * 初始化无障碍组织节点信息的回调方法
     *
     * @param host 宿主视图对象
     * @param info 无障碍组织节点信息对象
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // If either argument is null, the method returns before calling super, so no default node
        // information is filled in.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The fragment's stored time is refreshed from the editor's timeline first, so the
        // description matches the moment the node is built rather than an older value.
        EditPreviewFragment.setCurrentTime(fragment, EditPreviewFragment.accessEditor(fragment).getTimeLine().getCurrentTime());

        // The plural form is picked from the count given by getLocalLongTimeMinutes, cast to int.
        // The text shown comes from getLocalTimeMinutes, so the count and the text are computed
        // separately.
        String minutesStr = fragment.getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(EditPreviewFragment.accessCurrentTime(fragment)), DateTimeUtil.getLocalTimeMinutes(EditPreviewFragment.accessCurrentTime(fragment)));
        // The count for the seconds plural comes from milli2Secs. The displayed seconds text comes
        // from getLocalTimeSeconds with true.
        String secondsStr = fragment.getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(EditPreviewFragment.accessCurrentTime(fragment)), DateTimeUtil.getLocalTimeSeconds(EditPreviewFragment.accessCurrentTime(fragment), true));
        // control_timeline is filled with the minutes string first and the seconds string second.
        String allAreaDescription = String.format(fragment.getResources().getString(R.string.control_timeline), minutesStr, secondsStr);
        info.setContentDescription(allAreaDescription);
    }
}
