/*
 * A general-purpose request and response object. parseJson reads a type under "a" and a user id
 * under "b". Separate builders send the user id, an activity and product id pair, a record count
 * or a user type. Each builder starts a new JSONObject, so the payload holds only the keys of the
 * builder called last.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralVo extends JsonParseInterface {

    private int type;
    private String uid;
    private int userType;
    private int actType;
    private int proId;
    private int recordNum;


    /**
     * Sends only uid under "b", the one key shared with parseJson.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("b", uid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * actType and proId go under "l" and "m". Neither is read back by parseJson, so they are set
     * only through their setters.
     */
    public JSONObject buildJson2GetRedDiamond() {
        try {
            json = new JSONObject();
            put("l", actType);
            put("m", proId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends recordNum under "g". It is never parsed, so setRecordNum must be called first.
     */
    public JSONObject buildJson2RecordNum() {
        try {
            json = new JSONObject();
            put("g", recordNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Sends userType under "e". It is set only through setUserType.
     */
    public JSONObject buildJson2UserType() {
        try {
            json = new JSONObject();
            put("e", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    public int getActType() {
        return actType;
    }

    public int getProId() {
        return proId;
    }

    public int getRecordNum() {
        return recordNum;
    }

    @Override
    public String getShortName() {
        return GeneralVo.class.getSimpleName().toLowerCase();
    }

    public int getType() {
        return type;
    }


    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves type and uid unchanged. A missing "a" gives type 0.
        if (json != null) {
            this.json = json;
            type = getInt("a", 0);
            uid = getString("b");
        }
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
