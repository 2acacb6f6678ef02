/*
 * Holds a room's peach state. buildJson produces a request with the room ID, check string and
 * timestamp, and parseJson fills the level, point, rank, experience, pluck-gift and ripeness
 * fields from the single-letter keys of a response. Both methods assign the inherited json field,
 * so building a request replaces the object the last parse stored. Only roomId, md5Str, timestamp,
 * isRipe and the two nymph fields have setters; the rest change only through parseJson.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PeachVo extends JsonParseInterface{

	/**
	 * The int fields start at 0 and keep that until a parse. A null argument to parseJson returns
	 * early and leaves every field as it was.
	 */
	private int peachGiftId = 0;
	private String roomId;
	private String md5Str;
	private long timestamp;

	private int level = 0;
	private int levelRenqi = 0;
	private int levelMeili = 0;
	private int currentRenqi = 0;
	private int currentMeili = 0;
	private int rank = 0;
	private int nextLevelExpSubstract = 0;
	private int levelExp = 0;
	private int currentExp = 0;
	private int pluckGiftNum = 0;
	private String pluckGiftName;
	private String isRipe;//是否成熟
	private String isNymphRipe;//是否成熟

	private int levelNymph = 0; // 当前仙蒂等级
	private int currentNymph =0; // 当前仙蒂点数

	private int remainPackage=0;//剩余背包数量

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getMd5Str() {
		return md5Str;
	}

	public void setMd5Str(String md5Str) {
		this.md5Str = md5Str;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getRemainPackage() {
		return remainPackage;
	}

	public String getIsRipe() {
		return isRipe;
	}

	public void setIsRipe(String isRipe) {
		this.isRipe = isRipe;
	}

	public String getIsNymphRipe() {
		return isNymphRipe;
	}

	public int getPeachGiftId() {
		return peachGiftId;
	}

	public int getLevel() {
		return level;
	}

	public int getLevelRenqi() {
		return levelRenqi;
	}

	public int getLevelMeili() {
		return levelMeili;
	}

	public int getCurrentRenqi() {
		return currentRenqi;
	}

	public int getCurrentMeili() {
		return currentMeili;
	}

	public int getRank() {
		return rank;
	}

	public int getNextLevelExpSubstract() {
		return nextLevelExpSubstract;
	}

	public int getLevelExp() {
		return levelExp;
	}

	public int getCurrentExp() {
		return currentExp;
	}

	public int getPluckGiftNum() {
		return pluckGiftNum;
	}

	public int getLevelNymph() {
		return levelNymph;
	}

	public void setLevelNymph(int levelNymph) {
		this.levelNymph = levelNymph;
	}

	public int getCurrentNymph() {
		return currentNymph;
	}

	public void setCurrentNymph(int currentNymph) {
		this.currentNymph = currentNymph;
	}

	public String getPluckGiftName() {
		return pluckGiftName;
	}

	/**
	 * Sends only keys b, s and t. Key b is also where parseJson reads the room ID from, so request
	 * and response agree on that key. On a JSONException the trace is printed and the partly
	 * filled object is still returned.
	 */
	@Override
	public JSONObject buildJson() {

		try {
			json = new JSONObject();
			put("b", roomId);
			put("s", md5Str);//校验码
			put("t",timestamp);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	public String getShortName() {
		// Yields "peachvo", so renaming the class changes this value.
		return PeachVo.class.getSimpleName().toLowerCase();
	}

	@Override
	public void parseJson(JSONObject json) {
		if(json == null)
			return;
		this.json = json;
		peachGiftId = getInt("a", 0);
		roomId = getString("b");
		level = getInt("c", 0);
		levelRenqi = getInt("d", 0);
		levelMeili = getInt("e", 0);
		currentRenqi = getInt("f", 0);
		currentMeili = getInt("g", 0);

		// Keys p and q are read here, between g and h. Each key is read independently, so the
		// order of these calls does not change the result.
		levelNymph = getInt("p", 0);
		currentNymph = getInt("q", 0);

		rank = getInt("h", 0);
		nextLevelExpSubstract = getInt("i", 0);
		levelExp = getInt("j", 0);
		currentExp = getInt("k", 0);
		pluckGiftNum = getInt("l", 0);
		pluckGiftName = getString("m");
		isRipe = getString("n");
		remainPackage=getInt("o", 0);

		isNymphRipe = getString("r");
	}

}
