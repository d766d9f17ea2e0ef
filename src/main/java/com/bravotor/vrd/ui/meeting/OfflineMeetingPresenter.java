/*
 * Connects an OfflineMeetingView to the platform base presenter and registers as the callback for
 * request results. The lifecycle overrides and the success, failure and progress callbacks all
 * have empty bodies, so requests reported here change no state and reach no view.
 */
package com.bravotor.vrd.ui.meeting;

import android.content.Context;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;

public class OfflineMeetingPresenter extends BasePresenter<OfflineMeetingView> implements
    ExtendedPresenter, ICallback {

  public OfflineMeetingPresenter(Context context, OfflineMeetingView view) {
    super(context, view);
  }

  @Override
  public void destroy() {
  }

  @Override
  public void initialize() {
  }

  /**
   * Called when the request is success
   */
  @Override
  public void onSuccess(Object result, IRequest request) {

  }

  /**
   * Called when the request is failure
   */
  @Override
  public void onFailure(int code, String error, IRequest request) {

  }

  /**
   * Called when the request reports progress
   */
  @Override
  public void onProgress(Object result, IRequest request) {

  }
}
