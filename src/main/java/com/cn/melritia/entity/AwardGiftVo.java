/*
 * Holds one daily-gift reward, with the icon parsed from key "a" and the remark from "b".
 * buildJson always returns null, so these objects are only read from JSON and never written back.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A reward of the VIP daily gift: its icon and text.
 */
public class AwardGiftVo extends JsonParseInterface {

    private String icon;
    private String remark;

    public AwardGiftVo() {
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
        icon = getString("a");
        remark = getString("b");
    }

    @Override
    public String getShortName() {
        return AwardGiftVo.class.getSimpleName().toLowerCase();
    }

    public String getIcon() {
        return icon;
    }

    public String getRemark() {
        return remark;
    }
}
