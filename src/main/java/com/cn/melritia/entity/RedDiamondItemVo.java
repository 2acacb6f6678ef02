/*
 * Holds one reward entry of a red-diamond list. parseJson reads it from descriptive keys such as
 * prizeType, needValue and prizeId rather than single letters. buildJson sends back only the prize
 * ID, under the shorter key pid. Both assign the inherited json field, so a build replaces the
 * parsed object.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class RedDiamondItemVo extends JsonParseInterface {
    /**
     * "prizeType":0,
     * "needValue":70,
     * "id":1,
     * "prizeId":1,
     * "desc":"摇一摇",
     * "icon":"icon",
     * "num":1
     */
    private int prizeType;
    /**
     * needValue is a long read with getLong, while prizeType and num are ints.
     */
    private long needValue;
    private String id;
    /**
     * id and prizeId are held as strings and read with getString, even though the sample above
     * shows numbers for them.
     */
    private String prizeId;
    private String desc;
    private String icon;
    private int num;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;
        this.prizeType = getInt("prizeType", 0);
        this.needValue = getLong("needValue", 0);
        this.id = getString("id");
        this.prizeId = getString("prizeId");
        this.desc = getString("desc");
        this.icon = getString("icon");
        this.num = getInt("num", 0);
    }

    @Override
    public JSONObject buildJson() {

        try {
            json = new JSONObject();
            // This key is pid, not the prizeId key parseJson reads, so a built object fed back to
            // parseJson would not restore prizeId.
            put("pid", prizeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public long getNeedValue() {
        return needValue;
    }

    public String getId() {
        return id;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setNeedValue(long needValue) {
        this.needValue = needValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String getShortName() {
        return null;
    }

}
