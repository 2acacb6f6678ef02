/*
 * Holds one team contribution entry read from keys "a" to "f": the sender's icon and nickname, the
 * gift's name, count and icon, and the anchor's nickname. It is only read from JSON, since
 * buildJson returns null and there are no setters.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A contribution star of the team: the user, the gift they sent and the anchor they helped.
 */
public class CoquettishTeamRobVo extends JsonParseInterface {

    private String userIconUrl;
    private String userNickName;
    private String giftName;
    private int giftNum;
    private String anchorNickName;
    private String giftIconUrl;

    public CoquettishTeamRobVo() {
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
        userIconUrl = getString("a");
        userNickName = getString("b");
        giftName = getString("c");
        // A missing "d" key reads as 0, so it cannot be told apart from a sent count of 0.
        giftNum = getInt("d", 0);
        anchorNickName = getString("e");
        giftIconUrl = getString("f");
    }

    @Override
    public String getShortName() {
        // Yields "coquettishteamrobvo", the key JsonUtil.parseJSonObject looks under when reading
        // a single entry.
        return CoquettishTeamRobVo.class.getSimpleName().toLowerCase();
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }
}
