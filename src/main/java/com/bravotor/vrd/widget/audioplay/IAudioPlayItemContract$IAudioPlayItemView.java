package com.bravotor.vrd.widget.audioplay;

import com.bravotor.plat.businessframe.base.TypeMarker;

/**
 *
 * 前层 接口
 *
 * */
public interface IAudioPlayItemContract$IAudioPlayItemView extends TypeMarker<IAudioPlayItemContract$IAudioPlayItemPresenter> {


	/**
	 * AudioPlayItemView forwards each callback to its audioPlayListener before updating itself.
	 */
	void importVoiceInfoSuccess();

	void onPlayStart();

	void onPlayFinished();

	void onPlayProgress(long progress);

	void onPlayStopped();

	void onPlayFailed();

	void setPlayPositionBack();
}
