/*
 * Serves both as a paged query for one anchor and as the record parsed from each result. buildJson
 * sends the anchor id, date range and page settings under their field names. parseJson fills a
 * different set: nickname, live time, validity, diamond and room id. Only anchorId goes both ways.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * <p>Title:FamilyMemberVo</p>
 * <p>Description:家族成员</p>
 */

public class FamilyMemberVo extends JsonParseInterface {
    //主播Id
    private String anchorId;
    //昵称
    private String nickName;
    //直播时长
    private Integer liveTime;
    private Long diamond;
    //有效期
    private Integer validity;
    //房间号
    private String roomId;
    private String endDate;
    private String starDate;
    private Integer pageLimit;
    private Integer pageNum;

    /**
     * Calls json.put directly rather than the inherited put helper. The boxed fields resolve to
     * org.json's Object overload, where a null value removes the key. Unset query fields are
     * therefore left out instead of failing.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            json.put("anchorId", anchorId);
            json.put("starDate", starDate);
            json.put("endDate", endDate);
            json.put("pageNum", pageNum);
            json.put("pageLimit", pageLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public Long getDiamond() {
        return diamond;
    }

    public Integer getLiveTime() {
        return liveTime;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String getShortName() {
        return "data";
    }

    public String getRoomId() {
        return roomId;
    }

    public Integer getValidity() {
        return validity;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) return;
        this.json = json;
        anchorId = getString("anchorId");
        nickName = getString("nickName");
        // When a key is missing, the boxed numeric fields receive 0 or 0L, so they are non-null
        // after parsing.
        liveTime = getInt("liveTime", 0);
        validity = getInt("validity", 0);
        diamond = getLong("diamond", 0L);
        roomId = getString("roomId");
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setDiamond(Long diamond) {
        this.diamond = diamond;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLiveTime(Integer liveTime) {
        this.liveTime = liveTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPageLimit(Integer pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }
}
