/*
 * Holds the data for a room-entry effect: an effect id, a level, avatars and names for the user
 * and the anchor, and an optional extra image. All fields are public and the class is
 * Serializable. The JSON keys mostly differ from the field names.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class NewEnterRoomEffectVo extends JsonParseInterface implements Serializable {
    public int effectsId;
    public int effectLevel;
    public String effectUserAvatar;
    public String effectUserNickname;
    public String effectAnchorAvatar;
    public String effectAnchorNickname;
    public int totalGold;
    public String extraImage;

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
        this.effectsId = this.getInt("effectId", 0);
        // The level can arrive as "ranking" or as "level", and both checks run. For an object with
        // ranking 2 and level 5, effectLevel ends at 5, because the level check comes second.
        if (json.has("ranking")) {
            this.effectLevel = this.getInt("ranking", 0);
        }
        if (json.has("level")) {
            this.effectLevel = this.getInt("level", 0);
        }
        this.effectUserAvatar = this.getString("userIcon");
        // The user nickname is taken from the key "msg".
        this.effectUserNickname = this.getString("msg");
        this.effectAnchorAvatar = this.getString("anchorIcon");
        this.effectAnchorNickname = this.getString("anchorName");
        // extraImage is written only when effectImg is present, so reparsing without that key
        // keeps the earlier image.
        if (json.has("effectImg")) {
            this.extraImage = this.getString("effectImg");
        }
    }

    @Override
    public String getShortName() {
        return "";
    }
}
