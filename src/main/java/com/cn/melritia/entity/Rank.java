/*
 * Requests and parses room leaderboard data. The default buildJson sends typeId and kind.
 * buildJson2UserId adds toUserId under w, buildJson2OnlyKind sends kind alone, and
 * buildJson2EquatorRank sends rankName under d together with toUserId. Each builder replaces the
 * inherited json field with a fresh object, so only the most recent build survives.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:房间榜单数据
 */
public class Rank extends JsonParseInterface {

    /**
     * parseJson falls back to 1 for typeId, while a new instance holds 0 until it is parsed or
     * set.
     */
    private int typeId;

    /**
     * kind	1-周榜／2-月榜／3-总榜
     */
    private String kind;

    /**
     * Sent under key w by buildJson2UserId and buildJson2EquatorRank, and read back from w by
     * parseJson.
     */
    private String toUserId;

    /**
     * 只要赤道榜才需要传
     */
    private String rankName;

    /**
     * <p>
     * 房间号 类型 Rank 榜单数据
     * kind 1-周榜／2-月榜／3-总榜／4-赤道榜
     * typeId 默认1
     * <p>
     * 将roomId 和 userId一起只要赤道榜才需要传 rankName
     * 需要上传toUserId
     */

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", typeId);
            put("b", kind);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        return Rank.class.getSimpleName().toLowerCase();
    }

    /**
     * 需要typeId、kind和toUserId
     */
    public JSONObject buildJson2UserId() {
        try {
            json = new JSONObject();
            put("a", typeId);
            put("b", kind);
            put("w", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * 仅仅需要kind
     */
    public JSONObject buildJson2OnlyKind() {
        try {
            json = new JSONObject();
            put("b", kind);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 赤道榜
     */
    public JSONObject buildJson2EquatorRank() {
        try {
            json = new JSONObject();
            put("d", rankName);
            put("w", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    public String getKind() {
        return kind;
    }

    public String getToUserId() {
        return toUserId;
    }


    public int getTypeId() {
        return typeId;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;
            this.typeId = getInt("a", 1);
            this.kind = getString("b");
        this.toUserId=getString("w");
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * rankName has no getter and is not parsed. Its only use is key d in buildJson2EquatorRank.
     */
    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }


    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Shows typeId and kind only; toUserId and rankName are left out.
     */
    @Override
    public String toString() {
        return "Rank{" +
                "typeId=" + typeId +
                ", kind='" + kind + '\'' +
                '}';
    }


}
