/*
 * Paging metadata: a total count, a current page and a page size, each kept as a String under keys
 * a, b and c. buildJson writes all three, buildJson2 leaves out the count, and parseJson reads all
 * three back. Both builders replace the inherited json field with a new object.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class Page extends JsonParseInterface {

    /**
     * a : 总数
     * b : 当前页
     * c : 每页数量
     */

    private String count;
    private String pageNum;
    private String pagelimit;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            // Calls json.put directly instead of the inherited put, and catches any Exception. On
            // failure it prints the trace and returns the partly filled object.
            json.put("a", this.count);
            json.put("b", this.pageNum);
            json.put("c", this.pagelimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same as buildJson but without key a. Example: pageNum "2" and pagelimit "20" give b and c
     * only.
     */
    public JSONObject buildJson2() {
        try {
            json = new JSONObject();
            json.put("b", this.pageNum);
            json.put("c", this.pagelimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getCount() {
        return count;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPagelimit() {
        return pagelimit;
    }

    @Override
    public String getShortName() {
        return Page.class.getSimpleName().toLowerCase();
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves all three strings unchanged.
        if (json == null)
            return;
        this.json = json;
        this.count = getString("a");
        this.pageNum = getString("b");
        this.pagelimit = getString("c");
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPagelimit(String pagelimit) {
        this.pagelimit = pagelimit;
    }

    /**
     * Labels the values by field name, not by JSON key.
     */
    @Override
    public String toString() {
        return "Page{" +
                "count='" + count + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", pagelimit='" + pagelimit + '\'' +
                '}';
    }
}
