/*
 * Pairs an author with a dynamic, both parsed from the same server object. JsonUtil looks up each
 * part under its class's getShortName key, which for DynamicInfoVo is "dynamicinfovo". A field is
 * null when its entry is missing or fails to parse, and the other field is still filled.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A row of the dynamics list: the author and the dynamic, each under its own short name.
 */
public class DynamicBean extends JsonParseInterface {

    private Anchorinfo anchorinfo;
    private DynamicInfoVo dynamicInfoVo;

    public DynamicBean() {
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
        // JsonUtil takes text, so the object is turned back into a string and parsed again for
        // each part.
        anchorinfo = (Anchorinfo) JsonUtil.parseJSonObject(Anchorinfo.class, json.toString());
        dynamicInfoVo = (DynamicInfoVo) JsonUtil.parseJSonObject(DynamicInfoVo.class, json.toString());
    }

    @Override
    public String getShortName() {
        return DynamicBean.class.getSimpleName().toLowerCase();
    }

    public Anchorinfo getAnchorinfo() {
        return anchorinfo;
    }

    public DynamicInfoVo getDynamicInfoVo() {
        return dynamicInfoVo;
    }
}
