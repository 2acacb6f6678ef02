/*
 * Describes one managed user by user id, nickname, icon, user level, anchor level and room id.
 * Each is read as a string from a key of the same name. Both levels are stored as strings rather
 * than numbers, so any comparison of levels needs a conversion first. Setters cover every field,
 * so an entry can also be built without JSON.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class ManageVo extends JsonParseInterface{
    private String userId;
    private String nickName;
    private String icon;
    private String userLevel;
    private String anchorLevel;
    private String roomId;

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null object returns early, so no field is overwritten.
        if (json == null){
            return;
        }
        this.json = json;
        this.userId = this.getString("userId");
        this.nickName = this.getString("nickName");
        this.icon = this.getString("icon");
        // userLevel and anchorLevel are read with getString, not getInt, so a numeric value in the
        // JSON still ends up as text here.
        this.userLevel = this.getString("userLevel");
        this.anchorLevel = this.getString("anchorLevel");
        this.roomId = this.getString("roomId");
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return null;
    }
}
