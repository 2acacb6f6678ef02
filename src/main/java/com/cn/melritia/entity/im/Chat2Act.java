/*
 * Holds one won prize: room, winner, prize name and image, count, game and gift type, and a
 * message.
 */
package com.cn.melritia.entity.im;

/**
 * A prize won in a room game or activity.
 */
public class Chat2Act {

    public String roomId;
    public String userName;
    public String prizeName;
    public String prizeImageUrl;
    public int giftNum;
    public int gameType;
    public int giftType;
    public String msg;
}
