/*
 * Parse-only record for one anchor in a member list: parseJson copies image, nickname, two levels
 * and experience out of a JSON object, and buildJson returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 麦粉主播成员列表
 * */
public class CoquettishTeamAnchorVo extends JsonParseInterface {

    private String showImg;
    private String nickName;
    private int userLevel;
    private String anchorLevel;
    private long exp;

    @Override
    public void parseJson(JSONObject json) {
        // Null input returns early and keeps prior field values.
        if (json == null) return;
        this.json = json;
        showImg = getString("showImg");
        nickName = getString("nickName");
        userLevel = getInt("userLevel", 0);
        // anchorLevel is kept as a string while userLevel is an int, so the two levels need
        // converting before any numeric comparison.
        anchorLevel = getString("anchorLevel");
        exp = getLong("exp", 0);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        // Returns "sponsorers", which differs from "members" in CoquettishTeamMemberVo and "data"
        // in CoquettishTeamAllMemberVo.
        return "sponsorers";
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }
}
