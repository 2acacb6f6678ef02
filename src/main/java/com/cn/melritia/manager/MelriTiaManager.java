/*
 * Builds every request the same way: body() turns key/value pairs into a JSON object, newCall()
 * posts it to the base URL plus a short path, and one of two post() variants enqueues the call.
 * The two variants differ only in how they report. OnGetDataListener gets the reply text or a bare
 * failure, and StringCallback gets the reply or an exception; both are called through mainHandler.
 * The base URL is read from a system property on every call, so it can change at run time.
 */
package com.cn.melritia.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cn.melritia.entity.JPushInitVo;
import com.cn.melritia.entity.Page;
import com.cn.melritia.interceptor.HttpEventListener;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's requests to its server: each posts a JSON body to the server's path for it, through the
 * app's one OkHttpClient, and answers on the main thread.
 */
public class MelriTiaManager {

    /**
     * The system property that points the app at its server; without it, this machine's default
     * port.
     */
    public static final String BASE_URL_PROPERTY = "melritia.baseUrl";
    /**
     * Used when the property is unset; paths are appended right after it, so it ends with a slash
     * and the paths start without one.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8787/";
    /**
     * Every body is sent as UTF-8 JSON with this content type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created when the class loads, so the client and handler exist before the first request.
     */
    private static final MelriTiaManager instance = new MelriTiaManager();

    /**
     * One client serves all requests, so they share its connection pool and dispatcher;
     * HttpEventListener.FACTORY gives each call its own event listener.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .eventListenerFactory(HttpEventListener.FACTORY)
            .build();
    /**
     * Bound to the main looper; every callback below goes through it, because OkHttp calls back on
     * its own worker threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MelriTiaManager getInstance() {
        return instance;
    }

    public static String getBaseUrl() {
        // Read on every request, so setting the property later redirects the calls that follow.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Both numbers go in as strings, e.g. createPage(2, 10) gives pageNum "2" and pagelimit "10".
     */
    public Page createPage(int pageNum, int pageSize) {
        Page page = new Page();
        page.setPageNum(String.valueOf(pageNum));
        page.setPagelimit(String.valueOf(pageSize));
        return page;
    }

