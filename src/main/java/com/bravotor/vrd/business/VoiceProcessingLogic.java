/*
 * Routes requests by request code to a VoiceProcessingModule bound in onCreate. Set codes start
 * noise removal, the dynamic equalizer or format conversion, or cancel noise removal. Code 200
 * registers or unregisters a listener. Unknown codes are ignored, get does nothing, and both sync
 * methods return null.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public class VoiceProcessingLogic extends BusinessLogicImp {

    public VoiceProcessingModule voiceProcessingModule;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            // If binding throws, the exception is only printed and the field stays null.
            voiceProcessingModule = bindModule(VoiceProcessingModule.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void set(IRequest request) throws BusinessLogicException {
        // Each set code maps to exactly one module call; any other code falls through to default
        // and does nothing.
        switch (request.getRequestCode()) {
            case SetRequestCode.START_NOISE_REMOVE:
                voiceProcessingModule.startNoiseRemove(request);
                break;
            case SetRequestCode.START_DYNAMIC_EQUALIZER:
                voiceProcessingModule.startDynamicEqualizer(request);
                break;
            case SetRequestCode.START_FORMAT_CONVERTER:
                voiceProcessingModule.startFormatConverter(request);
                break;
            case SetRequestCode.CANCEL_NOISE_REMOVE:
                voiceProcessingModule.cancelNoiseRemove(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {

    }

    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        return null;
    }

    @Override
    public Object syncSet(IRequest request) throws BusinessLogicException {
        return null;
    }

    @Override
    public void registerListener(IRequest request) throws BusinessLogicException {
        LogUtil.i("VoiceProcessingLogic", "registerListener===", request.getRequestCode());
        switch (request.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                voiceProcessingModule.registerLister(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void unregisterListener(IRequest request) throws BusinessLogicException {
        LogUtil.i("VoiceProcessingLogic", "unregisterListener===", request.getRequestCode());
        switch (request.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                // Unregistering uses the same code as registering, 200, but calls the module's
                // unregisterRightsUpdateLister.
                voiceProcessingModule.unregisterRightsUpdateLister(request);
                break;
            default:
                break;
        }
    }

    /**
     * Callers must send these exact values. They are distinct constants so the switch in set can
     * tell them apart.
     */
    public static final class SetRequestCode {
        public static final int START_NOISE_REMOVE = 100;
        public static final int START_DYNAMIC_EQUALIZER = 101;
        public static final int START_FORMAT_CONVERTER = 102;
        public static final int CANCEL_NOISE_REMOVE = 103;

    }

    /**
     * Shared by registerListener and unregisterListener; the method called decides the direction,
     * not the code.
     */
    public static final class RegisterRequestCode {
        public static final int REGISTER_LISTENER = 200;
    }
}
