/*
 * Answers Play Integrity checks for framework requests and keeps a map of registered listener
 * requests. checkAppIntegrity first asks the shared PlayIntegrityManager for a stored result. If
 * one exists, it replies at once with its boolean verdict. Otherwise it asks the Play Integrity
 * API for a token and leaves completion to the success and failure listeners, which are handed
 * this module and the original request. onCreate must run before any registration, since it
 * creates the map.
 */
package com.bravotor.plat.communication.playintegrity.business;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.entity.PlayIntegrityInfo;
import com.bravotor.plat.communication.playintegrity.PlayIntegrityManager;
import com.bravotor.plat.communication.util.SignUtils;
import com.bravotor.util.log.LogUtil;

import java.util.HashMap;

import app.playintegrity.PlayIntegrityFailureListener;
import app.playintegrity.PlayIntegritySuccessListener;

/**
 * PlayIntegrity刷新的module
 */
public class PlayIntegrityManagerModule extends AbstractLogicModule {

    /**
     * Keyed by the request's String param, so a second registration with the same key replaces the
     * earlier request.
     */
    public HashMap pendingRequests;
    public IntegrityManager integrityManager;
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        pendingRequests = new HashMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void registerRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("PlayIntegrityManagerModule", "registerRightsUpdateLister enter");
        // The param becomes the map key, so anything that is not a String is rejected with an
        // exception before the map is touched.
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0,
                    "PlayIntegrityManagerModule, registerRightsUpdateLister param is not String");
        }
        pendingRequests.put((String) request.getParam(), request);
        // Completes the request at once with a null result, while the request itself remains in
        // the map.
        onSuccess(request, null);
    }

    public void unregisterRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("PlayIntegrityManagerModule", "unregisterRightsUpdateLister enter");
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0,
                    "PlayIntegrityManagerModule, unregisterRightsUpdateLister param is not String");
        }
        pendingRequests.remove((String) request.getParam());
        onSuccess(request, null);
    }

    public void checkAppIntegrity(IRequest request) throws BusinessLogicException {
        // The param must be the Long cloud project number. A null request or a param of another
        // type is only logged, so the caller gets no callback at all.
        if (request == null || !(request.getParam() instanceof Long)) {
            LogUtil.e("PlayIntegrityManagerModule",
                    "checkAppIntegrity must no null");
            return;
        }
        PlayIntegrityInfo integrityInfo = PlayIntegrityManager.getInstance().alreadyCheckPlayIntegrity();
        if (integrityInfo != null) {
            boolean isPlayIntegrity = PlayIntegrityManager.getInstance().isPlayIntegrity(integrityInfo);
            onSuccess(request, isPlayIntegrity);
            return;
        }

        // Created on the first call that finds no stored result, then reused by later calls.
        if (integrityManager == null) {
            // Create an instance of a manager.
            integrityManager = IntegrityManagerFactory.create(getContext());
        }
        // The cloud project number comes from the request param, and a nonce is taken from
        // SignUtils on every call.
        IntegrityTokenRequest requestBuilder = IntegrityTokenRequest.builder()
                .setCloudProjectNumber((Long) request.getParam())
                .setNonce(SignUtils.generateNonce())
                .build();
        // Request the integrity token by providing a nonce.
        Task<IntegrityTokenResponse> integrityTokenResponse = integrityManager.requestIntegrityToken(requestBuilder);
        // This method returns before the task completes, so the result reaches the caller later
        // through one of these two listeners.
        integrityTokenResponse.addOnFailureListener(new PlayIntegrityFailureListener(this, request));
        integrityTokenResponse.addOnSuccessListener(new PlayIntegritySuccessListener(this, request));
    }
}
