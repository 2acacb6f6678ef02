/*
 * Holds the result of one red-diamond draw, parsed from the full-word keys id, type, msg, icon,
 * num and numStr. The setters let callers fill one without JSON.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 0id	String	对应在产品记录表的id
 * 1type	int	产品类型（抽取用）
 * 2msg	String	返回提示信息
 * 3icon	String	描述
 * 4num	int	产品数量
 * 5numStr	String	数量描述
 */
public class RedDiamondPrizeVo extends JsonParseInterface {
    /**
     * The strings start empty and the ints at 0, so the getters return non-null values before any
     * parse.
     */
    private String id="";
    private int type=0;
    private String msg="";
    private String icon="";
    private int num=0;
    private String numStr="";

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public String getNumStr() {
        return numStr;
    }

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument returns early and keeps whatever values were already there.
        if(json == null)
            return;
        this.json=json;
        this.id=getString("id");
        this.type=getInt("type",0);
        this.msg=getString("msg");
        this.icon=getString("icon");
        this.num=getInt("num",0);
        // numStr is read separately from num, so the two can disagree if the response sends
        // different values.
        this.numStr=getString("numStr");

    }
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return null;
    }
}
