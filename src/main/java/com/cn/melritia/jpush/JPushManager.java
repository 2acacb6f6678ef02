/*
 * Wraps the push SDK: it initialises the SDK, reports the registration id to the backend, and
 * sends a tapped notification to the right screen. handlePushMessage parses the extras JSON and
 * chooses by its "type" field and by AntiHijackingUtil's running and foreground flags. If the app
 * is running, it opens the target directly. Otherwise launchTarget starts LaunchActivity with
 * extras that describe the target, so startup runs before the target screen opens. Every start
 * adds FLAG_ACTIVITY_NEW_TASK, so the calls also work from a non-Activity context.
 */
package com.cn.melritia.jpush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.LaunchActivity;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.activity.WebviewActivity;
import com.cn.melritia.entity.JPushInitVo;
import com.cn.melritia.helper.LiveStartActionHelper;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.util.AntiHijackingUtil;
import com.cn.melritia.util.VersionUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 极光推送 相关封装
 */

public class JPushManager {

    /**
     * 初始化极光
     */
    public static void initJPush(Application application) {
        // 平台隐私协议授权
        JCollectionAuth.setAuth(application, true);
        // SDK debug output follows the same flag that controls the app's own logging.
        JPushInterface.setDebugMode(NSLogUtils.INSTANCE.getSHOW_LOG());
        // Consent is granted by setAuth above before init runs, so the SDK starts with
        // authorisation already set.
        JPushInterface.init(application);
    }

    /**
     * 启动WebView
     */
    private static void openWebView(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivity.class);
        intent.putExtra("url", url);
        // Required by Android when starting an activity from a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 上报极光注册id
     */
    public static void reportRegistration() {
        // 只有指定包名的应用才在客户端上报
        String packageInfo = VersionUtil.getPackageName(MelritiaApplication.getInstance());
        // Any other package name returns here without reporting anything.
        if (!"com.jj.shows".equals(packageInfo)) return;

        JPushInitVo jPushInitVo = new JPushInitVo();
        jPushInitVo.setAppKey("YOUR_JPUSH_APP_KEY");
        // 极光注册id
        jPushInitVo.setRegId(JPushInterface.getRegistrationID(MelritiaApplication.getInstance()));
        String token = MelritiaApplication.getInstance().getToken();
        String channelId = MelritiaApplication.getInstance().getJPushChannel();
        // Both callbacks are empty, so the result and any error are ignored; the report is sent
        // once with no retry.
        MelriTiaManager.getInstance().reportRegistration(MelritiaApplication.getInstance(), token, channelId, jPushInitVo, "JPushManager", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {

            }
        });
    }

    /**
     * 应用不在线时启动LaunchActivity
     */
    public static void openLaunchActivity(Context context) {
        MobclickAgent.onEvent(context, "JPush_goto_mainPage");
        // When the app is already running, only the analytics event is recorded and the current
        // screen stays as it is.
        if (!AntiHijackingUtil.isAppRunning) {
            NSLogUtils.INSTANCE.i("JPushManager", "当前app处于离线状态，启动LaunchActivity");
            Intent intent = new Intent(context, LaunchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 处理推送附加字段(0：启动APP；1：跳转直播间；2：打开WEB页)
     */
    public static void handlePushMessage(Context context, String msgExtras) throws JSONException {
        JSONObject extrasJo = new JSONObject(msgExtras);
        // optInt returns 0 when "type" is missing or not numeric, so such extras are handled as
        // "start app"; optString returns "" for missing keys.
        int type = extrasJo.optInt("type");
        String roomId = extrasJo.optString("roomId");//直播间id
        String targetId = extrasJo.optString("targetId");//主播id
        String nickName = extrasJo.optString("nickName");//主播name
        String avatar = extrasJo.optString("avatar");//主播头像
        String userLevel = extrasJo.optString("userLevel");
        String anchorLevel = extrasJo.optString("anchorLevel");
        String url = extrasJo.optString("url");//web页
        NSLogUtils.INSTANCE.i("JPushManager", "推送消息", msgExtras);

        NSLogUtils.INSTANCE.i("JPushManager", "点击推送", type, AntiHijackingUtil.isAppRunning, AntiHijackingUtil.isAppForeground, roomId, targetId, nickName, avatar, userLevel, anchorLevel, url);
        // Types other than 0, 1 and 2 match no case: no analytics event and no navigation.
        switch (type) {
            case 0:// 0：启动APP
                MobclickAgent.onEvent(context, "JPush_goto_mainPage");
                if (AntiHijackingUtil.isAppRunning) {//程序在线
                    // A running app in the background gets no navigation for type 0, only the
                    // analytics event above.
                    if (AntiHijackingUtil.isAppForeground) {
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity; in that case launchTarget falls back to LaunchActivity.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        // 有启动Intent时直接启动，否则走LaunchActivity
                        if (intent != null) {
                            context.startActivity(intent);
                        } else {
                            // For type 0, launchTarget adds no extras, so LaunchActivity starts
                            // plainly.
                            launchTarget(context, type, roomId, targetId, nickName, avatar, userLevel, anchorLevel, url);
                        }
                    }
                } else {//启动app(排除劫持)
                    launchTarget(context, type, roomId, targetId, nickName, avatar, userLevel, anchorLevel, url);
                }
                break;
            case 1:// 跳转直播间
                MobclickAgent.onEvent(context, "JPush_goto_LiveRoom");
                if (AntiHijackingUtil.isAppRunning) {//程序在线
                    // The trailing 0 passed by startLiveRoom matches the anchorType 0 that
                    // launchTarget puts in its extras.
                    startLiveRoom(context, roomId, targetId, nickName, avatar, userLevel, anchorLevel);
                } else {//启动直播间
                    launchTarget(context, type, roomId, targetId, nickName, avatar, userLevel, anchorLevel, url);
                }
                break;
            case 2:// 打开WEB页
                MobclickAgent.onEvent(context, "JPush_goto_WebView");
                if (AntiHijackingUtil.isAppRunning) {//程序在线
                    openWebView(context, url);
                } else {//启动app(排除劫持)&启动web页
                    launchTarget(context, type, roomId, targetId, nickName, avatar, userLevel, anchorLevel, url);
                }
                break;
        }
    }

    private static void startLiveRoom(Context context, String roomId, String targetId, String nickName, String avatar, String userLevel, String anchorLevel) {
        LiveStartActionHelper.enterLiveRoom(context, roomId, targetId, nickName, avatar, userLevel, anchorLevel, 0);
    }

    private static void launchTarget(Context context, int type, String roomId, String targetId, String nickName, String avatar, String userLevel, String anchorLevel, String url) {
        Intent intent = new Intent(context, LaunchActivity.class);
        // Type 0 matches no case here and leaves the intent without extras; types 1 and 2 add the
        // keys LaunchActivity reads to reach the target.
        switch (type) {
            case 1:// 跳转直播间
                intent.putExtra("jpushLive", true);
                intent.putExtra("roomId", roomId);
                intent.putExtra("targetId", targetId);
                intent.putExtra("anchorName", nickName);
                intent.putExtra("avatar", avatar);
                intent.putExtra("userLevel", userLevel);
                intent.putExtra("anchorLevel", anchorLevel);
                // The same value 0 that startLiveRoom passes when the app is running, so both
                // routes open the room the same way.
                intent.putExtra("anchorType", 0);
                break;
            case 2:// 打开WEB页
                intent.putExtra("jpushWeb", url);
                break;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
