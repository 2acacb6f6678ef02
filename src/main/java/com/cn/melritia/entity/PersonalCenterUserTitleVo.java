/*
 * Groups medals for a two-level list on the personal page. Item type 0 marks this header row, and
 * subItems holds PersonalCenterUserVo rows of type 1. The list is stored as passed, not copied, so
 * later changes to it show here. image is an int, unlike the medal's string image.
 */
package com.cn.melritia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A medal group on the personal page (item type 0): its icon, its name and its medals, folded or
 * unfolded.
 */
public class PersonalCenterUserTitleVo implements MultiItemEntity {

    private int image;
    private String name;
    private List<PersonalCenterUserVo> subItems;
    private boolean expanded;

    public PersonalCenterUserTitleVo(int image, String name, List<PersonalCenterUserVo> subItems) {
        this.image = image;
        this.name = name;
        this.subItems = subItems;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<PersonalCenterUserVo> getSubItems() {
        return subItems;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
