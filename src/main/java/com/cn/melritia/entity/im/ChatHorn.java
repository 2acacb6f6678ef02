/*
 * Holds a horn's text, link text, sender and room; isAutomatic is a string, not a boolean.
 */
package com.cn.melritia.entity.im;

/**
 * A horn (room-wide shout) message.
 */
public class ChatHorn {

    public String msg;
    public String uriMsg;
    public String isAutomatic;
    public String nickname;
    public String roomId;
}
