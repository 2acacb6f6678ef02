/*
 * Plain holder with no logic; lists of it appear in Chat2Content and Chat2MultipleAct.
 */
package com.cn.melritia.entity.im;

/**
 * A gift or prize listed in an activity notice: its name, image and count.
 */
public class Chat2ActGift {

    public String name;
    public String imgUrl;
    public int number;
}
