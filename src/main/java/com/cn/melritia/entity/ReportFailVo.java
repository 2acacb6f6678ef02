/*
 * Holds the details of a failed network request (URL, IP, DNS, ping output and exception text),
 * set through setters and written out by buildJson under the one-letter keys a to e. The other
 * direction is partial: parseJson keeps the incoming object in the inherited json field but fills
 * none of the five fields, so a parsed instance keeps them null.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportFailVo extends JsonParseInterface {

    private String requestUrl;
    private String ip;
    private String dns;
    private String pingStr;
    private String exceptionMessage;

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#parseJson(org.json.JSONObject)
     */
    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;
    }

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#buildJson()
     */
    @Override
    public JSONObject buildJson() {
        try {
            // A fresh object is made on each call, so keys from an earlier parse or build do not
            // carry over into the output.
            json = new JSONObject();
            put("a", requestUrl);
            put("b", ip);
            put("c", dns);
            put("d", pingStr);
            put("e", exceptionMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public void setPingStr(String pingStr) {
        this.pingStr = pingStr;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public String getShortName() {
        return "reportFailVo";
    }

}
