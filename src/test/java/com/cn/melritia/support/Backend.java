/*
 * Test helpers for the network path. start launches StubBackend and points MelriTiaManager at it
 * through a system property. login signs in through the app's own login call. waitFor and settle
 * run Robolectric's main looper while real HTTP calls run on OkHttp's threads. Tests call start
 * before anything that sends requests, and stop the returned backend afterwards.
 */
package com.cn.melritia.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;

import com.cn.melritia.manager.MelriTiaManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

/**
 * The stub backend for a test, on a free loopback port with the shipped data, and the app pointed
 * at it.
 */
public class Backend {

    public static StubBackend start() {
        try {
            // The data file can be swapped with the "backend.data" system property. An IOException
            // from starting is rethrown unchecked, so callers need no throws clause.
            StubBackend backend = StubBackend.start(System.getProperty("backend.data", "stubs/backend-data.json"), 0);
            System.setProperty(MelriTiaManager.BASE_URL_PROPERTY, backend.baseUrl());
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (the answers of requests arrive there).
     */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds of wall-clock time, checked once on each pass.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass idles the main looper, where answers are delivered, then sleeps 10 ms so
            // the HTTP threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds runs work posted along with the answer that met
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets every request under way answer, and the requests that the answers make: waits until the
     * app's client has no call left once the main looper has run what arrived.
     */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = MelriTiaManager.getInstance().getClient().dispatcher();
        // Repeats because a callback run in waitFor's last idle can queue a new call. It ends only
        // when the client is still idle after that idle.
        do {
            waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /**
     * Signs in as the user through the backend's login and keeps the token where the app reads it,
     * as the login screen does ("" signs out).
     */
    public static void login(final String userId) {
        final Context context = MelritiaApplication.getInstance();
        // An array so the callback can write to it. It stays "" for an empty userId, which stores
        // an empty token.
        final String[] token = {""};
        if (!userId.isEmpty()) {
            MelriTiaManager.getInstance().login(context, userId, new OnGetDataListener() {
                @Override
                public void onSuccess(Object... data) {
                    try {
                        // The token is read from the first callback argument, as JSON text with a
                        // "token" key.
                        token[0] = new JSONObject((String) data[0]).getString("token");
                    } catch (JSONException e) {
                        throw new AssertionError(e);
                    }
                }

                @Override
                public void onFail() {
                    throw new AssertionError("login failed");
                }
            });
            waitFor(() -> !token[0].isEmpty());
        }
        SharedPreferencesUtils.getInstance(context).setToken(token[0]);
        // The uid is stored even when it is empty, which is the signed-out state.
        LocalUserInfo.getInstance(context).setUserInfo("uid", userId);
    }
}
