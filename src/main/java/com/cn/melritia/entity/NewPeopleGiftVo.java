/*
 * Holds one item of a new-user gift. Each field is read from a key of the same name: id, msg,
 * icon, type, num and numStr. The keys and types match those of the lucky gift package item, but
 * parsing here is a separate copy, so a key change must be made in both places. getShortName
 * returns an empty string.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class NewPeopleGiftVo extends JsonParseInterface {
    private String id;
    private String msg;
    private String icon;
    private int type;
    private int num;
    private String numStr;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public String getNumStr() {
        return numStr;
    }

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(JSONObject json) {
        // Null input returns at once, leaving fields unchanged.
        if (json == null) {
            return;
        }
        this.json = json;
        this.id = getString("id");
        this.msg = getString("msg");
        this.icon = getString("icon");
        this.type = getInt("type", 0);
        // num is read as an int and numStr as text, each on its own, so neither is derived from
        // the other.
        this.num = getInt("num", 0);
        this.numStr = getString("numStr");
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "";
    }
}
