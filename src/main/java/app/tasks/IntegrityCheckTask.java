package app.tasks;

import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.entity.PlayIntegrityInfo;
import com.bravotor.plat.communication.playintegrity.PlayIntegrityManager;
import com.bravotor.plat.communication.playintegrity.business.PlayIntegrityManagerModule;
import com.bravotor.plat.communication.util.NetWorkCommonUtils;
import com.bravotor.util.JsonUtil;

/**
 * Has the app server verify an integrity token (blocking; runs on the module's worker thread),
 * keeps the verdict and answers the request with whether the app is Play-recognised. Type 1 is
 * the only task type.
 */
public final class IntegrityCheckTask implements Runnable {
    public final PlayIntegrityManagerModule module;
    public final int taskType;
    public final IntegrityTokenResponse response;
    public final IRequest request;

    public IntegrityCheckTask(PlayIntegrityManagerModule module, int taskType,
                              IntegrityTokenResponse response, IRequest request) {
        this.module = module;
        this.taskType = taskType;
        this.response = response;
        this.request = request;
    }

    @Override
    public void run() {
        PlayIntegrityInfo info = NetWorkCommonUtils.getInstance().verifyPlayIntegrityToken(response.token());
        if (info == null) {
            module.onFailure(request, -1, "verifyPlayIntegrityToken failed");
            return;
        }
        PlayIntegrityManager.getInstance().savePlayIntegrity(JsonUtil.getInstance().toJson(info));
        module.onSuccess(request, PlayIntegrityManager.getInstance().isPlayIntegrity(info));
    }
}
