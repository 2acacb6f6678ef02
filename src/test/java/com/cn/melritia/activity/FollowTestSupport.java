package com.cn.melritia.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.support.Backend;
import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;

import org.json.JSONObject;

/**
 * Sign-in through the backend's login, and rows of a list laid out so they can be tapped.
 */
class FollowTestSupport {

    static void login(final String userId) {
        final Context context = MelritiaApplication.getInstance();
        final boolean[] done = {false};
        MelriTiaManager.getInstance().login(context, userId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... data) {
                try {
                    SharedPreferencesUtils.getInstance(context).setToken(new JSONObject((String) data[0]).getString("token"));
                    LocalUserInfo.getInstance(context).setUserInfo("uid", userId);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                done[0] = true;
            }

            @Override
            public void onFail() {
                throw new IllegalStateException("login failed");
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    /**
     * The row of the list's item at position (after the list's refresh header).
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }
}
