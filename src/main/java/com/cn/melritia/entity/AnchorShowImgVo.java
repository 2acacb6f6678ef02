/*
 * Holds one photo of an accost card, with a normal URL parsed from "a" and a larger one from "b".
 * AnchorGuideInfo builds a list of these from its "l" array through JsonUtil, which needs the
 * public no-argument constructor.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A photo on an anchor's accost card.
 */
public class AnchorShowImgVo extends JsonParseInterface {

    private String url;
    private String bigUrl;

    public AnchorShowImgVo() {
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
        url = getString("a");
        bigUrl = getString("b");
    }

    @Override
    public String getShortName() {
        return AnchorShowImgVo.class.getSimpleName().toLowerCase();
    }

    public String getUrl() {
        return url;
    }

    public String getBigUrl() {
        return bigUrl;
    }
}
