/*
 * Holds who opened the chest, its image, and the prize's type, count and image.
 */
package com.cn.melritia.entity.im;

/**
 * A treasure chest opened in a room and what it gave.
 */
public class Chest {

    public int giftType;
    public String nickname;
    public String userLevel;
    public String boxImageUrl;
    public int giftNum;
    public String prizeImageUrl;
}
