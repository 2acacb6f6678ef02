/*
 * Holds one entry of a ranked flower-receiving list. Each value is read from a JSON object under a
 * single-letter key. parseJson is the only place that reads JSON. The setters let an entry be
 * filled by hand, while buildJson and getShortName return nothing useful for writing an entry back
 * out.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class LoveRunwayDetailsVo extends JsonParseInterface{
    /*头像*/
    private String avatar;
    /*昵称*/
    private String name;
    /*排名*/
    private int rank;
    /*收花数*/
    private int receivesNum;
    /*用户ID(UID)*/
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getReceivesNum() {
        return receivesNum;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null object returns at once, so a fresh instance keeps null strings and zero counts.
        if (json == null) {
            return;
        }
        this.json = json;
        // Keys d to h fill name, avatar, receivesNum, userId and rank in that order, which does
        // not follow the field order, so a key change must be made here.
        this.name = this.getString("d");
        this.avatar = this.getString("e");
        // The two counts are ints read with 0 as the second argument.
        this.receivesNum = this.getInt("f",0);
        this.userId = this.getString("g");
        this.rank = this.getInt("h",0);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReceivesNum(int receivesNum) {
        this.receivesNum = receivesNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "";
    }
}
