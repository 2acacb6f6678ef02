/*
 * Holds the paging counters of a response together with a Result parsed from the same JSON.
 * parseJson reads count, pagelimit, pageNum and pageCount as ints. It then gives the whole
 * object's text to JsonUtil.parseJSonObject to build result. This class does not fill the
 * protected data list, and buildJson returns null.
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONObject;

public class PagerRespVo<T> extends JsonParseInterface {

    private int count;
    private int pageLimit;
    private int pageNum;
    private int pageCount;

    private Result result;


    /**
     * Protected, with no getter or setter here, so only subclasses or package code reach it.
     */
    protected List<T> data;


    public int getCount() {
        return count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageNum() {
        return pageNum;
    }


    @Override
    public String getShortName() {
        // Gives "pagerrespvo" for every T, since a class literal carries no type argument.
        return PagerRespVo.class.getSimpleName().toLowerCase();
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;

        this.count = getInt("count", 0);
        // Read under pagelimit with a lower-case l, while the field and its setter use pageLimit.
        this.pageLimit = getInt("pagelimit", 0);
        this.pageNum = getInt("pageNum", 0);
        this.pageCount = getInt("pageCount", 0);

        // Passes the whole object with no key, re-serialised to text, so Result is built from the
        // same top level as the counters.
        this.result = (Result) JsonUtil.parseJSonObject(Result.class, json.toString());
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }
}
