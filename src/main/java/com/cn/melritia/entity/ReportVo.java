/*
 * Carries a report record (uuid, channel id, type, the d-key id and user id) both ways between the
 * object and JSON using the short keys a to e. parseJson and buildJson use the same key for each
 * field, so a built object parses back to the same values. The two int fields fall back to 0 when
 * their key is missing.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportVo extends JsonParseInterface {

    private String uuid;
    private String channelId;
    private int type;
    private int douId;
    private String userId;

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#parseJson(org.json.JSONObject)
     */
    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;

        this.uuid = getString("a");
        this.channelId = getString("b");
        // Type and the d-key id are ints with 0 passed as the default, so a missing key and an
        // explicit 0 look the same after parsing.
        this.type = getInt("c",0);
        this.douId = getInt("d",0);
        this.userId  = getString("e");
    }

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#buildJson()
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", uuid);
            put("b", channelId);
            put("c", type);
            put("d", douId);
            put("e", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDouId() {
        return douId;
    }

    public void setDouId(int douId) {
        this.douId = douId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getShortName() {
        // Lower-casing the simple class name yields "reportvo".
        return ReportVo.class.getSimpleName().toLowerCase();
    }
}
