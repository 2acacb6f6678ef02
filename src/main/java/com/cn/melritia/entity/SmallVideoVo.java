/*
 * Holds one short video card read from keys "a" to "d": the cover URL, the author's avatar and
 * nickname, and a like count. There are no setters, so the count shown is always the one parsed.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A short video card.
 */
public class SmallVideoVo extends JsonParseInterface {

    private String coverUrl;
    private String headImg;
    private String nickName;
    private int zanCount;

    public SmallVideoVo() {
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        coverUrl = getString("a");
        headImg = getString("b");
        nickName = getString("c");
        // A missing "d" key reads as 0.
        zanCount = getInt("d", 0);
    }

    @Override
    public String getShortName() {
        // Yields "smallvideovo", the key JsonUtil.parseJSonObject looks under.
        return SmallVideoVo.class.getSimpleName().toLowerCase();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getZanCount() {
        return zanCount;
    }
}
