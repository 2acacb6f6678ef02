/*
 * Holds one accost card read from a server object whose fields sit under single-letter keys "a" to
 * "l", with the photo list parsed by JsonUtil from the array under "l". The fields are public and
 * are filled only by parseJson, and buildJson returns null, so data flows only from JSON into this
 * object. getHeightAndWeight formats two of the parsed numbers for display and treats 0 as
 * unknown.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

import java.util.List;

/**
 * The card of an anchor met through accosting: who she is, her photos, and whether she is live.
 */
public class AnchorGuideInfo extends JsonParseInterface {

    public String userId;
    public String headImg;
    public String nickName;
    public String remark;
    public int age;
    public int sex;
    public String city;
    public int height;
    public int weight;
    public int liveState;
    public boolean isAccosted;
    /**
     * Null when the object has no "l" array or the text fails to parse, because
     * JsonUtil.parseJSonList returns null in those cases; an empty array gives an empty list.
     */
    public List<AnchorShowImgVo> imgVoList;

    public AnchorGuideInfo() {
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
        userId = getString("a");
        headImg = getString("b");
        nickName = getString("c");
        remark = getString("d");
        age = getInt("e", 0);
        sex = getInt("f", 0);
        city = getString("g");
        height = getInt("h", 0);
        weight = getInt("i", 0);
        liveState = getInt("j", 0);
        isAccosted = getBoolean("k", false);
        imgVoList = (List<AnchorShowImgVo>) JsonUtil.parseJSonList(AnchorShowImgVo.class, json.toString(), "l");
    }

    @Override
    public String getShortName() {
        return AnchorGuideInfo.class.getSimpleName().toLowerCase();
    }

    /**
     * "170cm/50kg", or only the one that is known; null when neither is.
     */
    public String getHeightAndWeight() {
        // Zero means unknown. For example, height 170 and weight 0 give "170cm", and height 0 and
        // weight 50 fall through to "50kg".
        if (height == 0 && weight == 0) return null;
        if (height != 0 && weight != 0) return height + "cm/" + weight + "kg";
        if (height != 0) return height + "cm";
        return weight + "kg";
    }
}
