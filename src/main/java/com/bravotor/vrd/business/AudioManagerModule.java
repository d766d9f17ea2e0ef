/*
 * Routes audio-editing requests to one AudioPlayManager per request id. Each request's String
 * param is parsed as JSON into AudioRequestInfo, and its id picks a cached manager in
 * playManagerMap; the manager is created and wired with this module's context, executor and
 * child-thread handler on first use. Requests with no String param, a null parse result or an
 * empty id fall back to one lazily built default manager. Most public methods resolve the manager
 * and forward the request. onCreate must run before any id lookup, and release drops the id's
 * cached entry.
 */
package com.bravotor.vrd.business;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.AudioRequestInfo;

import java.util.HashMap;

public class AudioManagerModule extends AbstractLogicModule {

    /**
     * Cache of managers keyed by request id; null until onCreate runs, and read or changed only
     * while holding LOCK.
     */
    public HashMap<String, AudioPlayManager> playManagerMap;

    /**
     * Static, so one lock is shared by every instance of this module.
     */
    public static final Object LOCK = new Object();

    /**
     * 初始化
     *
     * @param context 上下文资源
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        LogUtil.d("AudioManagerModule", "onCreate===");

        // Lookups by a non-empty id use this map, so they rely on onCreate having run first.
        playManagerMap = new HashMap<>();
    }

    /**
     * Shared by every request that carries no usable id; built on first use by
     * getDefaultPlayManager.
     */
    public AudioPlayManager defaultPlayManager;

    /**
     * Finds the manager under LOCK so that two concurrent first requests for one id cannot each
     * create and store a manager. For example, param {"id":"a1"} creates and caches a manager
     * under "a1" on the first call, and every later call with "a1" returns that same instance.
     */
    public final AudioPlayManager getPlayManager(IRequest request) {
        synchronized (LOCK) {
            if (null != request && request.getParam() instanceof String) {
                String param = (String) request.getParam();
                // The whole param is parsed again on every call; a null result is handled below by
                // falling back to the default manager.
                AudioRequestInfo requestInfo = JsonUtil.getInstance().fromJson(param, AudioRequestInfo.class);
                if (requestInfo != null) {
                    String id = requestInfo.getId();
                    if (!TextUtils.isEmpty(id)) {
                        if (playManagerMap.containsKey(id)) {
                            AudioPlayManager playManager = playManagerMap.get(id);
                            return playManager;
                        } else {
                            LogUtil.w("AudioManagerModule", "mPlayManagerMap not containsKey");
                            AudioPlayManager audioFileModeAudioManager = new AudioPlayManager();
                            // If wiring throws BusinessLogicException, only the stack trace is
                            // printed, and the manager is still cached and returned below.
                            try {
                                audioFileModeAudioManager.onCreate(getContext());
                                audioFileModeAudioManager.setExecutorService(getExecutorService());
                                audioFileModeAudioManager.setChildThreadHandler(getChildThreadHandler());
                            } catch (BusinessLogicException e) {
                                e.printStackTrace();
                            }
                            playManagerMap.put(id, audioFileModeAudioManager);
                            return audioFileModeAudioManager;
                        }
                    } else {
                        // An id that is null or "" gives the default manager, not a map entry.
                        return getDefaultPlayManager();
                    }
                } else {
                    LogUtil.i("AudioManagerModule", "requestInfo is null ," + param);
                    return getDefaultPlayManager();
                }
            } else {
                return getDefaultPlayManager();
            }
        }
    }

