/*
 * Holds one banner image URL read from key "a". Nothing else is parsed and buildJson returns null,
 * so the type only carries this URL from the server to the list.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A banner over the dynamics list.
 */
public class DiaryBannerVo extends JsonParseInterface {

    private String appShowImgUrl;

    public DiaryBannerVo() {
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
        appShowImgUrl = getString("a");
    }

    @Override
    public String getShortName() {
        return DiaryBannerVo.class.getSimpleName().toLowerCase();
    }

    public String getAppShowImgUrl() {
        return appShowImgUrl;
    }
}
