/*
 * Gates the app on a stored agreement flag: the first launch shows the agreement dialog, whose
 * callbacks store the flag and continue or close the app. Every path that continues runs initPush,
 * starts MainActivity, then forwards any push target from the launching intent, and finishes
 * itself so back leaves from the main screen.
 */
package com.cn.melritia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.cn.melritia.activity.WebviewActivity;
import com.cn.melritia.dialog.DialogUserAgreement;
import com.cn.melritia.helper.LiveStartActionHelper;
import com.cn.melritia.jpush.JPushManager;

/**
 * The launcher: asks for the user agreement until it has been given once, then starts push and
 * opens the main screen, and on it the live room or web page that a push names (the extras that
 * JPushManager.launchTarget puts).
 */
public class LaunchActivity extends AppCompatActivity implements DialogUserAgreement.UserAgreementCallBack {

    private static final String KEY_AGREED = "userAgreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as false and shows the dialog; this activity then stays open, with
        // no content, until a callback.
        if (getAgreementPreferences().getBoolean(KEY_AGREED, false)) {
            initPush();
            openMain();
        } else {
            new DialogUserAgreement(this, R.style.dialog_style, this).show();
        }
    }

    private SharedPreferences getAgreementPreferences() {
        return getSharedPreferences("launch", MODE_PRIVATE);
    }

    @Override
    public void onAgree() {
        // apply writes to disk in the background, but the new value is already returned by reads
        // in this process.
        getAgreementPreferences().edit().putBoolean(KEY_AGREED, true).apply();
        initPush();
        openMain();
    }

    @Override
    public void onRefuse() {
        finish();
    }

    private void initPush() {
        JPushManager.initJPush(getApplication());
        JPushManager.reportRegistration();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        Intent intent = getIntent();
        // A live push wins over a web push; anchorType defaults to 0 and missing string extras
        // arrive as null.
        if (intent.getBooleanExtra("jpushLive", false)) {
            LiveStartActionHelper.enterLiveRoom(this, intent.getStringExtra("roomId"), intent.getStringExtra("targetId"),
                    intent.getStringExtra("anchorName"), intent.getStringExtra("avatar"), intent.getStringExtra("userLevel"),
                    intent.getStringExtra("anchorLevel"), intent.getIntExtra("anchorType", 0));
        } else if (!TextUtils.isEmpty(intent.getStringExtra("jpushWeb"))) {
            Intent web = new Intent(this, WebviewActivity.class);
            web.putExtra("url", intent.getStringExtra("jpushWeb"));
            startActivity(web);
        }
        finish();
    }
}
