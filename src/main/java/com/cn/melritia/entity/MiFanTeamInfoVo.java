/*
 * Describes one fan club in a ranking: its name, badge icon, rank, anchor id, member count and
 * total intimacy, each read from a key of the same name. Whether the viewer follows the club does
 * not come from the JSON. isAttention starts false and changes only through setAttention. So
 * parsing never sets it, and reparsing an instance keeps whatever value was set before.
 * getShortName returns "teamInfo".
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class MiFanTeamInfoVo  extends JsonParseInterface {
    /**
     * 粉丝团名字
     */
    private String teamName;
    /**
     * 是否已关注
     */
    private boolean isAttention = false;
    /**
     * 成员数量
     */
    private int memberCount;
    /**
     * 团徽
     */
    private String icon;
    /**
     * 排名
     */
    private int rank;
    /**
     * 粉丝团主播Id
     */
    private String anchorId;
    /**
     * 粉丝团总亲密度
     */
    private int totalIntimacy;

    public String getAnchorId() {
        return anchorId;
    }

    public String getIcon() {
        return icon;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTotalIntimacy() {
        return totalIntimacy;
    }

    public boolean isAttention() {
        return isAttention;
    }

    @Override
    public void parseJson(JSONObject json) {
        // Null input leaves all fields, isAttention included, as they were.
        if (json == null) {
            return;
        }
        this.json = json;
        this.teamName = this.getString("teamName");
        // memberCount, rank and totalIntimacy are ints, each read with 0 as its second argument.
        this.memberCount = this.getInt("memberCount", 0);
        this.icon = this.getString("icon");
        this.rank = this.getInt("rank", 0);
        this.anchorId = this.getString("anchorId");
        this.totalIntimacy = this.getInt("totalIntimacy", 0);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalIntimacy(int totalIntimacy) {
        this.totalIntimacy = totalIntimacy;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "teamInfo";
    }
}
