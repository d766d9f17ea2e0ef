/*
 * Drives startup actions of the home screen: saving an unfinished recording as a list row, and
 * deciding whether to open the subscription page on a cold start. checkAndShowSubPage first skips
 * the page when the SKU type and remaining time allow it. It then caps how often the page opens
 * per calendar day, using two shared-preference keys that it both reads and updates.
 */
package com.bravotor.vrd.ui.main.presenter;

import android.content.Context;
import android.text.format.DateUtils;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.ui.base.HomeBasePresenter;
import com.bravotor.vrd.ui.base.IHomeBaseContract;

public class HomePresenter extends HomeBasePresenter<IHomeBaseContract.IHomeBaseView> {

  public HomePresenter(Context context, IHomeBaseContract.IHomeBaseView iHomeBaseView) {
    super(context, iHomeBaseView);
  }

  @Override
  public void initialize() {
  }

  @Override
  public void saveRecodeConfigToDB(RecordConfig recordConfig) {
    // Stores the unfinished recording as a row (which clears RECORD_FLAG), then reloads the list.
    runRunnableInThread(() -> {
      VoiceInfoDaoUtilsStore.getInstance().updateRecordConfig(recordConfig);
      runRunnableInMain(() -> {
        if (getPresenterView() != null && getPresenterView().getRecordListFragment() != null) {
          // Reloads using the stored home sort order; the view and its list fragment may both be
          // null by then, and nothing happens in that case.
          getPresenterView().getRecordListFragment().updateDataList(SettingUtils.getHomeSort(), 0);
        }
      });
    });
  }

  @Override
  public void checkAndShowSubPage() {
    LogUtil.i("HomePresenter", "checkAndShowSubPage");
    int result = PayUtils.getSKUType();
    Boolean isShow = false;
    // Type 1 always sets isShow, so the page never opens. Type 2 needs both times above 1800 (30 ×
    // 60), and any other type needs the new total time above 1800. For type 2 with 2000 and 1000,
    // isShow is false and the page may open.
    switch (result){
      default:
        isShow = PayUtils.getAvailableNewTotalTime() > 30 * 60;
        break;
      case 1:
        isShow = true;
        break;
      case 2:
        isShow = PayUtils.getAvailableTranTime() > 30 * 60
            && PayUtils.getAvailableGeminiTime() > 30 * 60;
        break;
    }
    if(isShow) {
      return;
    }
    // 1. check the current account info type, if not then show the page
    // 2. if next day, then show the page and save the showtime
    long lastShowTime = SharedPreferencesUtils.getLong(VrdApplication.getInstance(),
        "LAST_TIME_SUB_SHOW_START_UP", 0L);
    int showCount = SharedPreferencesUtils.getInt(VrdApplication.getInstance(),
        "SUB_SHOW_TIMES_START_UP", 0);
    LogUtil.i("HomePresenter", "checkAndShowSubPage--", lastShowTime + "--showCount--",
        showCount);
    // A stored time of 0 or one from an earlier day resets the count to 0, so the first call of a
    // day always passes this check. Example: count 2 with a time from today returns; the next day
    // it resets, the page opens and 1 is stored.
    if (!DateUtils.isToday(lastShowTime)) {
      showCount = 0;
      SharedPreferencesUtils.putInt(VrdApplication.getInstance(),
          "SUB_SHOW_TIMES_START_UP", 0);
    }else{
      // check the show times, if today's times reach the max, return
      if (showCount >= 2) {
        return;
      }
    }
    LogUtil.i("HomePresenter", "checkAndShowSubPage2 json="+ SharedPreferencesUtils.getString(
        Constants.getInstance().getContext(), "SUB_INFO", ""));
    // Time and count are written before the page opens, so every call that reaches here counts
    // toward today's cap of two.
    SharedPreferencesUtils.putLong(VrdApplication.getInstance(),
        "LAST_TIME_SUB_SHOW_START_UP", System.currentTimeMillis());
    SharedPreferencesUtils.putInt(VrdApplication.getInstance(),
        "SUB_SHOW_TIMES_START_UP", showCount +1);
    LogReportUtils.getInstance().report("home_cold_start_sub", "", "");
    PayConfigManager.getInstance().openSubPageNew(getContext());
  }
}
