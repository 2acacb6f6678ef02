/*
 * Holds one user-to-user gift: the user's name, the gift's name and image, and how many, each with
 * a plain getter.
 */
package com.cn.melritia.entity.im;

/**
 * A gift one user gave another user.
 */
public class Chat2BetweenUserGiveGift {

    public String userName;
    public String giftName;
    public String giftImage;
    public int num;

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getNum() {
        return num;
    }
}
