/*
 * Holds one ranking entry parsed from keys a to f: id, name, level and avatar as strings, the gold
 * total as a long and the rank number as an int. RichRankListVo uses it for both its header and
 * each list item. The attention flag is not read from JSON and changes only through setAttention,
 * and buildJson returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class RichRankVo extends JsonParseInterface{

	private String id;
	private String name;
	private String level;
	private String avatar;
	private long gold;
	private int rankNum;
	private boolean isAttention;
	
	@Override
	public void parseJson(JSONObject jObject) {
		
        if (jObject == null) {
            return;
        }

        json = jObject;

        this.id = getString("a");
        this.name = getString("b");
        this.level = getString("c");
        this.avatar = getString("d");
        // Gold is read as a long, so totals beyond the int range survive parsing; missing gold or
        // rank gives 0.
        this.gold = getLong("e",0);
        this.rankNum = getInt("f",0);
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public String getShortName() {
		return "top";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public long getGold() {
		return gold;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public int getRankNum() {
		return rankNum;
	}

	public void setRankNum(int rankNum) {
		this.rankNum = rankNum;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean isAttention) {
		this.isAttention = isAttention;
	}
	
}
