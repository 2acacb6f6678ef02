/*
 * Holds one private chat list entry read from keys "a" to "h": the user's id, nickname and avatar,
 * the last message, an unread count, a user type and two level strings. Only parsing is supported,
 * since buildJson returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A user in the live room's private chat list.
 */
public class SingleChatUserInfo extends JsonParseInterface {

    private String userId;
    private String nickname;
    private String avatar;
    private String lastChatMsg;
    private int unReadCount;
    private int userType;
    /**
     * Both level values are kept as the strings getString returns, not as numbers.
     */
    private String userLevel;
    private String anchorLevel;

    public SingleChatUserInfo() {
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
        nickname = getString("b");
        avatar = getString("c");
        lastChatMsg = getString("d");
        // A missing unread count or user type reads as 0.
        unReadCount = getInt("e", 0);
        userType = getInt("f", 0);
        userLevel = getString("g");
        anchorLevel = getString("h");
    }

    @Override
    public String getShortName() {
        // Yields "singlechatuserinfo", the key JsonUtil.parseJSonObject looks under.
        return SingleChatUserInfo.class.getSimpleName().toLowerCase();
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLastChatMsg() {
        return lastChatMsg;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }
}
