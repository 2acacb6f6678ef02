/*
 * Carries a type number and a user id, written by buildJson and read by parseJson under the same
 * keys "a" and "b", so a built object parses back into the same values. getShortName gives
 * "growthvo".
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class Growthvo extends JsonParseInterface {
    /**
     * 第一组grade,credit
     type：0
     anchorId_n<主播ID>:
     第二组grade,credit
     type：1
     userId :
     */

    private int type;
    private String userId;

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            // Writes directly into json with JSONObject.put instead of the inherited helper, and
            // sends type as a number rather than text.
            json.put("a",type);
            json.put("b",userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return Growthvo.class.getSimpleName().toLowerCase();
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        json = jsonObject;
        type = getInt("a",0);
        userId = getString("b");
    }
}
