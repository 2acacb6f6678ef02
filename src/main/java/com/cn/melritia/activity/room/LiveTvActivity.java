/*
 * Reads the room id, nickname, anchor level and user level extras under the Constants keys. It
 * puts them, in that order, into the live_room_info string, shown in a TextView that fills the
 * screen. A missing extra reaches the formatting as null.
 */
package com.cn.melritia.activity.room;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.entity.Constants;

/**
 * Stand-in for the live room (a video renderer fed by a streaming server, neither of which can be
 * had here): it shows the room and the anchor that it is opened with
 * (LiveStartActionHelper.enterLiveRoom).
 */
public class LiveTvActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView room = new TextView(this);
        room.setText(getString(R.string.live_room_info,
                getIntent().getStringExtra(Constants.INTENT_KEY_ROOM_ID),
                getIntent().getStringExtra(Constants.INTENT_KEY_NICKNAME),
                getIntent().getStringExtra(Constants.INTENT_KEY_ANCHOR_LEVEL),
                getIntent().getStringExtra(Constants.INTENT_KEY_USER_LEVEL)));
        setContentView(room);
    }
}
