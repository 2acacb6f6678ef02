/*
 * Carries a medal notice for a user: the medal image, the medal name and a count of days. These
 * are read from JSON keys that differ from the field names. The class is also Serializable.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class MedalHintVo extends JsonParseInterface implements Serializable {
    private String userId;
    /**
     * 天数
     */
    private int time;
    private String medalIcon;
    private String medalName;

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getMedalName() {
        return medalName;
    }

    @Override
    public String getShortName() {
        // Returns "medalhintvo", the lower-cased simple class name.
        return MedalHintVo.class.getSimpleName().toLowerCase();
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        this.userId = getString("userId");
        // The icon comes from decorateBigImg and the name from decorateName, so renaming these
        // fields does not affect parsing, but changing a key does.
        this.medalIcon = getString("decorateBigImg");
        this.medalName = getString("decorateName");
        // The day count under "days" lands in time, and getTime widens it to a long.
        this.time = getInt("days", 0);
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

}
