/*
 * Plain holder with no getters; both Chat2User and Chat2Content carry one.
 */
package com.cn.melritia.entity.im;

/**
 * The fan-group badge of a chat user, or a fan-group join notice.
 */
public class Chat2MFans {

    public int level;
    public String imageUrl;
    public int num;
    public String teamName;
}
