/*
 * Holds one ranking row read from keys "a" to "f": rank, user id, nickname, icon, user level and
 * medal total. Rows keep whatever order they are built in, because nothing here sorts them or
 * compares rankNum.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A row of the medal ranking.
 */
public class UserMedalRankVo extends JsonParseInterface {

    private int rankNum;
    private String userId;
    private String nickName;
    private String icon;
    private String userLevel;
    private int totalMedalNum;

    public UserMedalRankVo() {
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
        // A missing rank reads as 0, as does a missing medal total.
        rankNum = getInt("a", 0);
        userId = getString("b");
        nickName = getString("c");
        icon = getString("d");
        // The level is kept as the string getString returns, not as a number.
        userLevel = getString("e");
        totalMedalNum = getInt("f", 0);
    }

    @Override
    public String getShortName() {
        return UserMedalRankVo.class.getSimpleName().toLowerCase();
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public int getTotalMedalNum() {
        return totalMedalNum;
    }
}
