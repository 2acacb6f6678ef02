/*
 * One medal row of item type 1, built directly from an image string and a name rather than from
 * JSON. It sits under a PersonalCenterUserTitleVo header of type 0.
 */
package com.cn.melritia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A medal on the personal page (item type 1): its image and name.
 */
public class PersonalCenterUserVo implements MultiItemEntity {

    private String image;
    private String name;

    public PersonalCenterUserVo(String image, String name) {
        this.image = image;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
