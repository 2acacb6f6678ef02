/*
 * Holds one lucky-gift win for display: sender, anchor, gift image and count, and both prize
 * fields. Both prize fields are carried, so readers use prizeValType to choose between prizeGold
 * and prizeMultiple. Every field has a plain getter.
 */
package com.cn.melritia.entity.im;

/**
 * A lucky-gift win: the prize in gold (prize value type 1) or as a multiple of the gift.
 */
public class Chat2LuckyGift {

    public String userName;
    public String anchorUserName;
    public String giftImage;
    public int giftNum;
    public int prizeValType;
    public int prizeGold;
    public int prizeMultiple;

    public String getUserName() {
        return userName;
    }

    public String getAnchorUserName() {
        return anchorUserName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getPrizeValType() {
        return prizeValType;
    }

    public int getPrizeGold() {
        return prizeGold;
    }

    public int getPrizeMultiple() {
        return prizeMultiple;
    }
}
