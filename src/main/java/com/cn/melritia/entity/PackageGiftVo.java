/*
 * Pairs an int image resource with a name in two public, mutable fields, and does no JSON work.
 */
package com.cn.melritia.entity;

public class PackageGiftVo {

    public int imageRes;
    public String name;

    public PackageGiftVo(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }
}
