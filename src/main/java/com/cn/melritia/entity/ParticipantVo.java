/*
 * Describes a participant with user and anchor details, read from keys a to i, and is
 * Serializable. buildJson writes back only uid, roomId, simpleName and acceptGold under a to d.
 * The anchor name, icon and level, the user level and anchorType are only read. Only the four
 * fields sent by buildJson have setters.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ParticipantVo extends JsonParseInterface implements Serializable{

    private String acceptGold;
    private String anchorIcon;
    private String anchorLevel;
    private String anchorNickname;
    /**
     * Public, unlike the other fields, so callers can change it without going through
     * getAnchorType.
     */
    public int anchorType;
    private String roomId;

    private String simpleName;
    private String uid;
    private String userLevel;

    @Override
    public JSONObject buildJson() {
        // Created before the try, so even a put failure returns a non-null object.
        json = new JSONObject();
        try {
            put("a",this.uid);
            put("b",this.roomId);
            put("c",this.simpleName);
            put("d",this.acceptGold);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getAcceptGold() {
        return acceptGold;
    }

    public String getAnchorIcon() {
        return anchorIcon;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getShortName() {
        return ParticipantVo.class.getSimpleName().toLowerCase();
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserLevel() {
        return userLevel;
    }

    @Override
    public void parseJson(JSONObject json) {
        this.json = json;
        this.uid = getString("a");
        this.roomId = getString("b");
        this.simpleName = getString("c");
        this.acceptGold = getString("d");

        // Keys e to i are read here but never written by buildJson.
        this.anchorNickname = getString("e");
        this.anchorIcon = getString("f");
        this.userLevel = getString("g");
        this.anchorLevel = getString("h");
        // The only int here, with 0 passed as getInt's second argument.
        this.anchorType = getInt("i", 0);
    }

    public void setAcceptGold(String acceptGold) {
        this.acceptGold = acceptGold;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
