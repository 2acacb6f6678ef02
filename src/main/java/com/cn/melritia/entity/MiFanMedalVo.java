/*
 * Describes one fan-club medal held by a user: the club name, the anchor's id, icon and room, a
 * live status, the current intimacy and a nested level record. The level record is not taken from
 * a sub-object. Instead this same flat object is passed whole to JsonUtil as text and parsed as a
 * MiFanUserLevelInfoVo. So its keys nextLevel, level and needExp must sit at the same level as the
 * medal keys. getShortName returns "data".
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class MiFanMedalVo extends JsonParseInterface{
    /*等级信息*/
    private MiFanUserLevelInfoVo miFanLevelInfoVo;
    /*当前亲密度*/
    private int currentIntimacy;
    /*粉丝团名*/
    private String teamName;
    /*主播封面*/
    private String anchorIcon;
    /*主播ID*/
    private String anchorId;
    /*直播状态*/
    private int liveStatus;
    /*用户ID*/
    private String userId;
    /*房间号*/
    private String roomId;

    public String getAnchorIcon() {
        return anchorIcon;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public int getCurrentIntimacy() {
        return currentIntimacy;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public MiFanUserLevelInfoVo getMiFanLevelInfoVo() {
        return miFanLevelInfoVo;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null){
            return;
        }
        this.json = json;
        // The key "intimacy" fills currentIntimacy, so the key and the field name differ.
        this.currentIntimacy = this.getInt("intimacy",0);
        // The level record is built from the full text of this object rather than from a nested
        // key. If the level keys are missing at the top level, the record has nothing of its own
        // to read.
        this.miFanLevelInfoVo = (MiFanUserLevelInfoVo) JsonUtil.parseJSonObject(MiFanUserLevelInfoVo.class,json.toString());
        this.teamName = this.getString("teamName");
        this.anchorIcon = this.getString("anchorIcon");
        this.anchorId = this.getString("anchorId");
        // liveStatus is an int code read with 0 as the second argument, and it is stored without
        // any mapping.
        this.liveStatus = this.getInt("liveStatus",0);
        this.userId = this.getString("userId");
        this.roomId = this.getString("roomId");
    }

    public void setAnchorIcon(String anchorIcon) {
        this.anchorIcon = anchorIcon;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setCurrentIntimacy(int currentIntimacy) {
        this.currentIntimacy = currentIntimacy;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMiFanLevelInfoVo(MiFanUserLevelInfoVo miFanLevelInfoVo) {
        this.miFanLevelInfoVo = miFanLevelInfoVo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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
        return "data";
    }
}
