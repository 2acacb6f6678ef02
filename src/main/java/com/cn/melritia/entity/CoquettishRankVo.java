/*
 * Holds paging input for a ranking request: a type plus page size and page number, read from or
 * written to JSON under "type", "pageLimit" and "pageNum". buildJson and buildJson2 differ only in
 * the key used for type, and each one replaces the inherited json field with its new object.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 麦粉大排行榜入参VO
 */
public class CoquettishRankVo extends JsonParseInterface {

    private int type;
    private int pagelimit;
    private int pageNum;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) return;
        this.json = json;
        type = getInt("type", 0);
        // The field is spelled pagelimit, but the key is "pageLimit", matching the key that
        // buildJson writes.
        pagelimit = getInt("pageLimit", 0);
        pageNum = getInt("pageNum", 0);
    }

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            json.put("type",type);
            json.put("pageLimit",pagelimit);
            json.put("pageNum",pageNum);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * For example, type 2, pagelimit 20 and pageNum 1 give {"day":2,"pageLimit":20,"pageNum":1}.
     * parseJson reads "type", so it would not recover type from this form.
     */
    public JSONObject buildJson2() {//type 以 "day" 键提交
        try {
            json = new JSONObject();
            json.put("day",type);
            json.put("pageLimit",pagelimit);
            json.put("pageNum",pageNum);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return "data";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPagelimit() {
        return pagelimit;
    }

    public void setPagelimit(int pagelimit) {
        this.pagelimit = pagelimit;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
