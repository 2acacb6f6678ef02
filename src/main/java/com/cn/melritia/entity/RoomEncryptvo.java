/*
 * Holds a room's stream access data: secret and time, room id, live flag, default live address,
 * stream name and pull domain, read from keys a to f and h. buildJson writes back only a to d, so
 * the live address, stream name and pull domain exist only after parsing. Only roomId and
 * pullDomain have setters; the other fields change only through parseJson.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomEncryptvo extends JsonParseInterface {

    private String wsSecret;// 房间密码
    private String wsTime;// 时间
    private String roomId;// 房间ID(40处返回)

    private String isLive;// 是否直播中（40处返回）

    private String defaultLiveURL;// 默认直播地址（40处返回）
    private String liveVideoName;// 流名称
    private String pullDomain;




    @Override
    public void parseJson(JSONObject jObject) {
        if (jObject == null) {
            return;
        }

        json = jObject;

        this.wsSecret = getString("a");
        this.wsTime = getString("b");

        this.roomId = getString("c");
        // isLive stays a string as received, so callers compare its text rather than a boolean.
        this.isLive = getString("d");

        this.defaultLiveURL = getString("e");
        this.liveVideoName=getString("f");
        //<h>CP1</h>     网宿调度流
        this.pullDomain=getString("h");
        
    }

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", wsSecret);
            put("b", wsTime);
            put("c", roomId);
            put("d", isLive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        // Lower-casing the simple class name gives "roomencryptvo".
        return RoomEncryptvo.class.getSimpleName().toLowerCase();
    }

    public String getWsSecret() {
        return wsSecret;
    }

    public String getWsTime() {
        return wsTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getDefaultLiveURL() {
        return defaultLiveURL;
    }

    public String getLiveVideoName() {
        return liveVideoName;
    }

    public String getPullDomain() {
        return pullDomain;
    }

    public void setPullDomain(String pullDomain) {
        this.pullDomain = pullDomain;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
