/*
 * Holds only the decoration's image; Chat2User lists these in userDecorateList.
 */
package com.cn.melritia.entity.im;

/**
 * A decoration shown beside a user in the chat.
 */
public class UserDecorate {

    public String imgUrl;
}
