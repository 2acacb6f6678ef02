/*
 * Holds one team medal read from keys "a" to "e": a team flag, the medal's name and color, and two
 * texts, commanderDec and memberDec. The color stays the string the server sends, and nothing here
 * converts it. Only parsing is supported.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * The team medal shown beside a user in the chat.
 */
public class TeamMedalVo extends JsonParseInterface {

    private int teamFlag;
    private String name;
    private String color;
    private String commanderDec;
    private String memberDec;

    public TeamMedalVo() {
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
        // A missing "a" key reads as 0.
        teamFlag = getInt("a", 0);
        name = getString("b");
        color = getString("c");
        commanderDec = getString("d");
        memberDec = getString("e");
    }

    @Override
    public String getShortName() {
        // Yields "teammedalvo", the key JsonUtil.parseJSonObject looks under when reading a single
        // medal.
        return TeamMedalVo.class.getSimpleName().toLowerCase();
    }

    public int getTeamFlag() {
        return teamFlag;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getCommanderDec() {
        return commanderDec;
    }

    public String getMemberDec() {
        return memberDec;
    }
}
