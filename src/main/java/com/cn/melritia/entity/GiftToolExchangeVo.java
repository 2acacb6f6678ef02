/*
 * Holds the data for a dialog that exchanges a gift for a tool, read from one JSON object in
 * parseJson. Keys a–d describe the gift, e–h the tool and i the header image. The type only reads
 * JSON: buildJson returns null, so it is never sent back.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class GiftToolExchangeVo extends JsonParseInterface implements Serializable {
    /**礼物图片地址*/
    private String giftImageUrl;
    /** 礼物名称*/
    private String giftName;
    /** 背包礼物个数*/
    private int giftNum;
    /**目标礼物个数*/
    private int completeGiftNum;
    /**道具图片地址*/
    private String toolImageUrl;
    /**道具名称*/
    private String toolName;
    /**道具数量*/
    private int toolNum;
    /**兑换与目标道具数量*/
    private int completeToolNum;
    /**兑换对话框头地址*/
    private String backImage;

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public int getCompleteGiftNum() {
        return completeGiftNum;
    }

    public void setCompleteGiftNum(int completeGiftNum) {
        this.completeGiftNum = completeGiftNum;
    }

    public int getCompleteToolNum() {
        return completeToolNum;
    }

    public void setCompleteToolNum(int completeToolNum) {
        this.completeToolNum = completeToolNum;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getToolImageUrl() {
        return toolImageUrl;
    }

    public void setToolImageUrl(String toolImageUrl) {
        this.toolImageUrl = toolImageUrl;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public int getToolNum() {
        return toolNum;
    }

    public void setToolNum(int toolNum) {
        this.toolNum = toolNum;
    }

    @Override
    public JSONObject buildJson() {
        // Always null, so callers must not expect a request body from this type.
        return null;
    }

    @Override
    public String getShortName() {
        // Evaluates to "gifttoolexchangevo".
        return GiftToolExchangeVo.class.getSimpleName().toLowerCase();
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // A null argument keeps every earlier value.
        if (jsonObject == null)
            return;
        json = jsonObject;

        // The tool keys are read before the gift keys, but each read is independent, so the order
        // does not affect the result.
        toolName = getString("e");
        toolImageUrl = getString("f");
        toolNum = getInt("g", 0);
        completeToolNum = getInt("h", 0);

        giftName = getString("a");
        giftImageUrl = getString("b");
        giftNum = getInt("c", 0);
        completeGiftNum = getInt("d", 0);
        // The last key read, "i", fills the header image.
        backImage= getString("i");
    }
}
