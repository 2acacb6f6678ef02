/*
 * Holds the state of an HP-style gauge, such as current and total HP, an over flag and images,
 * read from a JSON object with single-letter keys a to g. Only parseJson sets defaultImage,
 * animImageList and overImage, since they have no setters. buildJson returns null, so this type is
 * read from JSON but never written back.
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONObject;

public class NianBeastVo extends JsonParseInterface {

    private String isShow;   // a
    private String defaultImage; // b
    /**
     * Read from key c with 0 passed as getLong's second argument, and kept as a long.
     */
    private long currentHP;  // c
    private long totalHP;   // d
    /**
     * An int flag read from key e, unlike isShow, which is kept as a String.
     */
    private int isOver;   // e
    private List<ImagesVo> animImageList;  // f
    private String overImage;  // g


    @Override
    public JSONObject buildJson() {
        return null;
    }

    public List<ImagesVo> getAnimImageList() {
        return animImageList;
    }


    public long getCurrentHP() {
        return currentHP;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public int getIsOver() {
        return isOver;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getOverImage() {
        return overImage;
    }

    public long getTotalHP() {
        return totalHP;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument returns at once and leaves every field and the inherited json as they
        // were.
        if (json == null)
            return;
        // Stored first, because the getters below take only a key.
        this.json = json;
        isShow = getString("a");
        defaultImage = getString("b");
        currentHP = getLong("c", 0);
        totalHP = getLong("d", 0);
        isOver = getInt("e", 0);
        // The cast of the raw List lets the parsed list be held as List<ImagesVo>. Element types
        // are not checked at this point.
        animImageList = (List<ImagesVo>) JsonUtil.parseJSonList(ImagesVo.class, json.toString(), "f");
        overImage = getString("g");
    }

    public void setCurrentHP(long currentHP) {
        this.currentHP = currentHP;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setTotalHP(long totalHP) {
        this.totalHP = totalHP;
    }

    @Override
    public String getShortName() {
        // A fixed literal, not taken from the class name as in the sibling entities.
        return "progressbarvo";
    }
}
