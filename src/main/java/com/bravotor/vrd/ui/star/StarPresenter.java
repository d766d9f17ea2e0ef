/*
 * HomeFragmentPresenter with two changes: list loads and searches use VoiceInfoDaoUtilsStore's
 * star queries. Rows it creates get star status "1", the same string StarActivity.getStarStatus
 * returns.
 */
package com.bravotor.vrd.ui.star;

import android.content.Context;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.vrd.ui.base.IBaseAudioListContract;
import com.bravotor.vrd.ui.main.presenter.HomeFragmentPresenter;

import java.util.List;

/**
 * The home list's presenter over the starred recordings; rows it creates are starred.
 */
public class StarPresenter extends HomeFragmentPresenter {

    public StarPresenter(Context context, IBaseAudioListContract.IBaseAudioListView view) {
        super(context, view);
    }

    @Override
    public List<VoiceInfo> queryData(int sortType) {
        return VoiceInfoDaoUtilsStore.getInstance().queryStarList(sortType);
    }

    @Override
    public List<VoiceInfo> searchData(int sortType, String key) {
        return VoiceInfoDaoUtilsStore.getInstance().queryListByWordStar(sortType, key);
    }

    @Override
    public String getDefaultStarStatus() {
        return "1";
    }
}
