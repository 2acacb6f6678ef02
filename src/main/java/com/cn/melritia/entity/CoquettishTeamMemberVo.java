/*
 * Parse-only record for one ordinary member. It reads the same six values as the first six of
 * CoquettishTeamAllMemberVo, in the same way, but has no team name, time, status or team ID;
 * buildJson returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 麦粉普通成员列表
 */
public class CoquettishTeamMemberVo extends JsonParseInterface {

    private String userId;
    private String nickName;
    private String icon;
    private int userLevel;
    private long exp;
    private int role;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) return;
        // Must come before the getters, which take only a key and read from this stored object.
        this.json = json;
        userId = getString("userId");
        nickName = getString("nickName");
        icon = getString("icon");
        userLevel = getInt("userLevel", 0);
        // exp is read as a long and role as an int, both with 0 given as the default.
        exp = getLong("exp", 0);
        role = getInt("role", 0);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        // Returns "members", where CoquettishTeamAllMemberVo returns "data" and
        // CoquettishTeamAnchorVo returns "sponsorers".
        return "members";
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
}
