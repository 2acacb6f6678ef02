/*
 * Receives a tap on a push notification, extracts the SDK's message JSON, reports the open to the
 * SDK and passes the extras to JPushManager. It has no layout of its own. Every path ends in
 * finish(), including missing or malformed content.
 */
package com.cn.melritia.jpush;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.cn.baselibrary.util.NSLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 打开点击
 */

public class OpenClickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processNotificationIntent();
    }

    /**
     * 处理点击通知事件
     */
    private void processNotificationIntent() {
        NSLogUtils.INSTANCE.i("OpenClickActivity", "用户点击打开了通知");
        String msgContent = null;
        // 优先从 Uri 中读取消息内容
        if (this.getIntent().getData() != null) {
            msgContent = this.getIntent().getData().toString();
        }
        // 消息内容是一个 Json 字符串
        if (TextUtils.isEmpty(msgContent) && this.getIntent().getExtras() != null) {
            msgContent = this.getIntent().getExtras().getString("JMessageExtra");
        }

        NSLogUtils.INSTANCE.i("OpenClickActivity", "推送通知--msg content is " + msgContent);
        if (TextUtils.isEmpty(msgContent)) {
            finish();
            return;
        }
        try {
            JSONObject jo = new JSONObject(msgContent);
            String msgId = jo.optString("msg_id");
            // rom_type is narrowed to a byte; a missing value becomes 0, which platformName labels
            // "jpush".
            byte platform = (byte) jo.optInt("rom_type");
            String title = jo.optString("n_title");
            String content = jo.optString("n_content");

            String msgExtras = jo.optString("n_extras");
            NSLogUtils.INSTANCE.i("OpenClickActivity", "platform:", platformName(platform), "msgId:", msgId, "title:", title, "content:", content, "extras:", msgExtras);
            // The open is reported before dispatching, so it is counted even if the extras then
            // fail to parse.
            JPushInterface.reportNotificationOpened(this, msgId, platform);
            // 附加字段的内容也是 Json 字符串
            if (TextUtils.isEmpty(msgExtras) || "{}".equals(msgExtras)) {// 无附加字段
                NSLogUtils.INSTANCE.i("OpenClickActivity", "没有附加字段--表示单纯启动");
                JPushManager.openLaunchActivity(this);
            } else {// 处理消息
                // Malformed extras throw JSONException, which the catch below handles, so nothing
                // is opened.
                JPushManager.handlePushMessage(this, msgExtras);
            }
            finish();

        } catch (JSONException e) {
            NSLogUtils.INSTANCE.e("OpenClickActivity", "parse notification error");
            finish();
        }
    }


    /**
     * Used only for the log line; 7 and any other unlisted code fall through to the default label.
     */
    private String platformName(byte platform) {
        switch (platform) {
            case 1:
                return "xiaomi";
            case 2:
                return "huawei";
            case 3:
                return "meizu";
            case 4:
                return "oppo";
            case 5:
                return "vivo";
            case 6:
                return "asus";
            case 8:
                return "fcm";
            default:
                return "jpush";
        }
    }
}
