/*
 * Holds only the welcome text; Chat2Content carries it as chat2Welcome.
 */
package com.cn.melritia.entity.im;

/**
 * A welcome message.
 */
public class Chat2Welcome {

    public String welcomeMessage;
}
