/*
 * Holds a fan-club level record: the current level, the next level and the experience still
 * needed. These are read from the keys level, nextLevel and needExp. Because the current level
 * comes from "level", renaming the field leaves parsing unchanged.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class MiFanUserLevelInfoVo  extends JsonParseInterface{
    private int nextLevel;
    private int currentLevel;
    private int needExp;


    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getNeedExp() {
        return needExp;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    @Override
    public void parseJson(JSONObject json) {
        // Null input returns early and keeps every field at its earlier value.
        if (json == null){
            return;
        }
        this.json = json;
        this.nextLevel = this.getInt("nextLevel",0);
        this.currentLevel = this.getInt("level",0);
        this.needExp = this.getInt("needExp",0);
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setNeedExp(int needExp) {
        this.needExp = needExp;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "levelInfo";
    }
}
