/*
 * Wraps a single integer type that travels under key "a" in both directions. getShortName gives
 * "favouratevo".
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class FavourateVo extends JsonParseInterface {

    private int type;


    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }



    @Override
    public String getShortName() {
        return FavourateVo.class.getSimpleName().toLowerCase();
    }


    public int getType() {
        return type;
    }





    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;
        // A missing "a" gives 0, and a null argument above leaves the previous type in place.
        type = getInt("a", 0);
    }



    public void setType(int type) {
        this.type = type;
    }



}
