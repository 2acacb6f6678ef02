/*
 * Holds the notice's room, nickname and message parts, with the gifts given as Chat2ActGift
 * entries.
 */
package com.cn.melritia.entity.im;

import java.util.List;

/**
 * A notice of an activity that gave several gifts at once.
 */
public class Chat2MultipleAct {

    public String roomId;
    public String nickname;
    public String msg;
    public List<Chat2ActGift> giftArray;
    public String sufMsg;
    public String linkMsg;
}
