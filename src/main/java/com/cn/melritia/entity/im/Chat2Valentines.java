/*
 * Holds the names and levels of both sides as strings, in user_ and anchor_ prefixed fields, plus
 * a message.
 */
package com.cn.melritia.entity.im;

/**
 * A Valentine's day pairing notice between a user and an anchor.
 */
public class Chat2Valentines {

    public String user_nickname;
    public String user_userLevel;
    public String anchor_nickname;
    public String anchor_userLevel;
    public String anchor_anchorLevel;
    public String msg;
}
