/*
 * Holds one home-page recommendation parsed from a JSON object: an image URL, a type, a title,
 * content, a gift count and gift image under keys "a" to "f", plus a list of Anchorinfo objects
 * under "g". Each parse also assigns a fresh nonceId from Utils.newUniqueId(), so two parses of
 * the same JSON give different ids. buildJson writes back only the image URL under "a".
 */
package com.cn.melritia.entity;

import com.cn.melritia.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class HomeRecommendVo extends JsonParseInterface {

    /** 图片url */
    private String imageUrl;
    /** 类型 */
    private int type;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    private int giftNum;
    /** 礼物图片 */
    private String giftImg;
    /** 唯一ID */
    private String nonceId;
    /** 首次开播用户  Anchorinfo*/
    private List<Anchorinfo> anchorinfoList;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            json.put("a", imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public List<Anchorinfo> getAnchorinfoList() {
        return anchorinfoList;
    }

    public String getContent() {
        return content;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNonceId() {
        return nonceId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getShortName() {
        return "recommendvo";
    }

    /**
     * The cast of the JsonUtil.parseJSonList result to List<Anchorinfo> is unchecked, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        json = jsonObject;

        // Filled from Utils.newUniqueId() on every parse rather than from the JSON, so a setNonceId value is
        // overwritten when parsed again.
        nonceId = Utils.newUniqueId();
        imageUrl = getString("a");
        type = getInt("b", 0);
        title = getString("c");
        content = getString("d");
        giftNum = getInt("e", 0);
        giftImg = getString("f");
        // The whole object is turned back into a string and passed to JsonUtil.parseJSonList with
        // the key "g", which builds the Anchorinfo entries from the value under that key.
        anchorinfoList = (List<Anchorinfo>) JsonUtil.parseJSonList(
                Anchorinfo.class, jsonObject.toString(), "g");

    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNonceId(String nonceId) {
        this.nonceId = nonceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
