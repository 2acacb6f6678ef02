/*
 * Parses live-room statistics (online count, anchor experience and experience to the next level,
 * guard and medal counts, the last gift id) and two ranking switches. The counts and experience
 * come from keys a to f, while the switches use named keys. It is parse-only, since buildJson
 * returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class RoomInfoVo extends JsonParseInterface {

	private int onlineNum;
	private long anchorExp;
	private int guardNum;
	private int medalNum;
	private long toNextLevelExp;
	private long finalGetGiftId;
	//90日和月榜关闭开关  0开 1关
	private int ninetyDayRankSwitch;//90日
	private int monthlyRankSwitch;//月榜
	@Override
	public void parseJson(JSONObject jObject) {

		if (jObject == null) {
			return;
		}

		json = jObject;

		this.onlineNum = getInt("a", 0);
		// Experience values and the last gift id are read as longs and the counts as ints, each 0
		// when its key is missing.
		this.anchorExp = getLong("b", 0);
		this.guardNum = getInt("c", 0);
		this.medalNum = getInt("d", 0);
		this.toNextLevelExp = getLong("e", 0);
		this.finalGetGiftId = getLong("f", 0);
		// Both switches default to 1, which the comment above marks as closed, so a reply without
		// these keys reads the 90-day and monthly ranks as closed.
		this.ninetyDayRankSwitch=getInt("ninetyDaySwitch",1);
		this.monthlyRankSwitch=getInt("monthlySwitch",1);
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public String getShortName() {
		return "roomInfoVo";
	}

	public long getAnchorExp() {
		return anchorExp;
	}

	public int getGuardNum() {
		return guardNum;
	}

	public int getMedalNum() {
		return medalNum;
	}

	public long getToNextLevelExp() {
		return toNextLevelExp;
	}

	public void setAnchorExp(long anchorExp) {
		this.anchorExp = anchorExp;
	}

	public void setGuardNum(int guardNum) {
		this.guardNum = guardNum;
	}

	public void setMedalNum(int medalNum) {
		this.medalNum = medalNum;
	}

	public void setToNextLevelExp(long toNextLevelExp) {
		this.toNextLevelExp = toNextLevelExp;
	}

    public long getFinalGetGiftId() {
        return finalGetGiftId;
    }

    public void setFinalGetGiftId(long finalGetGiftId) {
        this.finalGetGiftId = finalGetGiftId;
    }

	public int getOnlineNum() {
		return onlineNum;
	}

	public void setOnlineNum(int onlineNum) {
		this.onlineNum = onlineNum;
	}

	public int getNinetyDayRankSwitch() {
		return ninetyDayRankSwitch;
	}

	public int getMonthlyRankSwitch() {
		return monthlyRankSwitch;
	}

}
