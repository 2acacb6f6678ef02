/*
 * Request parameters for team-related paged queries, with one builder for each request shape.
 * Every builder assigns a new JSONObject to the inherited json field and returns it. Keys are full
 * field names, not letters. parseJson reads back only the four int fields, never userId, and
 * getShortName returns "data" instead of a name taken from the class.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerReqVo extends JsonParseInterface {


    private int teamId;
    private int topNum;
    private int pageLimit;
    private int pageNum;
    private String userId;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();

            // Writes all four int fields but not userId, through json.put with a catch for any
            // Exception.
            json.put("teamId", this.teamId);
            json.put("pageLimit", this.pageLimit);
            json.put("pageNum", this.pageNum);
            json.put("topNum", this.topNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Like buildJson but without topNum.
     */
    public JSONObject buildJson2AllMember() {
        try {
            json = new JSONObject();
            put("teamId", this.teamId);
            put("pageLimit", this.pageLimit);
            put("pageNum", this.pageNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Identifies the request by userId instead of teamId.
     */
    public JSONObject buildJson2ApplyIntoTeam() {
        try {
            json = new JSONObject();
            put("userId", this.userId);
            put("pageLimit", this.pageLimit);
            put("pageNum", this.pageNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public JSONObject buildJson2GetInfo() {
        try {
            json = new JSONObject();
            // teamId 0, which is also the value when it was never set, gives an empty object.
            // teamId 12 gives {"teamId":12}.
            if (this.teamId != 0)
                put("teamId", this.teamId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Gives the same output as buildJson2TeamTop: only teamId, written even when it is 0.
     */
    public JSONObject buildJson2HelpAnchor() {
        try {
            json = new JSONObject();
            put("teamId", this.teamId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public JSONObject buildJson2MineApply() {
        try {
            json = new JSONObject();
            put("userId", this.userId);
            // Uses the key pagelimit with a lower-case l, where the other builders use pageLimit.
            // Changing either spelling changes what the receiver gets.
            put("pagelimit", this.pageLimit);
            put("pageNum", this.pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public JSONObject buildJson2TeamTop() {
        try {
            json = new JSONObject();
            put("teamId", this.teamId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getTopNum() {
        return topNum;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;

        // Each missing key passes 0 as getInt's second argument. userId is left as it was.
        this.pageLimit = getInt("pageLimit", 0);
        this.pageNum = getInt("pageNum", 0);
        this.teamId = getInt("teamId", 0);
        this.topNum = getInt("topNum", 0);

    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getShortName() {
        // A fixed "data", not taken from the class name.
        return "data";
    }

}
