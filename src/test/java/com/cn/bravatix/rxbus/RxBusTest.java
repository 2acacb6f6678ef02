/*
 * Registers a receiver with two code-tagged MAIN methods on the default RxBus, then sends from a
 * worker thread, from the test thread, with a code nothing handles, and after unregistering, to
 * show who is called and on which thread.
 */
package com.cn.bravatix.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    public static class Receiver {
        final List<String> calls = new ArrayList<>();

        @Subscribe(code = 1017, threadMode = ThreadMode.MAIN)
        public void loginFailed() {
            calls.add("1017 on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        }

        @Subscribe(code = 1006, threadMode = ThreadMode.MAIN)
        public void attentionChanged() {
            calls.add("1006");
        }
    }

    @Test
    public void deliversByCodeOnTheMainThreadToRegisteredObjectsOnly() throws Exception {
        Receiver receiver = new Receiver();
        RxBus.getDefault().register(receiver);

        Thread sender = new Thread(() -> RxBus.getDefault().send(1017));
        sender.start();
        sender.join();
        // Nothing has arrived yet: a send from another thread is queued on the main looper and
        // runs only once that looper is idled.
        assertEquals(0, receiver.calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1017 on main]", receiver.calls.toString());

        RxBus.getDefault().send(1006);
        RxBus.getDefault().send(42);
        // No idle is needed here, because the send comes from the main thread; code 42 has no
        // method and adds nothing.
        assertEquals("[1017 on main, 1006]", receiver.calls.toString());

        RxBus.getDefault().unregister(receiver);
        RxBus.getDefault().send(1017);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, receiver.calls.size());
    }
}
