/*
 * Holds one guard entry: what was bought, its owner, the remaining time and the room. parseJson
 * reads the letter keys a–n and r–v into the fields. buildJson sends back only the type, the price
 * type and, if it is positive, workId under the same letters "e", "f" and "h". Border color and
 * thickness come only from their initializers and setters, so they are display settings that no
 * JSON touches.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 守护属性

 "giftId":【礼物ID】
 "name":【礼物名称】
 "level":【守护等级】
 "image":【礼物图片】
 "validate":【有效期，秒为单位】
 "guardType":【月卡守护】
 "priceType":【1,金币购买，2，RMB购买】
 "isExpire":【y,已过期，n,有效】
 "workId":【终点用户ID，如果未有终点用户，此属性为-1】
 "userId":【终点用户ID，如果未有终点用户，此属性为-1】
 "nickname":【终点用户ID的用户名】
 "price":【礼物价格】
 "timeRemainingFormat":【剩余时间格式】
 "timeRemainingLong":【剩余时间，毫秒】
 "roomId":【所在的房间ID】
 "anchorType":【所在房间的主播类型】
 "userLevel":
 "sortIndex":【排序权重】
 "anchorLevel":【排名】
 "avatar":【头像】
 */
public class GuardVo extends JsonParseInterface implements Serializable {

    /**
     *守护 头像边框 内层颜色
     */
    private int borderInsideColor = 0xFB6AA0;
    /**
     *守护 头像边框 厚度
     */
    private int borderThickness = 5;

    /**
     * 终点用户ID，如果未有终点用户，此属性为-1
     */
    private int workId = -1;

    /**
     * 终点用户ID的用户名
     */
    private String nickname = "";

    /**
     * 头像
     */
    private String avatar = "";

    /**
     * 2：守护开通角色，2是主播
     */
    public int anchorType;

    /**
     * Read from key "d"; the type has no other logic that uses it.
     */
    private long validate;

    private int guardType;

    private int priceType;

    private int level;

    /**
     * Set either by the one-argument constructor or from key "g"; a constructor without arguments
     * leaves it null.
     */
    private String isExpire;

    private String name;

    private String image;

    private String userId;

    private int price;

    private String timeRemainingFormat;

    private long timeRemainingLong;

    private String roomId;

    private String userLevel;

    private int sortIndex;

    private String anchorLevel;

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Holds the 0xFB6AA0 initializer until setBorderInsideColor changes it; neither parseJson nor
     * buildJson touches it.
     */
    public int getBorderInsideColor() {
        return borderInsideColor;
    }

    public void setBorderInsideColor(int borderInsideColor) {
        this.borderInsideColor = borderInsideColor;
    }

    public int getBorderThickness() {
        return borderThickness;
    }

    public void setBorderThickness(int borderThickness) {
        this.borderThickness = borderThickness;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getImage() {
        return image;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTimeRemainingFormat() {
        return timeRemainingFormat;
    }

    public long getTimeRemainingLong() {
        return timeRemainingLong;
    }

    public void setTimeRemainingLong(long timeRemainingLong) {
        this.timeRemainingLong = timeRemainingLong;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public long getValidate() {
        return validate;
    }

    public void setValidate(long validate) {
        this.validate = validate;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    /**
     * Sets only isExpire; workId stays -1, nickname and avatar stay empty and the border fields
     * keep their initializers.
     */
    public GuardVo(String isExpire) {
        super();
        this.isExpire = isExpire;
    }

    public GuardVo() {
        super();
    }

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            // Both the -1 initializer and 0 leave "h" out; for example workId 1234 writes h =
            // 1234, while -1 writes no "h".
            if (workId > 0) {
                put("h", workId);
            }
            // "e" and "f" are always written, even when they are 0.
            put("e", guardType);
            put("f",priceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return GuardVo.class.getSimpleName().toLowerCase();
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        json = jsonObject;
        name = getString("a");
        level = getInt("b", 0);
        image = getString("c");
        validate = getLong("d", 0);
        guardType = getInt("e", 0);
        priceType = getInt("f", 0);
        isExpire = getString("g");
        // Overwrites the -1 initializer with the value of "h", which getInt returns as 0 if the
        // key is absent; buildJson still leaves "h" out for that 0, because 0 is not above 0.
        workId = getInt("h", 0);
        userId = getString("i");
        nickname = getString("j");
        // Like nickname above, this replaces the "" initializer with whatever getString returns
        // for the key.
        avatar = getString("k");
        price = getInt("l", 0);
        timeRemainingFormat = getString("m");
        timeRemainingLong = getLong("n", 0);
        roomId = getString("r");
        sortIndex = getInt("s", 0);
        userLevel = getString("t");
        anchorLevel = getString("u");
        // anchorType is a public field, but this is the only place it is read from JSON.
        anchorType = getInt("v", 0);
    }


}
