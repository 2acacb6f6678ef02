/*
 * Describes one avatar frame read from a JSON object with descriptive keys: id, type, resource
 * type, image and svga URLs, wear and ownership flags, name, remark and remaining time. The type
 * is only parsed; buildJson and getShortName return null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 头像框管理实体
 */
public class ImageFrameManagerVo extends JsonParseInterface{

    /**
     *
     * 头像框id
     */
    private int styleId;
    /**
     * 头像框类型
     */
    private int styleType;
    /**
     * 资源类型
     */
    private int resType;
    /**
     * 头像框
     */
    private String imageUrl;
    /**
     * 规格
     */
    private String explain;
    /**
     * 是否使用中
     */
    private int isWear;
    /**
     *  是否已拥有
     */
    private int isHas;
    /**
     * 头像框名字
     */
    private String name;
    /**
     * 剩余时间 s
     */
    private long remainingTime;
    /**
     * svga_Url
     */
    private String svgaUrl;

    public String getExplain() {
        return explain;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsHas() {
        return isHas;
    }

    public int getIsWear() {
        return isWear;
    }

    public String getName() {
        return name;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getResType() {
        return resType;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // Null input returns early and keeps values from any earlier parse.
        if (jsonObject == null) {
            return;
        }

        json = jsonObject;
        // Keys differ from field names: "img" fills imageUrl, "svga" svgaUrl, "inUse" isWear,
        // "has" isHas, "styleName" name and "remark" explain.
        styleId = getInt("styleId", 0);
        styleType = getInt("styleType", 0);
        resType = getInt("resType", 0);
        imageUrl = getString("img");
        svgaUrl = getString("svga");
        isWear = getInt("inUse", 0);
        isHas = getInt("has", 0);
        name = getString("styleName");
        explain = getString("remark");

        // Passes -1 rather than the 0 used for the other ints as the second argument, and the int
        // result is widened into the long field; the key is spelled "expriseSecond" and must be
        // kept as is.
        remainingTime = getInt("expriseSecond",-1);
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsHas(int isHas) {
        this.isHas = isHas;
    }

    public void setIsWear(int isWear) {
        this.isWear = isWear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    @Override
    public JSONObject buildJson() {
        // Returns null, so instances cannot be turned back into JSON through this method.
        return null;
    }

    @Override
    public String getShortName() {
        return null;
    }
}
