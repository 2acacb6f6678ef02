/*
 * Holds the medal's type and image; validDate stays an unparsed string.
 */
package com.cn.melritia.entity.im;

/**
 * A love medal given to a user (type 1) or an anchor.
 */
public class MedalLoveVo {

    public int type;
    public String imgUrl;
    public String validDate;
}
