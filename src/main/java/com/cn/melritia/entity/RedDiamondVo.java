/*
 * Reads one prop record from keys a to f: an integer ID, type and count, plus string name, info
 * and image.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class RedDiamondVo extends JsonParseInterface{
  /*  {"a": 座驾id","c": "座驾名称",
            "d": "座驾说明",
            "e": "规格图",
            "b": 3,
            "f": 3*/
    private int propId;
    private int type;//:1座驾2礼物3守护卡
    private String name;
    private String info;
    private String image;
    private int num;


    public int getNum() {
        return num;
    }

    @Override
    public void parseJson(JSONObject json) {
        if(json == null)
            return;
        // Every field is replaced from the new object; num is the only one with a public getter.
        this.json=json;
        propId=getInt("a", 0);
        type=getInt("b", 0);
        name=getString("c");
        info=getString("d");
        image=getString("e");
        num=getInt("f", 0);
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
