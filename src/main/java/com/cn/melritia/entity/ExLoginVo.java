/*
 * Plain holder for a third-party login type, access token and open id. It does not extend
 * JsonParseInterface, so it has no JSON mapping of its own.
 */
package com.cn.melritia.entity;

/**
 * <p>Title:ExLoginVo</p>
 * <p>Description:第三方登录</p>
 */

public class ExLoginVo {

    /**
     * 第三方登录类型
     */
    private int loginType=0;
    /**
     * 第三方登录token
     */
    private String accessToken = "";
    /**
     * 第三方登录唯一id
     */
    private String openId="";


    /**
     * The string fields start as empty strings rather than null. The getters return non-null until
     * a setter is passed null.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
