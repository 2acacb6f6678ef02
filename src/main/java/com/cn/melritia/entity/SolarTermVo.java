/*
 * Holds one entry of the check-in calendar, parsed from keys "a" to "f". Only checkState has a
 * setter, so it alone changes after parsing. imgUrl is public, unlike the other fields.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A solar term of the VIP check-in calendar.
 */
public class SolarTermVo extends JsonParseInterface {

    private int id;
    private String solarTermName;
    /**
     * Read as a long; a missing "c" key gives 0.
     */
    private long checkInDate;
    /**
     * Kept as the int the server sends, with a default of 0, not as a boolean.
     */
    private int isCurrent;
    private int checkState;
    public String imgUrl;

    public SolarTermVo() {
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        id = getInt("a", 0);
        solarTermName = getString("b");
        checkInDate = getLong("c", 0);
        isCurrent = getInt("d", 0);
        checkState = getInt("e", 0);
        imgUrl = getString("f");
    }

    @Override
    public String getShortName() {
        return SolarTermVo.class.getSimpleName().toLowerCase();
    }

    public int getId() {
        return id;
    }

    public String getSolarTermName() {
        return solarTermName;
    }

    public long getCheckInDate() {
        return checkInDate;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    public int getCheckState() {
        return checkState;
    }

    /**
     * Lets a check-in result be stored on the parsed entry without parsing the calendar again.
     */
    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }
}
