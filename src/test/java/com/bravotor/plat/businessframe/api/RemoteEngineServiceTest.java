/*
 * Binds the business-logic manager's remote API to the binder of a locally created
 * PlatRemoteEngineService and sends the demo business logic five requests in a fixed order. Every
 * answer comes back through one shared callback, which appends it as text to a list. The test
 * waits for all five answers, then compares them with the expected list in order. The
 * communication provider must be set up before the service is created, and the binding must be
 * registered before the API is requested.
 */
package com.bravotor.plat.businessframe.api;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.provider.CommunicationInitializeProvider;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.businessdemo.DemoManagerBusinessLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A caller bound to PlatRemoteEngineService gets its requests answered through the binder. */
@RunWith(RobolectricTestRunner.class)
public class RemoteEngineServiceTest {
    private static final String DEMO = DemoManagerBusinessLogic.class.getName();
    private static final int LISTENER = DemoManagerBusinessLogic.RegisterRequestCode.REGISTER_LISTENER;

    /**
     * The test thread polls this list in waitFor while callbacks add to it, so it is synchronized.
     */
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Records a success as its request code and data, and a failure as its request code and error
     * code; progress reports are dropped.
     */
    private final ICallback callback = new ICallback() {
        @Override
        public void onSuccess(Object data, IRequest request) {
            answers.add("success " + request.getRequestCode() + " " + data);
        }

        @Override
        public void onFailure(int code, String msg, IRequest request) {
            answers.add("failure " + request.getRequestCode() + " " + code);
        }

        @Override
        public void onProgress(Object data, IRequest request) {
        }
    };

    @Test
    public void setGetRegisterAnsweredUnknownUnregisterFails() throws Exception {
        Application app = TestHost.app();
        Robolectric.setupContentProvider(CommunicationInitializeProvider.class, "com.bravotor.voicerecorder.communication.init");
        // the system binds the manifest's service and hands its binder to the caller
        PlatRemoteEngineService service = Robolectric.buildService(PlatRemoteEngineService.class).create().get();
        // Registers the binder before getBusinessLogicApi(true), so the bind that the remote API
        // makes is answered with this service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlatRemoteEngineService.class),
                service.onBind(new Intent(app, PlatRemoteEngineService.class)));
        BusinessLogicManager.RemoteApi api = (BusinessLogicManager.RemoteApi) BusinessLogicManager.getInstance().getBusinessLogicApi(true);
        // The connection arrives asynchronously, and requests are sent only once the API holds the
        // service.
        TestHost.waitFor(() -> api.service != null);

        api.set(DEMO, request(DemoManagerBusinessLogic.SetRequestCode.SET_DATA, "p"));
        api.get(DEMO, request(DemoManagerBusinessLogic.GetRequestCode.GET_DATA, null));
        api.registerListener(DEMO, request(LISTENER, "key"));
        api.unregisterListener(DEMO, request(LISTENER, "unknown"));
        api.unregisterListener(DEMO, request(LISTENER, "key"));
        // Answers arrive asynchronously, so the test polls until all five have been counted.
        TestHost.waitFor(() -> answers.size() == 5);

        // Expected codes are SET_DATA 0, GET_DATA 200 and REGISTER_LISTENER 100; unregistering the
        // unknown key fails with code 0, and unregistering the known key answers true.
        assertEquals(List.of("success 0 null", "success 200 null", "success 100 null", "failure 100 0", "success 100 true"), answers);
    }

    /**
     * Every request shares the one recording callback and carries a Handler on the main looper;
     * the third argument is null.
     */
    private BusinessRequest request(int code, Object param) {
        return new BusinessRequest(code, param, null, new Handler(Looper.getMainLooper()), callback);
    }
}
