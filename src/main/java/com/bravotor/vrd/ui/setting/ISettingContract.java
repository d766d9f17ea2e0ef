package com.bravotor.vrd.ui.setting;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;

/**
 * Contract of the settings tab: the presenter hands the subscription status to the view.
 */
public class ISettingContract {
    public interface ISettingView extends TypeMarker<SettingPresenter> {
        void setStatus(StatusInfo statusInfo);
    }
}
