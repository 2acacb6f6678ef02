/*
 * Records where a top-up came from, as a type flag and a room ID, written and read under the same
 * keys a and b.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值的来源
 * 
 */
public class RechargeSourceVo extends JsonParseInterface {
    private int type;// 是否为房间带代，充值，是为1，否为0
    private String roomId;// 房间roomid
    
    @Override
    public JSONObject buildJson() {
        try {
            json=new JSONObject();
            put("a", type);
            put("b", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }     
        return json;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Built from the literal TopupSourceVo rather than this class, so it yields "topupsourcevo"
     * and stays the same if the class is renamed.
     */
    @Override
    public String getShortName() {
        return "TopupSourceVo".toLowerCase();
    }

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(JSONObject json) {
        if(json == null)
            return;
        this.json = json;
        type = getInt("a", 0);
        roomId = getString("b");
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