    /**
     * Builds the manager on the first call with the same wiring as per-id managers, then returns
     * that instance on every later call.
     */
    public final AudioPlayManager getDefaultPlayManager() {
        if (defaultPlayManager == null) {
            defaultPlayManager = new AudioPlayManager();
            try {
                defaultPlayManager.onCreate(getContext());
                defaultPlayManager.setExecutorService(getExecutorService());
                defaultPlayManager.setChildThreadHandler(getChildThreadHandler());
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
        return defaultPlayManager;
    }

    /**
     * start
     *
     * @param request request 请求参数
     */
    public void start(IRequest request) {
        AudioPlayManager playManager = getPlayManager(request);
        // Only logs and starts when a manager was found.
        if (playManager != null) {
            LogUtil.i("AudioManagerModule", "audioPlayManager==", playManager);
            playManager.start(request);
        }
    }

    public boolean setSpeedAndPitch(IRequest request) {
        // Returns the manager's own result for the speed and pitch change.
        return getPlayManager(request).setSpeedAndPitch(request);
    }

    /**
     * pause
     *
     * @param request request 请求参数
     */
    public void pause(IRequest request) {
        getPlayManager(request).pause(request);
    }

    /**
     * release
     *
     * @param request request 请求参数
     */
    public void release(IRequest request) {
        LogUtil.d("AudioManagerModule", "release===  ");
        // The manager is resolved before it is released, so releasing an id that is not cached
        // first creates a manager, releases it, then removes it below. An id-less request releases
        // the shared default manager, which stays assigned to defaultPlayManager.
        getPlayManager(request).release();
        if (request != null && request.getParam() instanceof String) {
            String param = (String) request.getParam();
            AudioRequestInfo requestInfo = JsonUtil.getInstance().fromJson(param, AudioRequestInfo.class);
            if (requestInfo != null) {
                String id = requestInfo.getId();
                // Only the removal runs under LOCK; the param was parsed a second time above,
                // outside the lock.
                synchronized (LOCK) {
                    if (!TextUtils.isEmpty(id) && playManagerMap.containsKey(id)) {
                        // After removal, the next request with this id gets a freshly built
                        // manager from getPlayManager.
                        playManagerMap.remove(id);
                    }
                }
            }
        }
    }

    /**
     * setPlayPosition
     *
     * @param request 请求参数
     */
    public void setPlayPosition(IRequest request) {
        getPlayManager(request).setPlayPosition(request);
    }

    /**
     * setPlayPositionMills
     *
     * @param request 请求参数
     */
    public void setPlayPositionMills(IRequest request) {
        // The request goes to the manager, which reads the position from it.
        getPlayManager(request).setPlayPositionMills(request);
    }

    /**
     * setSpeed
     *
     * @param request 请求参数
     */
    public void setSpeed(IRequest request) {
        getPlayManager(request).setSpeed(request);
    }

    /**
     * getTotalMills
     *
     * @param request
     * @return
     */
    public long getTotalMills(IRequest request) {
        // Unlike getCurrentState, this getter does not pass the request on; only the id is used,
        // to choose the manager.
        return getPlayManager(request).getTotalMills();
    }

    /**
     * getPlayProcess
     *
     * @param request
     * @return
     */
    public long getPlayProcess(IRequest request) {
        return getPlayManager(request).getPlayProcess();
    }

    /**
     * getStartTime
     *
     * @param request
     * @return
     */
    public long getStartTime(IRequest request) {
        return getPlayManager(request).getStartTime();
    }

    /**
     * getEndTime
     *
     * @param request
     * @return
     */
    public long getEndTime(IRequest request) {
        return getPlayManager(request).getEndTime();
    }

    /**
     * getCurrentState
     *
     * @param request
     * @return
     */
    public HuaweiAudioEditor.State getCurrentState(IRequest request) {
        // The request is passed on here as well as used to pick the manager.
        return getPlayManager(request).getCurrentState(request);
    }

    /**
     * seekForward
     *
     * @param request
     */
    public void seekForward(IRequest request) {
        getPlayManager(request).seekForward(request);
    }

    /**
     * seekBack
     *
     * @param request
     */
    public void seekBack(IRequest request) {
        getPlayManager(request).seekBack(request);
    }

    public void noiseReduction(IRequest request) {
        // Noise reduction runs on the manager chosen by this request's id; noiseReductionStop must
        // carry the same id to reach it.
        getPlayManager(request).noiseReduction(request);
    }

    /**
     * getCurrentEndTime
     *
     * @param request
     * @return
     */
    public long getCurrentEndTime(IRequest request) {
        return getPlayManager(request).getCurrentEndTime();
    }

    /**
     * resume
     *
     * @param request
     */
    public void resume(IRequest request) {
        // Any id with no cached manager yet creates one here before resuming.
        getPlayManager(request).resume(request);
    }

    /**
     * setVolume
     *
     * @param request
     * @return
     */
    public boolean setVolume(IRequest request) {
        return getPlayManager(request).setVolume(request);
    }

    /**
     * getVolume
     *
     * @return
     */
    public float getVolume(IRequest request) {
        return getPlayManager(request).getVolume(request);
    }

    /**
     * 降噪停止
     * noiseReductionStop
     *
     * @param request request
     */
    public void noiseReductionStop(IRequest request) {
        getPlayManager(request).noiseReductionStop(request);
    }

    /**
     * 导出文件
     * exportFile
     *
     * @param request request
     * @throws BusinessLogicException BusinessLogicException
     */
    public void exportFile(IRequest request) throws BusinessLogicException {
        // A BusinessLogicException from the manager's export reaches the caller unchanged.
        getPlayManager(request).exportFile(request);
    }

    /**
     * 停止导出
     * stopExportFile
     *
     * @param request request
     * @throws BusinessLogicException BusinessLogicException
     */
    public void stopExportFile(IRequest request) throws BusinessLogicException {
        // Stops the export only on the manager selected by this request's id.
        getPlayManager(request).stopExportFile(request);
    }

    /**
     * 接口导入音频数据
     *
     * @param iRequest iRequest
     * @throws BusinessLogicException BusinessLogicException
     */
    public void importIntegration(IRequest iRequest) throws BusinessLogicException {
        LogUtil.d("AudioManagerModule", "importIntegration enter=");
        // Imported audio is bound to the manager chosen by this request's id, so later play calls
        // must carry the same id to reach it.
        getPlayManager(iRequest).importIntegration(iRequest);
    }

    // 注册权益更新监听器
    public void registerRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("AudioManagerModule", "registerRightsUpdateLister enter");
        // The listener is registered on the manager for this request's id.
        getPlayManager(request).registerRightsUpdateLister(request);
    }

    // 注销权益更新监听器
    public void unregisterRightsUpdateLister(IRequest request) throws BusinessLogicException {
        LogUtil.d("AudioManagerModule", "unregisterRightsUpdateLister enter");
        // Reaches the listener only if the request carries the same id used at registration, since
        // a different id resolves to a different manager.
        getPlayManager(request).unregisterRightsUpdateLister(request);
    }
}
