/*
 * Simple holder of a type code, a name and an image resource id, with public fields filled by the
 * constructor.
 */
package com.cn.melritia.entity;

public class MoreInfo {
    /**
     * 类型
     */
    public int type;
    /**
     * 名称
     */
    public String name;
    /**
     * 资源图片
     */
    public int resImage;

    public MoreInfo(int type, String name, int resImage) {
        this.type = type;
        this.name = name;
        this.resImage = resImage;
    }
}
