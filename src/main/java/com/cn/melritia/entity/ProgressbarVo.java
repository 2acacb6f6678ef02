/*
 * Describes a room's level progress and one ranked user. buildJson asks by room number alone under
 * key a. parseJson reads level, rank, experience and the ranked user's name, icon and ID from keys
 * a to i. Both assign the inherited json field, so the last call decides which object it holds.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressbarVo extends JsonParseInterface{
	private int roomId; //房间号
	/**
	 * level and nextLevelExp are kept as strings, while levelExp and currentExp are ints, matching
	 * the getString and getInt calls in parseJson.
	 */
	private String level; //等级
	private int rank; //排名
	private String nextLevelExp; // 差距经验

	private int levelExp; //等级经验
	private int currentExp; //经验
	private String rankUserName; //用户名字
	private String rankUserIcon;  //用户头像
	private String rankUserID;   //用户ID

	
	public int getRoomId() {
		return roomId;
	}
	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getNextLevelExp() {
		return nextLevelExp;
	}
	public void setNextLevelExp(String nextLevelExp) {
		this.nextLevelExp = nextLevelExp;
	}
	public int getLevelExp() {
		return levelExp;
	}
	public void setLevelExp(int levelExp) {
		this.levelExp = levelExp;
	}
	public int getCurrentExp() {
		return currentExp;
	}
	public void setCurrentExp(int currentExp) {
		this.currentExp = currentExp;
	}
	public String getRankUserName() {
		return rankUserName;
	}
	public void setRankUserName(String rankUserName) {
		this.rankUserName = rankUserName;
	}
	public String getRankUserIcon() {
		return rankUserIcon;
	}
	public void setRankUserIcon(String rankUserIcon) {
		this.rankUserIcon = rankUserIcon;
	}
	public String getRankUserID() {
		return rankUserID;
	}
	public void setRankUserID(String rankUserID) {
		this.rankUserID = rankUserID;
	}
	@Override
	public JSONObject buildJson() {

		// The object is created before the try, so json is already non-null even if put throws.
		json = new JSONObject();
		try {
			put("a",roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String getShortName() {

		return ProgressbarVo.class.getSimpleName().toLowerCase();
	}
	@Override
	public void parseJson(JSONObject json) {
		// A null argument returns before json is replaced, leaving earlier values intact.
		if(json == null)
			return;
		this.json = json;
		
		roomId=getInt("a", 0);
		level=getString("b");
		rank=getInt("c", 0);
		nextLevelExp=getString("d");
		levelExp=getInt("e", 0);
		currentExp=getInt("f", 0);
		rankUserName=getString("g");
		rankUserIcon=getString("h");
		rankUserID=getString("i");
	}
	

}
