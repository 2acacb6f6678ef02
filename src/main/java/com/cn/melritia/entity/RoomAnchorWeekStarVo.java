/*
 * Serves as both request and response for an anchor's weekly gift ranking. buildJson writes only
 * the anchor id (as "anchorUserId") and the code, so both must be set before the call. parseJson
 * reads the gift details, received count, remark, rank and a nested list of RoomWeekStarVo
 * entries, and leaves anchorId and code untouched. Keys here are full field names, not the short
 * letters most other entities use.
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <P>@description:主播个人的周星显示信息</P>
 */
public class RoomAnchorWeekStarVo extends JsonParseInterface {
    /**
     * Only sent by buildJson; parseJson never fills it.
     */
    private int code;
    private String anchorId;
    private int giftId;
    private String giftName;
    private String giftIcon;
    private int receiveNum;
    private String remark;
    private int rank;

    private List<RoomWeekStarVo> list;


    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return this.giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getReceiveNum() {
        return this.receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<RoomWeekStarVo> getList() {
        return this.list;
    }

    public void setList(List<RoomWeekStarVo> list) {
        this.list = list;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }



    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;

        // Int fields default to 0, so a missing rank and rank 0 cannot be told apart.
        this.giftId = getInt("giftId", 0);//礼物ID


        this.giftName = getString("giftName");

        this.giftIcon = getString("giftIcon");

        this.receiveNum = getInt("receiveNum", 0);

        this.remark = getString("remark");

        this.rank = getInt("rank", 0);
        // The whole object is handed to JsonUtil again as a string, which builds RoomWeekStarVo
        // entries from the array under "list".
        this.list = (List<RoomWeekStarVo>) JsonUtil.parseJSonList(RoomWeekStarVo.class, jObject.toString(), "list");

    }

    @Override
    public JSONObject buildJson() {
        try {
            // Starting from a new object means the parsed response is dropped from json once a
            // request is built.
            json = new JSONObject();
            put("anchorUserId", anchorId);
            put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return "weekGiftRank";
    }
}