    /**
     * A body of the given keys and values, in order; JSONObject values (entities' buildJson) nest.
     */
    private static JSONObject body(Object... keysAndValues) {
        // Even indexes are keys and odd indexes their values, e.g. body("a", 1, "b", true) gives
        // {"a":1,"b":true}. A repeated key keeps its last value, and a null value leaves the key
        // out.
        JSONObject json = new JSONObject();
        try {
            // With an odd count, keysAndValues[i + 1] runs past the end and throws
            // ArrayIndexOutOfBoundsException; a key that is not a String throws
            // ClassCastException.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /**
     * The full URL is the base URL plus path, e.g. the default base plus "C37"; the tag lets
     * callers find or cancel the call through the client.
     */
    private Call newCall(String path, JSONObject body, Object tag) {
        Request request = new Request.Builder()
                .url(getBaseUrl() + path)
                .tag(tag)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        return client.newCall(request);
    }

    /**
     * Network errors and non-2xx statuses both end in onFail with no detail; a 2xx status ends in
     * onSuccess with the reply text as its only argument.
     */
    private void post(String path, JSONObject body, final OnGetDataListener listener) {
        newCall(path, body, null).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on OkHttp's thread, because string() does I/O and must not run on the
                // main thread; it also consumes the body, so the body is read only this once.
                final String reply = response.body().string();
                // isSuccessful() means a status from 200 to 299, so a 500 reply is read and then
                // dropped.
                if (!response.isSuccessful()) {
                    fail();
                    return;
                }
                // onSuccess runs on the main thread, so the listener may touch views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(reply);
                    }
                });
            }

            private void fail() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail();
                    }
                });
            }
        });
    }

    /**
     * Same flow for StringCallback: the id passed on is always 0, and a non-2xx status becomes an
     * IOException of code and message, e.g. "404 Not Found".
     */
    private void post(String path, JSONObject body, Object tag, final StringCallback callback) {
        newCall(path, body, tag).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String reply = response.body().string();
                if (!response.isSuccessful()) {
                    error(call, new IOException(response.code() + " " + response.message()));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(reply, 0);
                    }
                });
            }

            // Network failures and bad statuses both arrive here, so onError sees the original
            // call in either case.
            private void error(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }
        });
    }

    // ---- user ----

    /**
     * Signs the user in; the reply holds the login token under "token" and the user id under "uid".
     */
    public void login(Context context, String userId, OnGetDataListener listener) {
        post("U9998", body("userId", userId), listener);
    }

    // ---- feed (dynamics) ----

    /**
     * One page of dynamics: type 0 everyone's, 1 those of the users that uid follows.
     */
    public void getDynamicList(Context context, Page page, String uid, int type, OnGetDataListener listener) {
        // page goes in as whatever page.buildJson2() returns, next to userId and type.
        post("C37", body("page", page.buildJson2(), "userId", uid, "type", type), listener);
    }

    /**
     * Likes a dynamic (type 0) or takes the like back (type 1, the dynamic is liked now).
     */
    public void likeDynamic(Context context, String uid, String token, int type, long dynamicId, OnGetDataListener listener) {
        // dynamicId goes in as a JSON number, and the token is sent in the body rather than a
        // header.
        post("C38", body("userId", uid, "token", token, "type", type, "dynamicId", dynamicId), listener);
    }

    /**
     * Counts a view of the dynamic; the reply holds its views under "viewNum".
     */
    public void getDynamicViewNum(Context context, long dynamicId, OnGetDataListener listener) {
        post("C39", body("dynamicId", dynamicId), listener);
    }

    /**
     * Follows (type 1) or unfollows (type 0) the target user.
     */
    public void attentionUser(Context context, String uid, String targetUserId, String token, int type, OnGetDataListener listener) {
        // uid is the follower, and targetUserId is the user being followed or unfollowed.
        post("U1005", body("userId", uid, "targetUserId", targetUserId, "token", token, "type", type), listener);
    }

    // ---- rankings ----

    /**
     * One page of the ranking of rankType over the kind ("day", "week", "month", "total"), best
     * first, under "data".
     */
    public void getRankingList(Context context, int rankType, String kind, Page page, OnGetDataListener listener) {
        post("R10", body("rankType", rankType, "kind", kind, "page", page.buildJson2()), listener);
    }

    // ---- push ----

    /**
     * Reports this device's push registration (JPush registration id and app key) with the login
     * token and the app's channel.
     */
    public void reportRegistration(Context context, String token, String channelId, JPushInitVo jPushInitVo, String tag, StringCallback callback) {
        // The JPush ids are read from jPushInitVo when the call is made, and packageName comes
        // from the given context.
        post("P10", body("token", token, "channelId", channelId,
                "appKey", jPushInitVo.getAppKey(), "regId", jPushInitVo.getRegId(),
                "packageName", context.getPackageName()), tag, callback);
    }

    // ---- follow list, comment messages, team ----

    /**
     * One page of the users that userId follows (anchors and, with withUsers, the other users too;
     * with onlyLive, only the anchors live now), under "data".
     */
    public void getAttentionList(Context context, String userId, String token, Page page, boolean withUsers, boolean onlyLive, OnGetDataListener listener) {
        // withUsers and onlyLive go in as JSON booleans.
        post("U1010", body("userId", userId, "token", token, "page", page.buildJson2(),
                "withUsers", withUsers, "onlyLive", onlyLive), listener);
    }

    /**
     * One page of the comments left on userId's dynamics, newest first, under "comments"; the
     * server counts them read once sent.
     */
    public void getDynamicCommentMsgList(Context context, String userId, String token, Page page, OnGetDataListener listener) {
        post("C40", body("userId", userId, "token", token, "page", page.buildJson2()), listener);
    }

    /**
     * The team's members, under "members".
     */
    public void getTeamMembers(Context context, int teamId, OnGetDataListener listener) {
        // teamId is an int sent as a JSON number; the three team calls share this one-field body.
        post("T20", body("teamId", teamId), listener);
    }

    /**
     * The anchors the team helps, under "sponsorers".
     */
    public void getTeamSponsors(Context context, int teamId, OnGetDataListener listener) {
        post("T21", body("teamId", teamId), listener);
    }

    /**
     * The team's contribution stars of last week, under "reliefers".
     */
    public void getTeamReliefers(Context context, int teamId, OnGetDataListener listener) {
        post("T22", body("teamId", teamId), listener);
    }

    // ---- VIP ----

    /**
     * The solar terms of the check-in calendar, each with the user's check-in state.
     */
    public void getVipCheckInList(Context context, String token, String userId, Object tag, StringCallback callback) {
        // The VIP calls report through StringCallback and take a tag, so a screen can cancel them
        // through the client.
        post("V10", body("token", token, "userId", userId), tag, callback);
    }

    /**
     * Checks the user in on the given term; the reply carries the rewards.
     */
    public void vipCheckIn(Context context, String token, String userId, long termId, Object tag, StringCallback callback) {
        post("V11", body("token", token, "userId", userId, "termId", termId), tag, callback);
    }

    /**
     * The VIP service contacts.
     */
    public void getVipServiceList(Context context, String token, String userId, Object tag, StringCallback callback) {
        post("V12", body("token", token, "userId", userId), tag, callback);
    }

    /**
     * Claims today's VIP reward.
     */
    public void receiveVipDailyReward(Context context, String token, String userId, Object tag, StringCallback callback) {
        post("V13", body("token", token, "userId", userId), tag, callback);
    }

    /**
     * The user's gift knapsack, where the rewards go (TimerUpdateService).
     */
    public void getKnapsackGifts(Context context, String token, String userId, Object tag, StringCallback callback) {
        // TimerUpdateService passes itself as the tag.
        post("V14", body("token", token, "userId", userId), tag, callback);
    }

    // ---- live room viewers ----

    /**
     * One page of a room's online viewers, with the room's reserved seats.
     */
    public void requestRoomViewers(Context context, String roomId, Page page, String tag, StringCallback callback) {
        // Unlike the other tagged calls, this one takes its tag as a String.
        post("L10", body("roomId", roomId, "page", page.buildJson2()), tag, callback);
    }
}
