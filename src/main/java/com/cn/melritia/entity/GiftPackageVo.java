/*
 * Holds one gift-bag entry, an id with a count, filled by parseJson from the keys "giftId" and
 * "num". The type only reads JSON: both buildJson and getShortName return null.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 礼物背包礼物vo
 */
public class GiftPackageVo extends JsonParseInterface implements Serializable {

    /**
     * 礼物id
     */
    private String giftId;

    /**
     * 礼物数量
     */
    private int num;

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return null;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // A null argument leaves the previous id and count in place.
        if (jsonObject == null)
            return;
        json = jsonObject;
        giftId = getString("giftId");
        num = getInt("num", 0);
    }
}
