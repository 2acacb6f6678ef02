/*
 * Holds one contribution-list user read from a JSON object: rank under "a", avatar "b", nickname
 * "c", an amount under "d" and user id "e". The type is only parsed; buildJson returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 贡献榜用户的vo类
 *
 */
public class HeadLinesUserVo extends JsonParseInterface{

    /** 排名 user */
    private int rank;

    /** 用户头像 */
    private String avatar;

    /** 用户名 */
    private String nickName;

    /** 钻石 数量 */
    private long gold;
    /**用户ID */
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public long getGold() {
        return gold;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRank() {
        return rank;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        json = jsonObject;
        userId = getString("e");
        rank = getInt("a", 0);
        avatar = getString("b");
        nickName = getString("c");
        // Read as a long through getLong, so the amount is not bounded by int range.
        gold = getLong("d", 0L);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject buildJson() {
        // Returns null rather than an object, so this type cannot be turned into JSON through this
        // method.
        return null;
    }

    @Override
    public String getShortName() {
        // Returns "list" rather than a name based on the class.
        return "list";
    }
}
