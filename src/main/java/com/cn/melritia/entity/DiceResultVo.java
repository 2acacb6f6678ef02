/*
 * Holds two dice point values, a result code and a result id decoded from a JSON object. Only the
 * first point value is sent back. parseJson reads keys "a" to "d", while buildJson writes only
 * "a".
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title:DiceResultVo</p>
 * <p>Description:骰子结果</p>
 */

public class DiceResultVo extends JsonParseInterface implements Serializable {
    /**
     * 点数
     */
    private int onePoint;

    private int twoPoint;

    /**
     * 输赢结果
     */
    private int result;

    /**
     * Has a getter but no setter, so only parseJson assigns it.
     */
    private int resultId;

    /**
     * Only onePoint is written, under "a". twoPoint, result and resultId are parsed but never
     * sent.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", onePoint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getOnePoint() {
        return onePoint;
    }

    public int getResult() {
        return result;
    }

    public int getResultId() {
        return resultId;
    }

    public int getTwoPoint() {
        return twoPoint;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;
        onePoint = getInt("a", 0);
        twoPoint = getInt("b", 0);
        // result defaults to 1, not 0, when key "c" is absent.
        result = getInt("c", 1);
        resultId = getInt("d", 0);
    }

    public void setOnePoint(int onePoint) {
        this.onePoint = onePoint;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTwoPoint(int twoPoint) {
        this.twoPoint = twoPoint;
    }

    @Override
    public String getShortName() {
        return "crapsvo";
    }

}
