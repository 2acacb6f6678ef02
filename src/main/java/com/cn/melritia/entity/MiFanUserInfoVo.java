/*
 * Describes one fan-club member: nickname, icon, user id, current intimacy, an expiry value and a
 * nested level record. As with the medal entry, the level record is parsed from the whole text of
 * this object, so its keys must sit beside the member keys. getShortName returns "memberInfo".
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class MiFanUserInfoVo extends JsonParseInterface {
    /*等级信息*/
    private MiFanUserLevelInfoVo miFanLevelInfoVo;
    /*当前亲密度*/
    private int currentIntimacy;
    /*用户昵称*/
    private String nickName;
    /*过期时间*/
    private long validDate;
    /*用户头像*/
    private String icon;
    /*userId*/
    private String userId;

    public int getCurrentIntimacy() {
        return currentIntimacy;
    }

    public String getIcon() {
        return icon;
    }

    public MiFanUserLevelInfoVo getMiFanLevelInfoVo() {
        return miFanLevelInfoVo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public long getValidDate() {
        return validDate;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        // Read from "intimacy", not from a key named like the field.
        this.currentIntimacy = this.getInt("intimacy", 0);
        // The full object is written out to text for this call, so each member object must carry
        // the level keys at its own top level.
        this.miFanLevelInfoVo = (MiFanUserLevelInfoVo) JsonUtil.parseJSonObject(MiFanUserLevelInfoVo.class, json.toString());
        this.nickName = this.getString("nickName");
        // validDate is read as a long and stored as received, with no conversion of its unit.
        this.validDate = this.getLong("validDate", 0L);
        this.icon = this.getString("icon");
        this.userId = this.getString("userId");
    }

    public void setCurrentIntimacy(int currentIntimacy) {
        this.currentIntimacy = currentIntimacy;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMiFanLevelInfoVo(MiFanUserLevelInfoVo miFanLevelInfoVo) {
        this.miFanLevelInfoVo = miFanLevelInfoVo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "memberInfo";
    }
}
