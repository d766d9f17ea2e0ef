/*
 * Presenter bound to an AudioEditWaveViewContract view; it only passes construction to
 * BasePresenter and leaves its initialize hook empty.
 */
package com.bravotor.vrd.widget.waveview.cut;

import android.content.Context;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;

public class AudioEditWaveContainerPresenter extends BasePresenter<AudioEditWaveViewContract> implements ExtendedPresenter  {

    public AudioEditWaveContainerPresenter(Context context, AudioEditWaveViewContract contract) {
        super(context, contract);
    }

    @Override
    public void initialize() {

    }
}
