/*
 * Holds one check-in reward read from "a" (msg), "b" (num, default 0) and "c" (icon). JsonUtil can
 * build a list of these from an array, and buildJson returns null, so nothing is sent back.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A reward given for a VIP check-in: its name, count and icon.
 */
public class VipCheckInRewardVo extends JsonParseInterface {

    private String msg;
    private int num;
    private String icon;

    public VipCheckInRewardVo() {
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        msg = getString("a");
        num = getInt("b", 0);
        icon = getString("c");
    }

    @Override
    public String getShortName() {
        return VipCheckInRewardVo.class.getSimpleName().toLowerCase();
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public String getIcon() {
        return icon;
    }
}
