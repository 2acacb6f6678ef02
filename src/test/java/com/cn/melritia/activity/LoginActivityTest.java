package com.cn.melritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.support.Backend;
import com.cn.melritia.util.GotoActivityUtil;
import com.cn.melritia.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signsInATypedUserIdWithTheBackendsTokenAndRefusesAnUnknownOne() {
        stub.backend.StubBackend backend = Backend.start();
        try {
            Activity caller = Robolectric.setupActivity(Activity.class);
            GotoActivityUtil.gotoLoginActivity(caller, 6);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            EditText userId = login.findViewById(R.id.login_user_id);

            userId.setText("no-such-user");
            login.findViewById(R.id.login_button).performClick();
            Backend.settle();
            assertFalse(login.isFinishing());
            assertFalse(SharedPreferencesUtils.getInstance(login).isLogin());

            userId.setText("1001");
            login.findViewById(R.id.login_button).performClick();
            Backend.waitFor(login::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            assertTrue(SharedPreferencesUtils.getInstance(login).isLogin());
            assertEquals("1001", MelritiaApplication.getInstance().getUid());
            assertEquals("token-1001", MelritiaApplication.getInstance().getToken());
        } finally {
            backend.stop();
        }
    }
}
