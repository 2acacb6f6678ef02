/*
 * Holds only the red-packet grab countdown, read from the "grabTime" key; buildJson and
 * getShortName both return null.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class IMAllOverRedPacketVo extends JsonParseInterface implements Serializable {
    /**
     * 抢红包倒计时
     */
    private int countDownTime;

    public int getCountDownTime() {
        return countDownTime;
    }

    @Override
    public void parseJson(JSONObject json) {
        // Null input is ignored, and the previous countdown is kept.
        if (json != null) {
            this.json = json;
            countDownTime = getInt("grabTime", 0);
        }
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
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
