/*
 * Gathers a comment, its author and the dynamic from one server object. JsonUtil finds each part
 * under its class's short name, such as "commentvo" and "dynamicinfovo". The parts are
 * independent: a missing entry leaves only that field null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A comment message: the comment, its author and the dynamic it was left on, each under its own
 * short name.
 */
public class DynamicCommentMsgBean extends JsonParseInterface {

    private CommentVo commentVo;
    private Anchorinfo anchorinfo;
    private DynamicInfoVo dynamicInfoVo;

    public DynamicCommentMsgBean() {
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
        // The whole object is converted to text and parsed again three times, once per part.
        commentVo = (CommentVo) JsonUtil.parseJSonObject(CommentVo.class, json.toString());
        anchorinfo = (Anchorinfo) JsonUtil.parseJSonObject(Anchorinfo.class, json.toString());
        dynamicInfoVo = (DynamicInfoVo) JsonUtil.parseJSonObject(DynamicInfoVo.class, json.toString());
    }

    @Override
    public String getShortName() {
        return DynamicCommentMsgBean.class.getSimpleName().toLowerCase();
    }

    public CommentVo getCommentVo() {
        return commentVo;
    }

    public Anchorinfo getAnchorinfo() {
        return anchorinfo;
    }

    public DynamicInfoVo getDynamicInfoVo() {
        return dynamicInfoVo;
    }
}
