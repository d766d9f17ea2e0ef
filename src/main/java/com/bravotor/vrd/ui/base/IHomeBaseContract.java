/*
 * Pairs the home screen's presenter and view interfaces. RecordResultRunnable reaches the view
 * through the presenter to call showRecord with a RecordConfig, and the view also hands out its
 * record list fragment.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.recorder.utils.RecordConfig;

public class IHomeBaseContract {
    public interface IHomeBasePresenter extends ExtendedPresenter<IHomeBaseView> {
        void checkAndShowSubPage();

        void transformAndSaveAudioToWAVInThread(String filePath, String audioFormat, RecordConfig config);

        void saveRecodeConfigToDB(RecordConfig config);
    }

    public interface IHomeBaseView extends TypeMarker<IHomeBasePresenter> {
        void showRecord(RecordConfig config);

        BaseRecordListFragment getRecordListFragment();
    }
}
