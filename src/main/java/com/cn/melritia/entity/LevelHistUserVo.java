/*
 * Holds one user row from a level history, read from keys "a" to "f" and written back under the
 * same keys. Because parseJson and buildJson use matching keys and types, a parsed object rebuilds
 * the same six values. type has no key and is set only by its setter.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelHistUserVo extends JsonParseInterface {

	private String userId;

	private String userLevel;

	private int rank;

	private String avatar;

	private long upgradeTime;

	private String nickName;

	/**
	 * Not part of the JSON mapping.
	 */
	private int type;

	public String getAvatar() {
		return avatar;
	}

	public String getNickName() {
		return nickName;
	}

	public int getRank() {
		return rank;
	}

	@Override
	public String getShortName() {
		return LevelHistUserVo.class.getSimpleName().toLowerCase();
	}

	public int getType() {
		return type;
	}

	public long getUpgradeTime() {
		return upgradeTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserLevel() {
		return userLevel;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Set first, because the get* calls below read from this field.
		this.json = json;
		userId = getString("a");
		userLevel = getString("b");
		rank = getInt("c", 0);
		avatar = getString("d");
		// Read as a long, so large values such as millisecond times are not truncated.
		upgradeTime = getLong("e", 0);
		nickName = getString("f");
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpgradeTime(long upgradeTime) {
		this.upgradeTime = upgradeTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	@Override
	public JSONObject buildJson() {
		try {
			// Replaces the shared json field, so it no longer holds the parsed input.
			json = new JSONObject();
			json.put("a", userId);
			json.put("b", userLevel);
			json.put("c", rank);
			json.put("d", avatar);
			json.put("e", upgradeTime);
			json.put("f", nickName);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

}
