package com.bravotor.vrd.widget.waveview.mvp;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.AudioWaveResponse;

import java.util.List;

/**
 * Contract between WaveViewContainer and its presenter: the presenter reads a file's duration and
 * wave data, the view draws them.
 */
public interface IWaveViewContainerContract {

    interface IWaveViewContainerPresenter extends ExtendedPresenter<IWaveViewContainerView> {
        void receiveWaveData(String filePath, int startPosition);

        void receiveFileDuration(String filePath, int recordType);
    }

    interface IWaveViewContainerView extends TypeMarker<IWaveViewContainerPresenter> {
        void initFileByDuration(int duration);

        void updateWaveData(AudioWaveResponse audioWaveResponse);

        void updateWaveData(List<AudioWaveResponse> waveResponseList);
    }
}
