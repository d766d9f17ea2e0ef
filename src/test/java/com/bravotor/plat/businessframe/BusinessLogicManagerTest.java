/*
 * Sends requests to the demo logic through the business frame under Robolectric, naming the logic
 * by its class name. Before each test, setUp configures the manager with two threads and takes an
 * API. The shared callback records each outcome as a string that includes the request code, the
 * data and whether it ran on the main looper. The tests then compare the whole sequence of calls.
 * GET_DATA successes sleep 300 ms inside the callback, which shows that a later request to the
 * same logic waits for it.
 */
package com.bravotor.plat.businessframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.config.BusinessFrameConfig;
import com.bravotor.vrd.businessdemo.DemoManagerBusinessLogic;
import com.bravotor.vrd.businessdemo.DemoManagerModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Requests sent by logic class name through the in-process business frame (demo logic). */
@RunWith(RobolectricTestRunner.class)
public class BusinessLogicManagerTest {
    /**
     * Requests are routed by this class-name string, not by a class reference.
     */
    private static final String DEMO = DemoManagerBusinessLogic.class.getName();

    private IBusinessLogicApi api;
    /**
     * Synchronized because callbacks may be added from the frame's worker threads while the test
     * thread reads the list.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final ICallback callback = new ICallback() {
        @Override
        public void onSuccess(Object data, IRequest request) {
            if (request.getRequestCode() == DemoManagerBusinessLogic.GetRequestCode.GET_DATA) {
                // a slow get: what is sent after it must still wait for it
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // SET_DATA with null data, answered on the main handler, is recorded as "success 0
            // null main=true".
            calls.add("success " + request.getRequestCode() + " " + data + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onFailure(int code, String msg, IRequest request) {
            calls.add("failure " + request.getRequestCode() + " " + code);
        }

        @Override
        public void onProgress(Object data, IRequest request) {
            calls.add("progress " + data);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BusinessLogicManager.getInstance().initConstants(new BusinessFrameConfig.Builder().context(app).threadCount(2).build(app));
        api = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
    }

    @Test
    public void requestReachesModuleAndComesBackOnTheGivenHandler() throws Exception {
        BusinessRequest request = new BusinessRequest(DemoManagerBusinessLogic.SetRequestCode.SET_DATA, "p", null,
                new Handler(Looper.getMainLooper()), callback);
        api.set(DEMO, request);
        // Waits at most about 100 rounds: each idles the main looper for 10 ms, so a result posted
        // to it runs, and sleeps 10 ms for the worker.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(List.of("success 0 null main=true"), calls);

        // sync calls return the module's value
        assertEquals("", api.syncGet(DEMO, new BusinessRequest(DemoManagerBusinessLogic.SyncGetRequestCode.GET_GET_DATA, null, null, null)));
    }

    @Test
    public void requestsOfOneLogicRunInOrderAndGetAndSetOffTheCallersThread() throws Exception {
        // without a handler the get answers on the engine's thread; the syncSet sent after it runs
        // on the caller's thread once the get is done
        api.get(DEMO, new BusinessRequest(DemoManagerBusinessLogic.GetRequestCode.GET_DATA, null, null, callback));
        // syncSet blocks until the earlier get, including its 300 ms callback, has finished. So
        // both calls are recorded by the time it returns, with the get first.
        assertNull(api.syncSet(DEMO, new BusinessRequest(DemoManagerBusinessLogic.SyncSetRequestCode.SYNC_SET_DATA, null, null, callback)));
        // The get has no handler, so it answers off the main looper (main=false). The syncSet
        // answers on the calling test thread, which here is the main looper thread.
        assertEquals(List.of("success 200 null main=false", "success 1000 null main=true"), calls);
    }

    @Test
    public void unknownLogicFailsWithBusinessLogicException() {
        try {
            // An unknown logic name throws at once with code 0, and no callback runs.
            api.set("com.bravotor.vrd.business.NoSuchLogic", new BusinessRequest(0, null, null, callback));
            fail("expected BusinessLogicException");
        } catch (BusinessLogicException e) {
            assertEquals(0, e.getCode());
        }
        assertTrue(calls.isEmpty());
    }

    @Test
    public void unhandledCodesAndBadParamsTakeTheLogicsOwnPaths() throws Exception {
        // the demo logic ignores codes it does not handle: no callback, null from sync calls
        api.set(DEMO, new BusinessRequest(12345, null, null, callback));
        // Code 12345 is not handled, so set sends no callback and syncGet returns null.
        assertNull(api.syncGet(DEMO, new BusinessRequest(12345, null, null, callback)));
        assertTrue(calls.isEmpty());

        // a handled code with a wrong param fails in the module and reaches the caller
        try {
            // Param 1 does not match what the module expects for this code, so the call throws the
            // module's error code instead of calling back.
            api.registerListener(DEMO, new BusinessRequest(DemoManagerBusinessLogic.RegisterRequestCode.REGISTER_LISTENER, 1, null, callback));
            fail("expected BusinessLogicException");
        } catch (BusinessLogicException e) {
            assertEquals(DemoManagerModule.ErrorCode.UNREGISTER_FAIL, e.getCode());
        }
        // unregistering a listener that was never registered reports a failure
        api.unregisterListener(DEMO, new BusinessRequest(DemoManagerBusinessLogic.RegisterRequestCode.REGISTER_LISTENER, "never", null, callback));
        // The failed unregister is the only callback, with request code 100 and error code 0.
        assertEquals(List.of("failure 100 0"), calls);
    }
}
