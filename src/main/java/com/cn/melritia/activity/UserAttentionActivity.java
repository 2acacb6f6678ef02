/*
 * Hosts UserAttentionFragment in android.R.id.content and copies the userId and whereFrom extras
 * into its arguments. A missing whereFrom becomes 0.
 */
package com.cn.melritia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cn.melritia.R;
import com.cn.melritia.fragment.UserAttentionFragment;

/**
 * The users that one user follows: UserAttentionFragment on the "userId" extra, with "whereFrom"
 * (1: someone else's list, which has its own empty hint).
 */
public class UserAttentionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.attention_title);
        // Only on a fresh start: after recreation the fragment manager restores the fragment with
        // its arguments, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("userId", getIntent().getStringExtra("userId"));
            args.putInt("whereFrom", getIntent().getIntExtra("whereFrom", 0));
            UserAttentionFragment fragment = new UserAttentionFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
