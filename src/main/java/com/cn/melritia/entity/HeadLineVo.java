/*
 * Models one headline entry of the live-stream home page: the sending user, the receiving
 * streamer, the gift's name, image, count and gold value, a duration, and an anchor's id, room,
 * nickname, icon and two levels. parseJson reads them from single-letter keys "a" through "p" of a
 * JSON object, and buildJson writes back only the user name under "a".
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 直播首页头条的实体类
 *
 */
public class HeadLineVo extends JsonParseInterface {

    /** 用户名 */
    private String userName;
    /** 用户头像 */
    private String userIcon;
    /** 送礼主播名 */
    private String receiverName;
    /** 送礼主播头像 */
    private String receiverIcon;
    /** 礼品URL */
    private String giftUrl;
    /** 礼品数量 */
    private int giftNum;

    /** 时长 */
    private int time;
    /** 礼品金币 */
    private int gold;
    /** 礼品名 */
    private String giftName;
    private String anchorUserId;
    private String roomId;
    /** 主播昵称 */
    private String anchorNickname;
    /** 主播头像 */
    private String anchorIcon;
    /** 用户等级 */
    private String anchorUserLevel;
    /** 用户主播等级 */
    private String anchorAnchorLevel;

    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getAnchorType and setAnchorType.
     */
    public int anchorType;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            // Any Exception from the put is caught and printed, so the new object is returned
            // either way, holding "a" only if the put succeeded.
            json.put("a" , userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    public String getAnchorAnchorLevel() {
        return anchorAnchorLevel;
    }

    public String getAnchorIcon() {
        return anchorIcon;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public String getAnchorUserLevel() {
        return anchorUserLevel;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGold() {
        return gold;
    }

    public String getReceiverIcon() {
        return receiverIcon;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getTime() {
        return time;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // Null input returns without touching fields, so values from a previous parse remain.
        if (jsonObject == null) {
            return;
        }

        // Assigned before the reads below, which are passed only a key.
        json = jsonObject;
        userName =getString("a");
        userIcon = getString("b");
        receiverName = getString("c");
        receiverIcon = getString("d");
        giftUrl = getString("e");
        // giftNum, time, gold and anchorType are read as ints with 0 as the second argument; every
        // other key, the two level fields included, is read as a string.
        giftNum = getInt("f", 0);
        time = getInt("g", 0);
        gold = getInt("h", 0);
        giftName =getString("i");
        anchorUserId = getString("j");
        roomId = getString("k");
        anchorNickname = getString("l");
        anchorIcon = getString("m");
        anchorUserLevel = getString("n");
        anchorAnchorLevel = getString("o");
        anchorType = getInt("p", 0);
    }

    public void setAnchorAnchorLevel(String anchorAnchorLevel) {
        this.anchorAnchorLevel = anchorAnchorLevel;
    }

    public void setAnchorIcon(String anchorIcon) {
        this.anchorIcon = anchorIcon;
    }

    public void setAnchorNickname(String anchorNickname) {
        this.anchorNickname = anchorNickname;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setAnchorUserLevel(String anchorUserLevel) {
        this.anchorUserLevel = anchorUserLevel;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    @Override
    public String getShortName() {
        // A fixed string, equal to this class's simple name lower-cased.
        return "headlinevo";
    }
}
