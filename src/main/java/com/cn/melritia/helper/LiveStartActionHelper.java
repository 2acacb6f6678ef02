/*
 * Starts the live room screen by class name and passes the room and anchor details as extras, so
 * callers never reference the screen's class.
 */
package com.cn.melritia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cn.melritia.entity.Constants;

/**
 * Entering a live room.
 */
public class LiveStartActionHelper {

    /**
     * Which live-room screen the app has: true for activity.live.LiveActivity, false for
     * activity.room.LiveTvActivity (see Constants.LIVETVACTIVITY_PATH).
     */
    public static boolean hasLiveActivity;

    /**
     * Opens the live room (Constants.LIVETVACTIVITY_PATH) of the given room and anchor.
     */
    public static void enterLiveRoom(Context context, String roomId, String userId, String nickName, String icon, String userLevel, String anchorLevel, int anchorType) {
        Intent intent = new Intent();
        // The activity is named by a string and resolved at run time; a name with no matching
        // activity makes startActivity throw ActivityNotFoundException.
        intent.setClassName(context, Constants.LIVETVACTIVITY_PATH);
        intent.putExtra(Constants.INTENT_KEY_ROOM_ID, roomId);
        intent.putExtra(Constants.INTENT_KEY_TARGET_ID, userId);
        intent.putExtra(Constants.INTENT_KEY_NICKNAME, nickName);
        intent.putExtra(Constants.INTENT_KEY_AVATAR, icon);
        intent.putExtra(Constants.INTENT_KEY_USER_LEVEL, userLevel);
        intent.putExtra(Constants.INTENT_KEY_ANCHOR_LEVEL, anchorLevel);
        intent.putExtra(Constants.INTENT_KEY_ANCHOR_TYPE, anchorType);
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
