/*
 * Holds one entry of a weekly gift ranking (user id, nickname, icon, count, gift id and rank),
 * read from full-name keys by parseJson. RoomAnchorWeekStarVo builds a list of these from its
 * "list" array through JsonUtil. It is parse-only: buildJson and getShortName both return null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class RoomWeekStarVo extends JsonParseInterface {
    private String userId;
    private String nickName;
    private String icon;
    private int num;
    private int giftId;
    private int rank;

    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;

        // Every int field gives 0 for a missing key, so a missing rank reads as rank 0.
        this.giftId = getInt("giftId", 0);

        this.userId = getString("userId");

        this.icon = getString("icon");

        this.num = getInt("num", 0);

        this.nickName = getString("nickName");
        this.rank = getInt("rank", 0);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        // Returning null leaves this type without a short name, so code calling getShortName on it
        // must accept null.
        return null;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getUserId() {
        return userId;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public String getNickName() {
        return nickName;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
