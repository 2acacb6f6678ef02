/*
 * Holds only the announcement's colour, as a string, and no other announcement data.
 */
package com.cn.melritia.entity.im;

/**
 * A room announcement's colour.
 */
public class Chat2Announcement {

    public String color;
}
