/*
 * Parses a flower-receiving summary made of a long total, a target name, a level and a list of
 * ranked entries. The list is built as LoveRunwayDetailsVo items by JsonUtil from the array under
 * key "c". The outer keys a, b and d are read straight from this object. Only reading is
 * supported.
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONObject;

public class LoveRunwayVo extends JsonParseInterface{
    /*收花总数*/
    private long receivesTotalNum;
    /*发送给谁*/
    private String showFairy;
    /*信息*/
    private List<LoveRunwayDetailsVo> loveRunwayDetailsVos;
    /**
     * 等级
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public List<LoveRunwayDetailsVo> getLoveRunwayDetailsVos() {
        return loveRunwayDetailsVos;
    }

    public long getReceivesTotalNum() {
        return receivesTotalNum;
    }

    @Override
    public String getShortName() {
        // Yields "loverunwayvo", the lower-cased simple class name.
        return LoveRunwayVo.class.getSimpleName().toLowerCase();
    }

    public String getShowFairy() {
        return showFairy;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        // The total is read as a long, unlike the int counts inside each entry.
        this.receivesTotalNum = this.getLong("a",0L);
        this.showFairy = this.getString("b");
        // The whole object is written out with json.toString() and read again, just to reach the
        // array under "c".
        this.loveRunwayDetailsVos = (List<LoveRunwayDetailsVo>) JsonUtil.parseJSonList(LoveRunwayDetailsVo.class,json.toString(),"c");
        // Here "d" is the level, while inside each entry "d" is the name, because each object
        // keeps its own keys.
        this.level = this.getInt("d",0);
    }

    @Override
    public String toString() {
        return "LoveRunwayVo{" +
                "receivesTotalNum=" + receivesTotalNum +
                ", showFairy='" + showFairy + '\'' +
                ", loveRunwayDetailsVos=" + loveRunwayDetailsVos +
                '}';
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }
}
