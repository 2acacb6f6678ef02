/*
 * Carries a single room ID in both directions: parseJson copies the "roomId" value out of a JSON
 * object, and buildJson writes it into a new object that replaces the inherited json field.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 麦粉大喇叭
 */
public class CoquettishBigHornVo extends JsonParseInterface {

    private String roomId;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) return;
        this.json = json;
        roomId = getString("roomId");
    }

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("roomId", roomId);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return "data";
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
