/*
 * Shows recycled recordings with a clear-all button and a delete/restore bar for selected rows.
 * Clicks on the button, the bar and row actions build lists of VoiceInfo. Those lists go to the
 * RecyclePresenter made by createPresenter, for deletion or restoration. The base list fragment
 * calls updateListView and onToolBarStateChange to toggle the button and the bar, and both rely on
 * initWidget having found the views first.
 */
package com.bravotor.vrd.ui.recycle.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.main.FragmentCallback;
import com.bravotor.vrd.ui.main.ToolbarState;
import com.bravotor.vrd.ui.recycle.presenter.RecyclePresenter;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.main.MainListItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RecycleFragment extends BaseRecordListFragment implements View.OnClickListener {
  public ExtendedFloatingActionButton clearFab;
  public LinearLayout deleteLayout;
  public LinearLayout restoreLayout;
  public LinearLayout deleteRestoreLayout;

  public RecycleFragment(FragmentCallback callback) {
    super(callback);
  }
  /**
   * The no-argument constructor lets the system recreate the fragment; it passes no callback to
   * the base.
   */
  public RecycleFragment() {
    super();
  }

  @Override
  public final ExtendedPresenter createPresenter(Context context) {
    return new RecyclePresenter(context, this);
  }

  @Override
  public final void updateListView(int op, List list) {
    super.updateListView(op, list);
    // The button hides for a null or empty list and also for a single row whose id is -1. Any
    // other list, such as two rows, shows it and hides the bar.
    if (list==null || list.size()==0
        || (list.size() == 1 && ((VoiceInfo) list.get(0)).getId().longValue() == -1L)
    ) {
      clearFab.hide();
    } else {
      clearFab.show();
      deleteRestoreLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void initWidget(View root) {
    super.initWidget(root);
    // These views must be bound here before updateListView or onToolBarStateChange run, or
    // clearFab and deleteRestoreLayout are null.
    clearFab = root.findViewById(R.id.fab_clear);
    deleteRestoreLayout = root.findViewById(R.id.ll_delete_and_restore);
    deleteLayout = root.findViewById(R.id.ll_delete);
    restoreLayout = root.findViewById(R.id.ll_restore);
    clearFab.setOnClickListener(this);
    deleteLayout.setOnClickListener(this);
    restoreLayout.setOnClickListener(this);
    topBarSearchView.setTitle(getString(R.string.recycle_bin));
    topBarSearchView.setTitleStyle(Typeface.DEFAULT);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.fab_clear) {
      // The clear button sends the whole current list, selected or not.
      getPresenter().deleteDataList(dataList);
    } else if (v.getId() == R.id.ll_delete) {
      // Only selected entries are deleted.
      List<VoiceInfo> deleteList = dataList.stream()
          .filter(VoiceInfo::isSelected)
          .collect(Collectors.toList());
      getPresenter().deleteDataList(deleteList);

    } else if (v.getId() == R.id.ll_restore) {
      // Only selected entries are restored.
      List<VoiceInfo> restoreList = dataList.stream()
          .filter(VoiceInfo::isSelected)
          .collect(Collectors.toList());
      getPresenter().restoreDataList(
          restoreList);
    }
  }


  @Override
  public void onClick(int type, VoiceInfo localVoiceInfo, MainListItemView item,
      AudioPlayItemView.ItemInfo view) {
    // Type 8 deletes the single row and type 9 restores it. A long press (5) enters select mode
    // and a selection change (6) updates select-all, as on the home list.
    if (type == 8) {
      List<VoiceInfo> deleteList = new ArrayList<>();
      deleteList.add(localVoiceInfo);
      getPresenter().deleteDataList(deleteList);

    } else if(type == 9) {
      List<VoiceInfo> restoreList = new ArrayList<>();
      restoreList.add(localVoiceInfo);
      getPresenter().restoreDataList(
          restoreList);
      } else if (type == 5 || type == 6) {
        // Only types 5 and 6 reach the base handler; any other type is dropped here.
        super.onClick(type, localVoiceInfo, item, view);
      }
  }

  @Override
  public void onToolBarStateChange(ToolbarState state) {
    super.onToolBarStateChange(state);
    // Select mode swaps the clear button for the delete/restore bar. Leaving it shows the button
    // again unless the list is empty, and always hides the bar.
    if (state == ToolbarState.SELECT_MODE) {
      clearFab.hide();
      deleteRestoreLayout.setVisibility(View.VISIBLE);
    } else {
      if (isEmptyList()) {
        clearFab.hide();
      } else {
        clearFab.show();
      }
      deleteRestoreLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void textToSpeech() {

  }

  @Override
  public void startShareByLink() {

  }

  @Override
  public void showImportProgress(int size) {

  }

  @Override
  public void hideImportProgress() {

  }

  @Override
  public void importFile() {

  }

  @Override
  public void startImportVideo() {

  }

  @Override
  public void toExtractorActivity() {

  }

  @Override
  public void onStartActivity(Class clazz, Bundle bundle) {

  }

  @Override
  public void onShareByLink(String link) {

  }

  @Override
  public void onShareByLinkError() {

  }

  @Override
  public void endShareByLink() {

  }

  @Override
  public final String getListType() {
    return "Recycled";
  }

  @Override
  public final boolean isHomeList() {
    return false;
  }

  @Override
  public final int getSortTitle() {
    // The sort title comes from the SORT_RECYCLE_TYPE setting, not from the home sort used by
    // HomePresenter.
    return SettingUtils.getSortTitleRes("SORT_RECYCLE_TYPE");
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_recycle;
  }
}
