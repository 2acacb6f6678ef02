/*
 * Wraps one search keyword, read from and written to JSON under the key "keyWorld", spelled the
 * same as the field.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 麦粉搜索入参VO
 */
public class CoquettishSearchVo extends JsonParseInterface {

    private String keyWorld;

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves both the field and the stored object unchanged.
        if (json == null) return;
        this.json = json;
        keyWorld = getString("keyWorld");
    }

    @Override
    public JSONObject buildJson() {
        try {
            // Each call builds a new object and puts it in the inherited json field.
            json = new JSONObject();
            json.put("keyWorld",keyWorld);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return "data";
    }

    public String getKeyWorld() {
        return keyWorld;
    }

    public void setKeyWorld(String keyWorld) {
        this.keyWorld = keyWorld;
    }
}
