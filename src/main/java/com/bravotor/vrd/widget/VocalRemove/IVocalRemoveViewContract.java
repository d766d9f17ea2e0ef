/*
 * Pairs a presenter that imports one audio file and keeps the last play state code with a view
 * that is called back on import, seek, progress and each play state. The presenter calls these
 * view methods as results reach it.
 */
package com.bravotor.vrd.widget.VocalRemove;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;

public interface IVocalRemoveViewContract {

    interface IVocalRemoveViewPresenter extends ExtendedPresenter<IVocalRemoveViewView> {
        /**
         * 设置音频文件路径并导入
         */
        void initData(String filePath);

        /**
         * 获取当前状态
         */
        int getCurrentPlayStateCode();

    }

    interface IVocalRemoveViewView extends TypeMarker<IVocalRemoveViewPresenter> {

        void callbackWaveDataFinish();

        void importVoiceInfoSuccess();

        void onPlayFailed();
        void onPlayFinished();
        void onPlayStart();
        void onPlayStopped();
        void onPlayProgress(long progress);

        void onPlayProgressSetSuccess(long progress);
    }
}
