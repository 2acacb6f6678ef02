/*
 * Holds one chat message: ids and type codes, the sender (user) and receiver (to) as Chat2User,
 * plain text in content and structured parts in chat2Content. Time is kept twice, as datetime (a
 * long) and timestamp (a string). itemType, effectLevel and isChatShowDate have no getters and are
 * read as fields.
 */
package com.cn.melritia.entity.im.forsocket;

import com.cn.melritia.entity.im.Chat2Content;
import com.cn.melritia.entity.im.Chat2User;

/**
 * A chat message: its type, sender and receiver, and its content.
 */
public class MsgData {

    public String msgId;
    public int type;
    /**
     * type, msgType and itemType are separate int codes, and this class does not interpret any of
     * them.
     */
    public int msgType;
    public int itemType;
    public int origin;
    public Chat2User user;
    /**
     * Same type as user; null when unset.
     */
    public Chat2User to;
    public String content;
    public Chat2Content chat2Content;
    public String fontColor;
    public int effectLevel;
    public boolean send;
    public long datetime;
    public String timestamp;
    public boolean isChatShowDate;
    public int unReadCount;

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getOrigin() {
        return origin;
    }

    public Chat2User getUser() {
        return user;
    }

    public Chat2User getTo() {
        return to;
    }

    public String getContent() {
        return content;
    }

    public Chat2Content getChat2Content() {
        return chat2Content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public boolean isSend() {
        return send;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
