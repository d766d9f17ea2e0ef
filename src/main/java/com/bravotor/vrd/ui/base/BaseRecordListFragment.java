/*
 * Backs a list screen of recorded audio items: it wires a search/top bar, a swipeable recycler
 * list and its adapter to a presenter that queries, deletes, stars and converts records, and
 * refreshes the list and its empty view from the presenter's callbacks. Taps on list rows arrive
 * through onClick as numbered button types and are routed to dialogs, activities, presenter calls
 * or the host callback. dataList holds the rows on screen, allDataList the unfiltered rows, and
 * currentVoiceInfo the record the latest action targets, which later dialogs, cover picks and
 * ringtone steps read. Paid features such as transcription and summary chat first pass through
 * isIntercept, which may show a purchase prompt instead. Subclasses supply the list type, home
 * flag and sort title that decide sort keys, empty texts and which list is reloaded.
 */
package com.bravotor.vrd.ui.base;

import android.app.Activity;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.hms.audioeditor.ui.R;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.mvp.fragment.BaseFragment;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.SystemInteroperabilityUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.launcher.ResultDateWrapper;
import com.bravotor.util.launcher.ResultLauncherState;
import com.bravotor.util.launcher.ResultLauncherType;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.adapter.RecordListAdapter;
import com.bravotor.vrd.business.transcript.ChatTaskManager;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.dialog.AudioPlayDialog;
import com.bravotor.vrd.dialog.PermissionsPromptDialog;
import com.bravotor.vrd.dialog.PlaySettingDialog;
import com.bravotor.vrd.dialog.SelectSortTypeDialog;
import com.bravotor.vrd.dialog.ShareByLinkBottomSheet;
import com.bravotor.vrd.dialog.TranscriptInterceptDialog;
import com.bravotor.vrd.dialog.VoiceInfoSettingRingtoneDialog;
import com.bravotor.vrd.dialog.VoiceSettingDialog;
import com.bravotor.vrd.dialog.VoiceShareDialog;
import com.bravotor.vrd.dialog.VoiceShareDialogListener;
import com.bravotor.vrd.dialog.listener.VoiceSettingDialogListener;
import com.bravotor.vrd.ui.edit.main.AudioEditMainActivity;
import com.bravotor.vrd.ui.extractor.agent.AgentChatActivity;
import com.bravotor.vrd.ui.extractor.online.AiTranscriptActivity;
import com.bravotor.vrd.ui.main.AppbarState;
import com.bravotor.vrd.ui.main.FragmentCallback;
import com.bravotor.vrd.ui.main.ToolbarState;
import com.bravotor.vrd.ui.texttospeech.TextToSpeechActivity;
import com.bravotor.vrd.utils.SystemSettingUtils;
import com.bravotor.vrd.widget.MainTopBarSearchView;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;
import com.bravotor.vrd.widget.main.MainListItemView;
import com.bravotor.vrd.widget.swiper.SlidingItemMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecordListFragment extends BaseFragment<IBaseAudioListContract.IBaseAudioListPresenter>
        implements IBaseAudioListContract.IBaseAudioListView,MainTopBarSearchView.OnTopBarStateChangeListener,
        AudioPlayItemView.OnClickListener, VoiceSettingDialogListener, ShareByLinkBottomSheet.OnShareByLinkListener{

    public static final String TAG = "BaseRecordListFragment";

    public static final String ACTIVE_LIFE_RESUME = "onResume";
    public static final String ACTIVE_LIFE_PAUSE = "onPause";

    //播放设置
    public PlaySettingDialog playSettingDialog;
    /**
     * Rows currently shown; in search mode this is the filtered result, otherwise the same list
     * object as allDataList.
     */
    public List<VoiceInfo> dataList;
    /**
     * Full unfiltered rows, kept so that clearing the search text can restore them without a new
     * query; deletions are removed from both lists.
     */
    public List<VoiceInfo> allDataList;
    /**
     * Record targeted by the latest row action; playing, cutting, starring, cover cropping and
     * ringtone setting all read this field rather than taking a parameter, so it must be set
     * before they run.
     */
    public VoiceInfo currentVoiceInfo;
    public MainTopBarSearchView topBarSearchView;

    // 显示VoiceInfo列表
    public SlidingItemMenuRecyclerView recyclerList;

    // 当VoiceInfo列表为空时，需要显示的空页面
    public RelativeLayout emptyView;
    public TextView emptyTitle;
    public LinearLayout emptyContent;
    public PermissionsPromptDialog mPromptDialog;
    public AudioPlayDialog audioPlayDialog;
    // VoiceInfo 的设置对话框
    public VoiceSettingDialog voiceSettingDialog;

    public FragmentCallback callback;

    public RecordListAdapter adapter;
    /**
     * Sort position passed to every list query; the default 3 is replaced in initList by the
     * stored setting and again whenever the sort dialog picks a type.
     */
    public int sortPos = 3;
    public FloatingActionButton floatingButton;
    public SelectSortTypeDialog mSortDialog;
    public VoiceShareDialog voiceShareDialog;
    public VoiceInfoSettingRingtoneDialog ringtoneDialog;

    /** 设置铃声的请求码. */
    private static final int RINGTONE_SET_SUCCESS = 100;

    /**
     * Opens the agent chat for a record unless isIntercept with type 2 blocks it, in which case a
     * purchase prompt is shown and its buttons are reported.
     */
    private void openAgentChat(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return;
        }
        // The record is reloaded by id so the intercept check sees its stored consumer status
        // rather than the copy held by the list row.
        voiceInfo = VoiceInfoDaoUtilsStore.getInstance().queryById(voiceInfo.getId());
        boolean isIntercept = isIntercept(2,voiceInfo);

        if (isIntercept) {
            TranscriptInterceptDialog dialog = new TranscriptInterceptDialog(
                    getActivity(),1,
                    new TranscriptInterceptDialog.TranscriptCloudClickListener() {
                @Override
                public void onCancel() {
                    LogReportUtils.getInstance().reportNew("gemini_dialog", "click", "cancel");
                }
                @Override
                public void onGo() {
                    PayConfigManager.getInstance().openSubPageNew(getContext());
                    LogReportUtils.getInstance().reportNew("gemini_dialog", "click", "buy");
                }
            });
            dialog.show();
        } else {
            AgentChatActivity.show(getActivity(),voiceInfo);
            // The summary status is reset only on the path that actually opens the chat.
            getPresenter().resetSummaryStatus(voiceInfo);
        }
    }

    public BaseRecordListFragment() {
    }
    public BaseRecordListFragment(FragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the shared item helper state first, then asks the host callback to start a launcher;
     * nothing is launched when callback is null.
     */
    public final void launchResultLauncher(String resultType, String exceptTypeOrKey) {
        //清除状态
        MainListItemHelpUtils.getInstance().clearAndInit(true);
        if (callback != null) {
            // Since the third argument is always null here, an empty key sends only the result
            // type and a non-empty key sends the type together with the key.
            if (TextUtils.isEmpty(exceptTypeOrKey) && TextUtils.isEmpty(null)) {
                callback.onLaunchResultLauncher(resultType);
            } else if (!TextUtils.isEmpty(exceptTypeOrKey) && TextUtils.isEmpty(null)) {
                callback.onLaunchResultLauncher(resultType, exceptTypeOrKey);
            }else if(!TextUtils.isEmpty(exceptTypeOrKey) && !TextUtils.isEmpty(null)) {
                callback.onLaunchResultLauncher(resultType, exceptTypeOrKey, null);
            }
        }
    }

    public abstract boolean isHomeList();

    public abstract String getListType();

    public abstract int getSortTitle();

    /**
     * Applies a new list: it picks which lists to replace and which empty-page texts to show by
     * app bar mode and list type, then toggles the empty view and toolbar and records the row at
     * position as the expanded one.
     */
    public void updateListView(int position, List<VoiceInfo> dataList) {
        recyclerList.releaseItemView(false);
        if (topBarSearchView.getAppBarState() == AppbarState.SEARCH_MODE) {
            this.dataList = dataList;
            // While searching, allDataList is replaced only when the search text is empty, so a
            // filtered result never overwrites the full list used to restore it.
            if (TextUtils.isEmpty(topBarSearchView.getSearchContext())){
                allDataList = this.dataList;
            }
            if (emptyTitle != null) {
                emptyTitle.setText(R.string.search_no_result);
            }
            if (emptyContent != null) {
                emptyContent.setVisibility(View.GONE);
            }
        } else {
            // Outside search mode both fields point to the same list object, so removing from one
            // list also removes from the other.
            allDataList = dataList;
            this.dataList = dataList;
            if (emptyTitle != null) {
                String listType = getListType();
                if ("Default".equals(listType)) {
                    emptyTitle.setText(com.bravotor.voicerecorder.R.string.save_files);
                } else if ("Recycled".equals(listType)) {
                    emptyTitle.setText(com.bravotor.voicerecorder.R.string.trash_bin_empty_content);
                } else {
                    emptyTitle.setText(com.bravotor.voicerecorder.R.string.star_is_empty);
                }
            }

            if (emptyContent != null) {
                String listType = getListType();
                if ("Default".equals(listType)) {
                    emptyContent.setVisibility(View.VISIBLE);
                } else {
                    emptyContent.setVisibility(View.GONE);
                }
            }
        }
        if (emptyView != null) {
            //判断list是否为空，隐藏emptyView。
            if (isEmptyList()) {
                emptyView.setVisibility(View.VISIBLE);
                // An empty list hides the toolbar only in content mode; in search mode the toolbar
                // stays so the user can still edit or leave the search.
                if (topBarSearchView.getAppBarState() == AppbarState.CONTENT_MODE) {
                    topBarSearchView.setToolBarVisible(false);
                }
            } else {
                emptyView.setVisibility(View.GONE);
                topBarSearchView.setToolBarVisible(true);
            }
            // Position -1, or any index past the end, skips marking an expanded row; for example
            // position 2 with three rows marks the third row.
            if (position >= 0 && this.dataList.size() > position) {
                MainListItemHelpUtils.getInstance().setCurrentExpandVoiceInfo(
                        this.dataList.get(position));
            }
        }
    }

    /**
     * A list holding only one entry whose id is -1 counts as empty; selection code elsewhere also
     * skips entries with id -1.
     */
    public final boolean isEmptyList() {
        return dataList == null
                || dataList.size() == 0
                || ((dataList.size() == 1) && (dataList.get(0).getId() == -1));
    }

    /**
     * Returns true when the top bar consumed the back press; with no top bar it returns false so
     * the host handles it.
     */
    public boolean onBackPressed() {
        if (topBarSearchView != null) {
            return topBarSearchView.onBackPressed();
        }
        return false;
    }

    /**
     * Detaches the adapter's click listener and the adapter itself and drops the callback, so any
     * later callback-guarded call becomes a no-op.
     */
    public void onActivityDestroy() {
        getPresenter().onActivityDestroy();
        if (adapter != null) {
            adapter.setOnItemButtonClickListener(null);
        }
        if (recyclerList != null) {
            recyclerList.setAdapter(null);
        }
        callback = null;
    }

    @Override
    public void initList() {
        // Must run after initWidget, which finds recyclerList and topBarSearchView; it returns
        // early when the fragment has no activity.
        if(getActivity() == null){
            return;
        }
        if (topBarSearchView != null) {
            topBarSearchView.setCallbackListener(this);
            topBarSearchView.setAppBarStyle(getListType());
            topBarSearchView.setSortTitle(getSortTitle());
        }

        // The adapter is built from the subclass's home flag and list type, and this fragment
        // receives its item button clicks.
        adapter = new RecordListAdapter(isHomeList(), getListType() );
        adapter.addFooterView();
        adapter.setOnItemButtonClickListener(this);
        recyclerList.setHasFixedSize(true);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerList.setAdapter(adapter);
        // Home lists read their sort position under a separate settings key from other lists,
        // matching the key the sort dialog is created with.
        sortPos = SettingUtils.getSortByPos(isHomeList()?"SORT_HOME_TYPE":"SORT_RECYCLE_TYPE");
        getPresenter().queryDataList(sortPos, 1);

    }

    @Override
    public void onToolBarStateChange(ToolbarState toolbarState) {
        // Leaving or entering select mode clears every row's selection, and rows become selectable
        // only in SELECT_MODE.
        prepareList();
        for (VoiceInfo voiceInfo : dataList) {
            voiceInfo.setSelected(false);
        }
        adapter.setIsSelectable(toolbarState == ToolbarState.SELECT_MODE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hook that is called before the list is replaced or re-rendered in onToolBarStateChange,
     * onSearchTextChange and onRefreshDataList; it does nothing here.
     */
    public void prepareList() {
        // just implements in sub class;
    }

    @Override
    public void onSelectDone() {

        for (VoiceInfo voiceInfo : dataList) {
            voiceInfo.setSelected(false);
        }
        adapter.setIsSelectable(false);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSearchTextChange(String changeContent) {
        // Empty search text restores the saved full list with position -1, so no row is expanded
        // and no scroll happens.
        if (changeContent == null || TextUtils.isEmpty(changeContent)) {
            onRefreshDataList(allDataList, -1);
            return;
        }
        prepareList();
        getPresenter().queryDateListBySearchWords(sortPos, changeContent);
    }

    @Override
    public void onSelectAll(boolean isSelectAll) {
        // 全选
        for (VoiceInfo voiceInfo : dataList) {
            // Entries with id -1 are never selected, so select-all counts only real records.
            if (voiceInfo.getId() == -1) {
                continue;
            }
            voiceInfo.setSelected(isSelectAll);
        }
        adapter.setIsSelectable(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAppBarStateChange(AppbarState appbarState) {
        // Any change of app bar mode pauses playback held by the shared item helper.
        MainListItemHelpUtils.getInstance().pause();
    }

    @Override
    public void onShowSortDialog() {
        if(mSortDialog == null){
            // Without an activity the dialog is not built and nothing is shown; a later call tries
            // again.
            if(getActivity() == null)
                return;
            mSortDialog = new SelectSortTypeDialog(getActivity(),
                    isHomeList()?"SORT_HOME_TYPE":
                            "SORT_RECYCLE_TYPE");
            // The dialog is built once and reused. Picking a sort type shows its title and queries
            // the list again with type 1.
            mSortDialog.setListener((type, sortKey) -> {
                sortPos = type;
                topBarSearchView.setSortTitle(getSortTitle());
                updateDataList(type, 1);
            });
        }
        mSortDialog.show();
    }

    public void updateDataList(int pos, int type){
        getPresenter().queryDataList(pos, type);
    }

    @Override
    public void onStar(VoiceInfo voiceInfo, boolean isCurrentStar) {
        LogUtils.d(TAG, "onStart: " + isCurrentStar);
        // The tapped record is stored first because setVoiceStar reads currentVoiceInfo instead of
        // taking it as a parameter.
        currentVoiceInfo = voiceInfo;
        setVoiceStar(isCurrentStar);
    }

    @Override
    public void startShareByLink() {
        // Posted to the UI thread because the share sheet may call this from another thread; the
        // loading view cannot be cancelled.
        ViewUtils.runOnUiThread(() -> showLoadingWithCancelable(null, false));
    }


    @Override
    public void endShareByLink() {
        dismissLoading();
    }


    @Override
    public void onShareByLink(String path) {
        // The link is shared as plain text through the system share flow, then the loading view is
        // closed.
        LogUtil.d(TAG, "onShareByLink: " + path);
        SystemInteroperabilityUtils.shareText(getActivity(), path);
        dismissLoading();
    }

    @Override
    public void onShareByLinkError() {
        // Runs on the UI thread so that closing the loading view and showing the error toast
        // happen on the main thread.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                ToastUtils.showShort(getActivity(), getContext().getString(com.bravotor.voicerecorder.R.string.share_by_link_error));

            }
        });
    }

    @Override
    public void onRefreshVoiceInfo(VoiceInfo voiceInfo) {
        // Looks up the record by id in the visible list and rebinds only that row; a record not on
        // screen is ignored.
        if (dataList == null
                || dataList.size() <= 0) {
            return;
        }
        // 判断当前的列表页中是否存在该VoiceInfo
        int updateIndex = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId().equals(voiceInfo.getId())) {
                updateIndex = i;
                break;
            }
        }
        if (updateIndex != -1) {
            if (adapter != null) {
                // The payload 0 asks the adapter for a partial rebind of that row instead of a
                // full one.
                adapter.notifyItemChanged(updateIndex, 0);
            }
        }
    }


    @Override
    public void onClickContinue(VoiceInfo voiceInfo) {
        if (callback != null) {
            callback.onClickContinue(voiceInfo);
        }
    }

    @Override
    public void onClickSelectImage(VoiceInfo voiceInfo, ImageView imageView) {
        currentVoiceInfo = voiceInfo;
        if (callback != null) {
            // The target record is kept so that the later crop result in accept can attach the
            // cover to it.
            callback.onLaunchResultLauncher(ResultLauncherType.ACTION_PICK_IMAGE.name(),"image/*");
        }
    }

    @Override
    public void onClickDelete(VoiceInfo voiceInfo) {
        // A single record is wrapped in a list because the presenter deletes in batches; the list
        // is updated later in onCompleteDelete.
        List<VoiceInfo> deleteList = new ArrayList<>();
        deleteList.add(voiceInfo);
        //删除数据
        getPresenter().deleteDataList(deleteList);
    }

    @Override
    public void onCompleteDelete(List<VoiceInfo> deleteList) {
        // With one deleted record, its index is read before removal so the adapter can animate
        // just that row; larger deletions refresh the whole list.
        if (deleteList.size() == 1) {
            for (VoiceInfo voiceInfo : deleteList) {
                int deleteIndex = this.dataList.indexOf(voiceInfo);
                this.dataList.remove(voiceInfo);
                this.allDataList.remove(voiceInfo);
                adapter.notifyItemRemoved(deleteIndex);
            }
        } else {
            this.dataList.removeAll(deleteList);
            this.allDataList.removeAll(deleteList);
            adapter.notifyDataSetChanged();
        }
        // Re-runs updateListView with position -1 so the empty view and toolbar reflect the
        // shorter list without expanding any row.
        updateListView(-1, dataList);
        topBarSearchView.changeToolBarMode(ToolbarState.NORMAL_MODE);
        if(getActivity() == null){
            return;
        }
        // RESULT_OK tells the hosting activity's caller that records changed; it is skipped when
        // the fragment is detached.
        getActivity().setResult(Activity.RESULT_OK);
    }



    @Override
    public void onFormatConverter(VoiceInfo voiceInfo) {
        getPresenter().setFormatConverter(voiceInfo);
    }

    @Override
    public void onSilenceRemoval(VoiceInfo voiceInfo) {
        getPresenter().setSilenceRemoval(voiceInfo);
    }

    @Override
    public void onNoiseReduction(VoiceInfo voiceInfo) {
        getPresenter().setNoiseReduction(voiceInfo);
    }

    @Override
    public void onDynamicEqualizer(VoiceInfo voiceInfo) {
        getPresenter().setDynamicEqualizer(voiceInfo);
    }


    @Override
    public void onSummaryByGemini(VoiceInfo voiceInfo) {
        String name = "";
        // The reported event name depends on the record's state, checked in order: a summary task
        // already running for its id, then a stored success flag, then a failure flag, else the
        // plain click; events here start with home_bot while the row button in onClick uses
        // home_item.
        if (ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
            name = "home_bot_gemini_click_exceing";
        } else if ("SummarySuccess".equals(voiceInfo.getAlternate7())){
            name = "home_bot_gemini_click_success";
        } else if ("SummaryFail".equals(voiceInfo.getAlternate7())){
            name = "home_bot_gemini_click_fail";
        } else {
            name = "home_bot_gemini_click";
        }
        LogReportUtils.getInstance().reportNew(name, "vip_state",PayUtils.isSubscribed()? 1:0);
        openAgentChat(voiceInfo);
    }

    @Override
    public void onRefreshDataList(List<VoiceInfo> dataList, int position) {
        LogUtils.d(TAG, "BaseRecordListFragment onRefreshDataList: dataList = " + dataList);
        // The subclass hook runs first, then updateListView sets dataList, which is the list
        // submitted to the adapter.
        prepareList();
        updateListView(position, dataList);
        if (emptyView != null) {
            // Scrolling waits for the submit callback so the target row exists; position -1 skips
            // the scroll.
            adapter.submitList(this.dataList, () -> {
                if (position >= 0) {
                    recyclerList.scrollToPosition(position);
                }
            });
        }
    }

    @Override
    public void onClick(int btnType, VoiceInfo voiceInfo, MainListItemView view, AudioPlayItemView.ItemInfo itemInfo) {
        currentVoiceInfo = voiceInfo;
        // Taps arriving while the activity is finishing or destroyed are dropped before any dialog
        // or activity is opened.
        if(getActivity().isFinishing() || getActivity().isDestroyed()){
            return;
        }
        // Each button type's action sits in its own try block, so an exception in one action is
        // printed and the tap is ignored instead of crashing the screen.
        switch (btnType) {
            case 2: //播放设置
                try {
                    playSettingDialog(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3: //播放对话框
                try {
                    playingSetting(view);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 11: //裁剪
                try {
                    launchCut();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4: //设置对话框
                try {
                    showSettingDialog(voiceInfo, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7: //更换封面
                try {
                    if (callback != null) {
                        callback.onLaunchResultLauncher(ResultLauncherType.ACTION_PICK_IMAGE.name(), "image/*");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8: //删除
                try {
                    List<VoiceInfo> deleteList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        VoiceInfo item = dataList.get(i);
                        // The list's own instance with a matching id is deleted, not the passed
                        // record, so indexOf and remove in onCompleteDelete find that exact entry.
                        if (item.getId().equals(voiceInfo.getId())) {
                            deleteList.add(item);
                            //执行删除
                            getPresenter().deleteDataList(deleteList);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5: //长按进入选择模式
                try {
                    topBarSearchView.changeToolBarMode(ToolbarState.SELECT_MODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6: //选中状态变化
                try {
                    // The select-all state is true only when every entry except id -1 is selected;
                    // an empty list also yields true.
                    boolean isAllSelected = true;
                    for (VoiceInfo item: dataList) {
                        if (item.getId() != -1 && !item.isSelected()) {
                            isAllSelected = false;
                            break;
                        }
                    }
                    topBarSearchView.setSelectAllState(isAllSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12: //收藏
                try {
                    LogReportUtils.getInstance().report("CLICK_STAR",null,null);
                    setVoiceStar(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13: //取消收藏
                try {
                    LogReportUtils.getInstance().report("CLICK_UNSTAR",null,null);
                    setVoiceStar(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10: //调用转录
                try {
                    openTranscript(voiceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14: //调用gemini总结
                try{
                    String name = "";
                    // Same event choice as onSummaryByGemini, with the home_item prefix for taps
                    // on the row itself.
                    if (ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
                        name = "home_item_gemini_click_exceing";
                    } else if ("SummarySuccess".equals(voiceInfo.getAlternate7())){
                        name = "home_item_gemini_click_success";
                    } else if ("SummaryFail".equals(voiceInfo.getAlternate7())){
                        name = "home_item_gemini_click_fail";
                    } else {
                        name = "home_item_gemini_click";
                    }
                    LogReportUtils.getInstance().reportNew(name, "vip_state",PayUtils.isSubscribed()? 1:0);
                    openAgentChat(voiceInfo);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
        }
    }


    private void playingSetting(MainListItemView view) {
        // A new play dialog is created on each tap, unlike the play setting and voice setting
        // dialogs, which are reused.
        audioPlayDialog = new AudioPlayDialog();
        audioPlayDialog.setData(currentVoiceInfo, view);
        // show the dialog
        audioPlayDialog.show(getChildFragmentManager(), "AudioPlayDialog");
    }

    private void launchCut() {
        // The cut editor receives the current record together with the flag that it was opened
        // from cut/split.
        onStartActivity(AudioEditMainActivity.class,
                AudioEditMainActivity.generateBundle(currentVoiceInfo, "VOICE_INFO_FROM_CUT_SPLIT"));
    }

    @Override
    public void textToSpeech(){
        onStartActivity(TextToSpeechActivity.class, null);
    }

    @Override
    public void speechToText(VoiceInfo voiceInfo) {
        openTranscript(voiceInfo);
    }

    @Override
    public void toExtractorActivity() {
        if (callback != null) {
            callback.startOfflineMeeting();
        }
    }

    public final void openTranscript(VoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return;
        }
        // Reloads the record by id, then checks intercept type 1; when allowed, the transcript
        // screen opens only if no chat task is running, otherwise a toast is shown.
        voiceInfo = VoiceInfoDaoUtilsStore.getInstance().queryById(voiceInfo.getId());
        boolean isIntercept = isIntercept(1,voiceInfo);

        if (isIntercept) {
            TranscriptInterceptDialog dialog = new TranscriptInterceptDialog(
                    getActivity(),
                    0,
                    new TranscriptInterceptDialog.TranscriptCloudClickListener() {
                @Override
                public void onCancel() {
                    LogReportUtils.getInstance().reportNew("trans_dialog", "click", "cancel");
                }
                @Override
                public void onGo() {
                    PayConfigManager.getInstance().openSubPageNew(getContext());
                    LogReportUtils.getInstance().reportNew("trans_dialog", "click", "buy");
                }
            });
            dialog.show();
        } else {
           if(!ChatTaskManager.getInstance().mTaskMap.isEmpty()){
               ToastUtils.showShort(getContext(), getResources().getString(com.bravotor.voicerecorder.R.string.summary_executing));
           }else{
               onStartActivity(AiTranscriptActivity.class, AiTranscriptActivity.generateBundle(
               voiceInfo, 0));
           }
        }
    }

    @Override
    public void onOfflineTranscirbe(VoiceInfo voiceInfo) {
    }

    @Override
    public void onAudioShare(VoiceInfo voiceInfo) {
        // The share dialog and its ringtone dialog are built once and reused; each call only swaps
        // in the record to share.
        if (voiceShareDialog == null) {
            voiceShareDialog = new VoiceShareDialog(getActivity(), new VoiceShareDialogListener() {

                @Override
                public void saveToDevice(VoiceInfo voiceInfo) {
                    if (callback != null) {
                        // The suggested document name is title plus a dot plus the format string,
                        // and the file path is passed so the saved copy can be written from it.
                        callback.onLaunchResultLauncher(ResultLauncherType.ACTION_SAVE_DOCUMENT.name(),
                                voiceInfo.getTitle() + "." + voiceInfo.getFormatString(),
                                voiceInfo.getFilePath());
                    }
                }

                @Override
                public void openSettingRingtoneDialog(VoiceInfo voiceInfo) {
                    if (ringtoneDialog == null) {
                        ringtoneDialog = new VoiceInfoSettingRingtoneDialog(getActivity(),
                                ringtoneType -> {
                                    // The chosen type is stored because, if permission must be
                                    // granted first, onResume needs it to finish setting the
                                    // ringtone.
                                    currentRingtoneType = ringtoneType;
                                    setRingtone(ringtoneType);
                                });
                    }
                    ringtoneDialog.show();
                }
            });
            // Share-by-link progress and results come back to this fragment's startShareByLink,
            // onShareByLink and onShareByLinkError.
            voiceShareDialog.shareByLinkListener = this;
        }
        voiceShareDialog.setVoiceInfo(voiceInfo);
        voiceShareDialog.show();
    }

    /**
     * return if is intercept to buy .
     */
    public boolean isIntercept(int type, VoiceInfo voiceInfo) {
        // Returns true when the action should be blocked with a purchase prompt; type 2 is the
        // summary chat and any other type is transcription. A null record is blocked, the interior
        // test flag and consumer status 2 are never blocked, and otherwise the SKU type decides.
        boolean isIntercept = true;
        if(voiceInfo == null){
            return true;
        }
        if(PayUtils.isOpenInteriorTest){
            return false;
        }

        // Status 2 allows the action with no quota check; for type 2 this also reports a
        // cached-reason event unless a summary task for this id is running.
        if(voiceInfo.getConsumerStatus()== 2){
            if(type == 2 ){
                if(!ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
                    LogReportUtils.getInstance().reportNew("gemini_click_noblock", "reason", "cache");
                }
            }
            return false;
        }
        switch (PayUtils.getSKUType()){
            case 1:
                // SKU type 1 never blocks either action.
                isIntercept = false;
                break;
            case 2:
                if(type == 2){
                    // For summary, blocking needs both no agent or summary cache file and no
                    // remaining summary time; for example no cache and remaining time 0 blocks,
                    // while an existing cache allows it even at 0.
                    boolean noCache = !FileUtils.isFileExists(TranscriptManagerHelpUtils.getAgentCachePath(voiceInfo.getFilePath()))
                            && !FileUtils.isFileExists(TranscriptManagerHelpUtils.getGeminiCachePath(voiceInfo.getFilePath()));
                    isIntercept = noCache && PayUtils.getAvailableGeminiTime() <= 0;
                    if(isIntercept){
                        if(!ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
                            LogReportUtils.getInstance().reportNew("gemini_click_block1_quota", "vip_state",
                                    PayUtils.isSubscribed()? 1:0);
                        }
                    }else{
                        if(!ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
                            LogReportUtils.getInstance().reportNew("gemini_click_noblock", "reason",
                                    noCache?"buy" : "cache");
                        }
                    }
                } else {
                    String offlineCachePath = TranscriptManagerHelpUtils.getOfflineTranscriptTextCachePath(voiceInfo.getFilePath());
                    String cachePath = TranscriptManagerHelpUtils.getTranscriptTextCachePath(voiceInfo.getFilePath());
                    boolean hasCache = FileUtils.isFileExists(offlineCachePath) || FileUtils.isFileExists(cachePath);
                    // Transcription is allowed whenever an offline or online transcript cache
                    // exists; with no cache it is blocked once the available transcription time is
                    // 0 or below.
                    isIntercept = !hasCache && (PayUtils.getAvailableTranTime() <= 0);

                }
                break;
            default:
                // 新用户免费次数
                if (PayUtils.getLocalStatus() == null || TextUtils.isEmpty(PayUtils.getLocalStatus().getProductId())) {
                    // Users with no local status or an empty product id spend a free use: while
                    // the stored count is below the limit, it is incremented, the record is marked
                    // with consumer value 2 and saved, and access is allowed; for example, with a
                    // limit of 3, stored counts 0, 1 and 2 pass and a count of 3 falls through to
                    // the quota checks.
                    int freeCount = SharedPreferencesUtils.getInt(mContext, "new_user_free_key", 0);
                    if (freeCount < PayUtils.getNewUserFreeNumber()) {
                        SharedPreferencesUtils.putInt(mContext, "new_user_free_key", freeCount + 1);
                        voiceInfo.setIsConsumer("2");
                        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
                        if(type == 2 && !ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
                            LogReportUtils.getInstance().reportNew("gemini_click_noblock", "reason", "freetimes");
                        }
                        return false;
                    }
                }
                if(type == 2){
                    // Summary is blocked only for a record with consumer status 0 once the total
                    // available time is 0 or below.
                    isIntercept = voiceInfo.getConsumerStatus() == 0 && PayUtils.getAvailableNewTotalTime() <= 0;
                    if(!ChatTaskManager.getInstance().isInitSummary(""+voiceInfo.getId())){
                        if(isIntercept){
                            LogReportUtils.getInstance().report(PayUtils.getAvailableNewTotalTime() > 0 ? "gemini_click_block1_freetimes" : "gemini_click_block1_quota", "vip_state",
                                    PayUtils.isSubscribed()? 1:0);
                        }else{
                            LogReportUtils.getInstance().reportNew("gemini_click_noblock", "reason",
                                    voiceInfo.getConsumerStatus() == 0?"quota" : "buy");
                        }
                    }
                } else {
                    String offlineCachePath = TranscriptManagerHelpUtils.getOfflineTranscriptTextCachePath(voiceInfo.getFilePath());
                    String cachePath = TranscriptManagerHelpUtils.getTranscriptTextCachePath(voiceInfo.getFilePath());
                    boolean hasCache = FileUtils.isFileExists(offlineCachePath) || FileUtils.isFileExists(cachePath);
                    // Transcription in this branch uses the same cache rule as SKU type 2 but
                    // checks the total available time instead of transcription time.
                    isIntercept = !hasCache && (PayUtils.getAvailableNewTotalTime() <= 0);
                }
                break;
        }
        return isIntercept;
    }

    @Override
    public void onResume() {
        // Finishes a ringtone request that had to wait for the write-settings permission: with
        // permission it sets the ringtone for the stored record and type, otherwise it shows a
        // toast; the flag is cleared either way so this runs once.
        if (reqRingtonePerm) {
            reqRingtonePerm = false;
            if (!Settings.System.canWrite(getActivity())) {
                ToastUtils.showShort(getActivity(), com.bravotor.voicerecorder.R.string.common_please_input_roomid_and_userid);
            } else {
                SystemSettingUtils.setPhoneRingtone(getActivity(), currentVoiceInfo, currentRingtoneType);
                ToastUtils.showShort(getActivity(), com.bravotor.voicerecorder.R.string.set_ringtone_success);
            }

        }
        super.onResume();
    }

    public boolean reqRingtonePerm;
    public int currentRingtoneType;

    /**
     * If the permission check does not pass, the flag makes onResume retry after the user returns;
     * the request code 100 is passed to the check.
     */
    public final void setRingtone(int ringtoneType) {
        boolean result = SystemSettingUtils.checkAllPermToSetPhoneRingtone(getActivity(),
                currentVoiceInfo, RINGTONE_SET_SUCCESS, ringtoneType);

        if (!result) {
            reqRingtonePerm = true;
        } else {
            ToastUtils.showShort(getActivity(), com.bravotor.voicerecorder.R.string.set_ringtone_success);
        }
    }

    @Override
    public void initWidget(View root) {
        // Must run before initList, which uses topBarSearchView and recyclerList found here.
        topBarSearchView = (MainTopBarSearchView) root.findViewById(com.bravotor.voicerecorder.R.id.main_top_bar_search);
        recyclerList = (SlidingItemMenuRecyclerView) root.findViewById(com.bravotor.voicerecorder.R.id.view_recycler_list);
        emptyView = (RelativeLayout) root.findViewById(com.bravotor.voicerecorder.R.id.empty_view);
        // The empty title and content are looked up inside emptyView, not the whole root.
        emptyTitle = (TextView) emptyView.findViewById(com.bravotor.voicerecorder.R.id.tv_empty_title);
        emptyContent = (LinearLayout) emptyView.findViewById(com.bravotor.voicerecorder.R.id.ll_empty_content);
    }

    //处理用户导入的资源
    public void accept(ResultDateWrapper<Uri> result){
        // Imports from the picker types are saved as new records; a crop result becomes the cover
        // of currentVoiceInfo, and a missing crop result reopens the image picker.
        switch (result.resultType) {
            case ACTION_PICK_GOOGLE_DRIVE:
            case ACTION_PICK_ONE_DRIVE:
            case ACTION_PICK_DROPBOX:
            case ACTION_PICK_VIDEO:
            case ACTION_GET_CONTENT_MULTI:
                if(result.resultData != null){
                    getPresenter().saveAudioOrVideoFileToDB(result.resultData);
                }
                break;
            case ACTION_CROP:
                if(result.resultData != null){
                    getPresenter().saveCoverImageFile(result.resultData, currentVoiceInfo);
                }else{
                    if (callback != null) {
                        callback.onLaunchResultLauncher(ResultLauncherType.ACTION_PICK_IMAGE.name(),"image/*");
                    }
                }
                break;
            case ACTION_SAVE_DOCUMENT:
                // Document saving reports START, SUCCESS and other states; any state other than
                // START and SUCCESS just closes the loading view.
                if(result.resultState == ResultLauncherState.START){
                    showLoadingWithCancelable(getString(com.bravotor.voicerecorder.R.string.saving), false);
                }else if(result.resultState == ResultLauncherState.SUCCESS){
                    dismissLoading();
                    ToastUtils.showShort(getActivity(), com.bravotor.voicerecorder.R.string.save_success);
                }else{
                    dismissLoading();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompressStateChange(int status, VoiceInfo vr) {
        // Status 0 starts compressing with a loading view, -1 ends it with no update, and any
        // other status closes the loading view and stores the record.
        if (status == 0) {
            showLoadingWithCancelable(getString(com.bravotor.voicerecorder.R.string.compressing), false);
        } else if (status == -1) {
            dismissLoading();
        } else {
            dismissLoading();
            getPresenter().updateDate(vr);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onInitConfigSuccess() {
    }

    /**
     * 播放设置
     */
    private void playSettingDialog(MainListItemView view) {
        if (playSettingDialog == null) {
            // The play setting dialog is created once and re-initialized with the current record
            // and row view on every open.
            playSettingDialog = new PlaySettingDialog(getActivity());
        }
        playSettingDialog.init(currentVoiceInfo, "ITEM", view);
        playSettingDialog.show();
    }





    private void showSettingDialog(VoiceInfo voiceInfo, MainListItemView voiceDetailView) {
        // Created once with this fragment as both its share listener and its dialog listener, then
        // re-filled on each open.
        if (voiceSettingDialog == null) {
            voiceSettingDialog = new VoiceSettingDialog(getActivity());
            voiceSettingDialog.setShareListener(this);
            voiceSettingDialog.setDialogListener(this);
        }
        voiceSettingDialog.initData(voiceInfo, voiceDetailView);
        voiceSettingDialog.show();
    }

    /**
     * 设置语音Star状态
     *
     * @param isStar
     */
    public void setVoiceStar(boolean isStar) {
        if (isStar) {
            // The star flag is stored as the string "1" or "0".
            getPresenter().updateAudioStartState(currentVoiceInfo, "1");
        } else {
            getPresenter().updateAudioStartState(currentVoiceInfo, "0");
        }
        // An unstarred recording has to leave the Star list, so that list is queried again, and
        // RESULT_OK has the home list reload on return.
        if (TextUtils.equals(getListType(), "Star")) {
            getPresenter().queryDataList(sortPos, 1);
            getActivity().setResult(Activity.RESULT_OK);
        }
    }
}
