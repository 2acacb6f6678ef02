/*
 * Holds one level-up: whether it was the anchor's level, the new level and a rank, each with a
 * plain getter.
 */
package com.cn.melritia.entity.im;

/**
 * A level-up notice of a user or an anchor.
 */
public class Chat2UserUpGrade {

    public boolean anchorUpgrade;
    public int nowLevel;
    public int rank;

    public boolean isAnchorUpgrade() {
        return anchorUpgrade;
    }

    public int getNowLevel() {
        return nowLevel;
    }

    public int getRank() {
        return rank;
    }
}
