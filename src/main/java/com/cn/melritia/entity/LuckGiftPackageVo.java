/*
 * Holds one item of a lucky gift package. Each field is read from a JSON key of the same name: id,
 * type, msg, icon, num and numStr. The count is kept twice, as the int num and as the display text
 * numStr. The two are read independently, so nothing keeps them in step. Setters allow building an
 * item by hand.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 幸运礼包的Vo
 */
public class LuckGiftPackageVo extends JsonParseInterface {
    private String id;
    /**
     * 描述
     */
    private String msg;
    /**
     * 图片链接
     */
    private String icon;
    /**
     * 类型
     */
    private int type;
    /**
     * 数量
     */
    private int num;

    /**
     * 数量展示
     */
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
        // With null input the method returns at once and every field keeps its earlier value.
        if (json == null) {
            return;
        }
        this.json = json;
        this.id = getString("id");
        this.type = getInt("type",0);
        this.msg = getString("msg");
        this.icon = getString("icon");
        // num is read with 0 as the second argument.
        this.num = getInt("num",0);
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

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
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
        return null;
    }
}
