/*
 * Collects one HTTP request report (user id, domain, node IP, request address, status code) in
 * public fields and writes it with buildJson under the keys userId, nodeIp, host, uri and resCode;
 * parseJson does nothing, so data only goes out through this type.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpReportVo extends JsonParseInterface {


    /**
     * 用户Id
     */
    public String userId;
    /**
     * domain节点
     */
    public String domainName;
    /**
     * 节点IP
     */
    public String nodeIP;
    /**
     * 请求地址
     */
    public String requestAddress;
    /**
     * 请求状态码
     */
    public int statusCode;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("userId", userId);
            put("nodeIp", nodeIP);
            put("host", domainName);
            put("uri", requestAddress);
            put("resCode", statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {

    }

    @Override
    public String getShortName() {
        return "clientUriReport";
    }
}
