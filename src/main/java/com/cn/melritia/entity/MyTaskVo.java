/*
 * Describes one task: a code, an icon, a title, a prize value, a status, a remark text and a list
 * of RedDiamondPrizeVo prize entries parsed from "prizeList". It is the one class in this group
 * whose buildJson writes data. That method returns a new object holding only the task code.
 * getShortName returns "novice".
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskVo extends JsonParseInterface {
    private String code;
    private String icon;
    private String title;
    private int prize;
    private List<RedDiamondPrizeVo> prizeVoList;
    /**
     * 状态
     */
    private int status;
    private String content;

    @Override
    public JSONObject buildJson() {
        // Each call puts a fresh JSONObject into this.json, so the parsed object held there is
        // lost. If put throws, the stack trace is printed and the new object, possibly without the
        // code, is still returned.
        try {
            this.json = new JSONObject();
            this.put("code", this.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.json;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrize() {
        return prize;
    }

    public List<RedDiamondPrizeVo> getPrizeVoList() {
        return prizeVoList;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        // The icon is read from "ico" and the content from "remark", keys that differ from the
        // field names.
        this.icon = this.getString("ico");
        this.code = this.getString("code");
        this.title = this.getString("title");
        this.prize = this.getInt("prize", 0);
        this.status = this.getInt("status", 0);
        this.content = this.getString("remark");
        // The prize list is parsed from the full object text under "prizeList". It has no setter,
        // so only parsing fills it.
        this.prizeVoList = (List<RedDiamondPrizeVo>) JsonUtil.parseJSonList(RedDiamondPrizeVo.class, json.toString(), "prizeList");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getShortName() {
        return "novice";
    }
}
