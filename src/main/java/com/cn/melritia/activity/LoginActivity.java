/*
 * Signs a user in by a typed id. login() checks the field and sends the id through
 * MelriTiaManager.login. On a status-0 reply it stores the token and uid and then finishes with
 * RESULT_OK. Every failure path ends in showFail, which prefers the server's decr text and
 * otherwise falls back to login_fail. Because the activity finishes only after both values are
 * written, a caller waiting for a result can read them as soon as it gets RESULT_OK.
 */
package com.cn.melritia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cn.melritia.R;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the sign-in service (not rebuilt here): a typed user id is signed in through the
 * server's login (MelriTiaManager.login), and the token and uid it gives are stored where
 * SharedPreferencesUtils.isLogin()/getToken() and LocalUserInfo.getUserInfo("uid") read them.
 * On success it finishes with RESULT_OK; a refusal shows the server's text and stays.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText userIdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userIdView = findViewById(R.id.login_user_id);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Surrounding spaces are trimmed, so an id of only spaces counts as empty and never
        // reaches the server.
        String userId = userIdView.getText().toString().trim();
        if (userId.isEmpty()) {
            Toast.makeText(this, R.string.login_empty_id, Toast.LENGTH_SHORT).show();
            return;
        }
        MelriTiaManager.getInstance().login(this, userId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... data) {
                String reply = (String) data[0];
                // A null Result means the reply could not be parsed; showFail then gets null and
                // uses the generic text.
                Result result = (Result) JsonUtil.parseJSonObject(Result.class, reply);
                if (result == null || result.status != 0) {
                    showFail(result == null ? null : result.decr);
                    return;
                }
                // The token and uid are read from the reply's top level; if either key is missing,
                // getString throws JSONException and the login is reported as failed.
                try {
                    JSONObject json = new JSONObject(reply);
                    SharedPreferencesUtils.getInstance(LoginActivity.this).setToken(json.getString("token"));
                    LocalUserInfo.getInstance(LoginActivity.this).setUserInfo("uid", json.getString("uid"));
                } catch (JSONException e) {
                    showFail(null);
                    return;
                }
                // Set only after both values are stored, so the caller can use them at once.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail() {
                showFail(null);
            }
        });
    }

    /**
     * Null or empty text, whether from a failed parse, a network failure or a blank decr, shows
     * login_fail instead.
     */
    private void showFail(String text) {
        Toast.makeText(this, text == null || text.isEmpty() ? getString(R.string.login_fail) : text,
                Toast.LENGTH_SHORT).show();
    }
}
