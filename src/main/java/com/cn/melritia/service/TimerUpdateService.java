/*
 * Gets its work through start(), which puts the action and the asking source into the intent.
 * onStartCommand runs the knapsack reload for the knapsack action and stops at once for anything
 * else. The reload asks MelriTiaManager, using the user's token and uid, and broadcasts the gift
 * list on a good reply. Every path ends in stopSelf with that start's id.
 */
package com.cn.melritia.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.entity.GiftPackageVo;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Brings data that the server changes up to date when asked: started with an action naming what to
 * update. The knapsack action reloads the user's gift knapsack (where rewards go) and broadcasts it
 * inside the app under the same action, with the source that asked.
 */
public class TimerUpdateService extends Service {

    /**
     * Used both as the start action and as the broadcast action, so a receiver registers for this
     * same string.
     */
    public static final String ACTION_KNAPSACK = "com.cn.get.gift.info.knapsack";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_KNAPSACK = "knapsack";

    public static void start(Context context, String action, String source) {
        Intent intent = new Intent(context, TimerUpdateService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_KNAPSACK.equals(intent.getAction())) {
            updateKnapsack(intent.getStringExtra(EXTRA_SOURCE), startId);
        } else {
            // A null intent or an unknown action has no work, so this start finishes right away.
            stopSelf(startId);
        }
        // The service is not restarted after its process is killed, so an update lost that way is
        // simply not done.
        return START_NOT_STICKY;
    }

    private void updateKnapsack(final String source, final int startId) {
        MelritiaApplication app = MelritiaApplication.getInstance();
        MelriTiaManager.getInstance().getKnapsackGifts(this, app.getToken(), app.getUid(), this, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopSelf(startId);
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = (Result) JsonUtil.parseJSonObject(Result.class, response);
                List list = JsonUtil.parseJSonList(GiftPackageVo.class, response, "giftList");
                // Broadcasts only when the reply parsed, its status is 0 and the list parsed;
                // otherwise receivers hear nothing.
                if (result != null && result.status == 0 && list != null) {
                    Intent update = new Intent(ACTION_KNAPSACK);
                    // setPackage keeps the broadcast inside this app.
                    update.setPackage(getPackageName());
                    update.putExtra(EXTRA_SOURCE, source);
                    update.putExtra(EXTRA_KNAPSACK, new ArrayList<GiftPackageVo>(list));
                    sendBroadcast(update);
                }
                // stopSelf(startId) stops only if no later start has come, e.g. if starts 1 and 2
                // overlap, start 1's reply does not stop the service while start 2 is pending.
                stopSelf(startId);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
