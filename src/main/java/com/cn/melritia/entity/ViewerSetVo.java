/*
 * Holds one seat read from keys "a" to "d": the seated user's id, nickname and avatar, plus an
 * in-room flag kept as an int. Only parsing is supported, since buildJson returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A seat of the live room's viewer set; an empty one stands for a free seat.
 */
public class ViewerSetVo extends JsonParseInterface {

    private String userId;
    private String nickName;
    private String avatar;
    private int isInRoom;

    public ViewerSetVo() {
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        userId = getString("a");
        nickName = getString("b");
        avatar = getString("c");
        // A missing "d" key reads as 0.
        isInRoom = getInt("d", 0);
    }

    @Override
    public String getShortName() {
        // Yields "viewersetvo", the key JsonUtil.parseJSonObject looks under.
        return ViewerSetVo.class.getSimpleName().toLowerCase();
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsInRoom() {
        return isInRoom;
    }
}
