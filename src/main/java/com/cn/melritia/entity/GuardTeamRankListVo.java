package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONObject;

/**
 * 各等级团队排行列表，依次对应 "zyxd"、"wwzd"、"hldd"、"txzs"、"wpjt"，
 * 每项为 {"rank","num","avatar","level","userId","name"}
 */
public class GuardTeamRankListVo extends JsonParseInterface {

    /**
     * Lv1 to Lv5 are filled from the five keys in the order given in the class comment, which
     * matches team levels 1 to 5 in GuardTeamRankVo.
     */
    private List<GuardTeamRankVo> teamListLv1;
    private List<GuardTeamRankVo> teamListLv2;
    private List<GuardTeamRankVo> teamListLv3;
    private List<GuardTeamRankVo> teamListLv4;
    private List<GuardTeamRankVo> teamListLv5;

    public List<GuardTeamRankVo> getTeamListLv1() {
        return teamListLv1;
    }

    public List<GuardTeamRankVo> getTeamListLv2() {
        return teamListLv2;
    }

    public List<GuardTeamRankVo> getTeamListLv3() {
        return teamListLv3;
    }

    public List<GuardTeamRankVo> getTeamListLv4() {
        return teamListLv4;
    }

    public List<GuardTeamRankVo> getTeamListLv5() {
        return teamListLv5;
    }

    public void setTeamListLv1(List<GuardTeamRankVo> teamListLv1) {
        this.teamListLv1 = teamListLv1;
    }

    public void setTeamListLv2(List<GuardTeamRankVo> teamListLv2) {
        this.teamListLv2 = teamListLv2;
    }

    public void setTeamListLv3(List<GuardTeamRankVo> teamListLv3) {
        this.teamListLv3 = teamListLv3;
    }

    public void setTeamListLv4(List<GuardTeamRankVo> teamListLv4) {
        this.teamListLv4 = teamListLv4;
    }

    public void setTeamListLv5(List<GuardTeamRankVo> teamListLv5) {
        this.teamListLv5 = teamListLv5;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    /**
     * Gives the fixed name "data" instead of the class name.
     */
    @Override
    public String getShortName() {
        return "data";
    }

    /**
     * jsonObject must not be null: unlike the other entities, this method has no guard and calls
     * toString on it right away. The same object is turned into text five times, once for each
     * key. The cast of the untyped list that parseJSonList returns is unchecked.
     */
    @Override
    public void parseJson(JSONObject jsonObject) {
        teamListLv1 = (List<GuardTeamRankVo>) JsonUtil.parseJSonList(GuardTeamRankVo.class, jsonObject.toString(), "zyxd");
        teamListLv2 = (List<GuardTeamRankVo>) JsonUtil.parseJSonList(GuardTeamRankVo.class, jsonObject.toString(), "wwzd");
        teamListLv3 = (List<GuardTeamRankVo>) JsonUtil.parseJSonList(GuardTeamRankVo.class, jsonObject.toString(), "hldd");
        teamListLv4 = (List<GuardTeamRankVo>) JsonUtil.parseJSonList(GuardTeamRankVo.class, jsonObject.toString(), "txzs");
        teamListLv5 = (List<GuardTeamRankVo>) JsonUtil.parseJSonList(GuardTeamRankVo.class, jsonObject.toString(), "wpjt");
    }
}
