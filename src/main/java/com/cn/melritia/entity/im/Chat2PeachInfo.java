package com.cn.melritia.entity.im;

import java.io.Serializable;

/**
 * The peach-blossom part of a gift message.
 */
public class Chat2PeachInfo implements Serializable {

}
