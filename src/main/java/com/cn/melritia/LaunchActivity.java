package com.cn.melritia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cn.melritia.dialog.DialogUserAgreement;

/**
 * The launcher: asks for the user agreement until it has been given once, then opens the main
 * screen.
 */
public class LaunchActivity extends AppCompatActivity implements DialogUserAgreement.UserAgreementCallBack {

    private static final String KEY_AGREED = "userAgreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAgreementPreferences().getBoolean(KEY_AGREED, false)) {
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
        getAgreementPreferences().edit().putBoolean(KEY_AGREED, true).apply();
        openMain();
    }

    @Override
    public void onRefuse() {
        finish();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
