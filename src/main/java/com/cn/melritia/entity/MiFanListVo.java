/*
 * Parses one page of fan-club results: four paging figures plus the array under "data". That array
 * is turned into three lists: team info, member info and medal entries. Each element is therefore
 * parsed three times, once per element type. getShortName returns "page".
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONObject;

public class MiFanListVo extends JsonParseInterface {
    /*每页显示数*/
    private int pageLimit;
    /*总页码*/
    private int pageCount;
    /*总数*/
    private int count;
    /*当前页*/
    private int pageNum;
    private List<MiFanTeamInfoVo> dataList;
    private List<MiFanUserInfoVo> userDataList;
    private List<MiFanMedalVo> medalList;

    public int getCount() {
        return count;
    }

    public List<MiFanTeamInfoVo> getDataList() {
        return dataList;
    }

    public List<MiFanMedalVo> getMedalList() {
        return medalList;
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

    public List<MiFanUserInfoVo> getUserDataList() {
        return userDataList;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        // The paging ints are taken as sent and not computed. For example, pageLimit 20 with count
        // 45 would usually come with pageCount 3, but no check ties them together.
        this.pageLimit = this.getInt("pageLimit", 0);
        this.pageCount = this.getInt("pageCount", 0);
        this.count = this.getInt("count", 0);
        this.pageNum = this.getInt("pageNum", 0);
        // 三个列表都从同一个 "data" 数组解析
        this.dataList = (List<MiFanTeamInfoVo>) JsonUtil.parseJSonList(MiFanTeamInfoVo.class, json.toString(), "data");
        this.userDataList = (List<MiFanUserInfoVo>) JsonUtil.parseJSonList(MiFanUserInfoVo.class, json.toString(), "data");
        this.medalList = (List<MiFanMedalVo>) JsonUtil.parseJSonList(MiFanMedalVo.class, json.toString(), "data");
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List<MiFanTeamInfoVo> dataList) {
        this.dataList = dataList;
    }

    public void setMedalList(List<MiFanMedalVo> medalList) {
        this.medalList = medalList;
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

    public void setUserDataList(List<MiFanUserInfoVo> userDataList) {
        this.userDataList = userDataList;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "page";
    }
}
