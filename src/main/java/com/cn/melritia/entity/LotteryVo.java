/*
 * Holds one lottery result parsed from keys "a" to "e". buildJson sends only frequency, under the
 * same key "b" that parseJson reads it from.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class LotteryVo extends JsonParseInterface {

	private int point;// 积分
	private int frequency;
	private String showMsg;
	private int result;
	private int prizeType;

	@Override
	public JSONObject buildJson() {
		try {
			// Replaces the shared json with a one-key object.
			json = new JSONObject();
			json.put("b", frequency);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public int getFrequency() {
		return frequency;
	}

	public int getPoint() {
		return point;
	}

	public int getPrizeType() {
		return prizeType;
	}

	public int getResult() {
		return result;
	}

	@Override
	public String getShortName() {
		return LotteryVo.class.getSimpleName().toLowerCase();
	}

	public String getShowMsg() {
		return showMsg;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Set before the get* calls; each missing int key gives 0 and missing "c" gives an empty
		// string.
		this.json = json;
		point = getInt("a", 0);
		frequency = getInt("b", 0);
		showMsg = getString("c");
		result = getInt("d", 0);
		prizeType = getInt("e", 0);
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setPrizeType(int prizeType) {
		this.prizeType = prizeType;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setShowMsg(String showMsg) {
		this.showMsg = showMsg;
	}

}
