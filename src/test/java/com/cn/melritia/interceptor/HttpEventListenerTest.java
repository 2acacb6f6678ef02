/*
 * Checks the "http_response" event that the app's HTTP event listener records through
 * MobclickAgent: the response code, the request path and the server IP. A running StubBackend
 * gives the success case. The failure case points the app at a closed local port.
 */
package com.cn.melritia.interceptor;

import static org.junit.Assert.assertEquals;

import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.support.Backend;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HttpEventListenerTest {

    /**
     * Scans from the end, so the newest matching event is returned when several are recorded.
     */
    private static Map<String, String> lastResponseEvent() {
        List<Map<String, String>> events = MobclickAgent.getRecordedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if ("http_response".equals(events.get(i).get("eventId"))) {
                return events.get(i);
            }
        }
        throw new AssertionError("no http_response event");
    }

    @Test
    public void trackedRequestIsReportedWithItsCode() {
        StubBackend backend = Backend.start();
        try {
            Backend.login("1001");
            Map<String, String> event = lastResponseEvent();
            assertEquals("200", event.get("code"));
            assertEquals("U9998", event.get("path"));
            assertEquals("127.0.0.1", event.get("ip"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void failedCallIsReportedAsMinus999() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves it with no listener, so
        // the login call below cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(MelriTiaManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        // An array, so the anonymous listener can set the flag that waitFor polls.
        final boolean[] failed = new boolean[1];
        try {
            MelriTiaManager.getInstance().login(RuntimeEnvironment.getApplication(), "1001", new OnGetDataListener() {
                @Override
                public void onSuccess(Object... resultData) {
                }

                @Override
                public void onFail() {
                    failed[0] = true;
                }
            });
            Backend.waitFor(() -> failed[0]);
            // A call that got no response is expected to be recorded with the code "-999".
            assertEquals("-999", lastResponseEvent().get("code"));
        } finally {
            // Cleared in finally, so the property is removed even when an assertion fails.
            System.clearProperty(MelriTiaManager.BASE_URL_PROPERTY);
        }
    }
}
