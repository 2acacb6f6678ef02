/*
 * Chat2User.guardList holds a list of these, each naming its room and level.
 */
package com.cn.melritia.entity.im;

/**
 * A guard a user holds in a room, with its level.
 */
public class Chat2Guard {

    public String roomId;
    public int level;

    public String getRoomId() {
        return roomId;
    }

    public int getLevel() {
        return level;
    }
}
