/*
 * Parse-only record for one entry of a member list: parseJson copies ten values out of a JSON
 * object, and buildJson returns null. Text fields come through getString, while counts and codes
 * come through getInt or getLong with 0 given as the default.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 麦粉成员列表
 */
public class CoquettishTeamAllMemberVo extends JsonParseInterface {

    private String userId;
    private String nickName;
    private String icon;
    private int userLevel;
    private long exp;
    private int role;
    private String teamName;
    private String time;
    private int status;
    private int teamId;

    @Override
    public void parseJson(JSONObject json) {
        // A null argument returns at once, leaving earlier values and the stored object in place.
        if (json == null) return;
        // Stored first because the inherited getters below take only a key and read from this
        // object.
        this.json = json;
        userId = getString("userId");
        nickName = getString("nickName");
        icon = getString("icon");
        userLevel = getInt("userLevel", 0);
        // exp is read as a long, unlike userLevel and role, so values beyond the int range are
        // kept.
        exp = getLong("exp", 0);
        role = getInt("role", 0);
        teamName = getString("teamName");
        // time stays a string as received; nothing here parses it.
        time = getString("time");
        status = getInt("status", 0);
        teamId = getInt("teamId", 0);
    }

    @Override
    public JSONObject buildJson() {
        // No serialization is done: callers receive null.
        return null;
    }

    @Override
    public String getShortName() {
        // Returns the fixed name "data", the same as the request objects in this package, while
        // the other member lists return "members" and "sponsorers".
        return "data";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
