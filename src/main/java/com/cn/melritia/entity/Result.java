/*
 * Wraps a server reply as a status code under key a and a text under key b, read by parseJson and
 * written by buildJson. The status is compared against the constants in ResultStatus, where 0
 * means the request was correct.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于服务端返回格式
 *
 */
public class Result extends JsonParseInterface {

    public int status;// 响应状态
    public String decr;// 装载信息（主要供客户端使用）

    public Long time;

    /*
     * (non-Javadoc)
     *
     * @see com.cn.melritia.entity.JsonParseInterface#parseJson(org.json.JSONObject)
     */
    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;

        // A missing status defaults to 1, which is not RESPONSE_STATUS_0, so a reply without key a
        // is not taken as success.
        this.status = getInt("a", 1);
        this.decr = getString("b");
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "Result [status=" + status + ", desc=" + decr + "]";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.cn.melritia.entity.JsonParseInterface#getShortName()
     */
    @Override
    public String getShortName() {
        // Lower-casing the simple class name gives "result".
        return Result.class.getSimpleName().toLowerCase();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.cn.melritia.entity.JsonParseInterface#buildJson()
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", status);
            put("b", decr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
