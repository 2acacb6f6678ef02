/*
 * Holds live room state parsed from keys "a" to "f": room id, an operation time, a status, a red
 * packet countdown and a start time. buildJson writes back only the room id under "a", so it sends
 * just an identifier. redPackCountdownInuse has a getter but no setter and is filled only by
 * parseJson.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class Live extends JsonParseInterface {

	private String roomId;
	private String operatTime;
	private int status;
	private int redPackCountdown;// 红包倒计时
	private String liveStartTime;// 开播时间
	private String redPackCountdownInuse;

	@Override
	public JSONObject buildJson() {
		// Created outside the try because JSONObject's constructor throws nothing. Only "a" is
		// written.
		json = new JSONObject();
		try {
			json.put("a", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getLiveStartTime() {
		return liveStartTime;
	}

	public String getOperatTime() {
		return operatTime;
	}

	public int getRedPackCountdown() {
		return redPackCountdown;
	}

	public String getRedPackCountdownInuse() {
		return redPackCountdownInuse;
	}

	public String getRoomId() {
		return roomId;
	}

	@Override
	public String getShortName() {
		return Live.class.getSimpleName().toLowerCase();
	}

	public int getStatus() {
		return status;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Must precede the get* calls, which read this field.
		this.json = json;
		roomId = getString("a");
		operatTime = getString("b");
		status = getInt("c", 0);
		// Key "e" is the countdown and "d" below is the start time, so the keys do not follow
		// field order.
		redPackCountdown = getInt("e", 0);
		liveStartTime = getString("d");
		// Kept as a string and never parsed to a number here.
		redPackCountdownInuse = getString("f");
	}

	public void setLiveStartTime(String liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public void setOperatTime(String operatTime) {
		this.operatTime = operatTime;
	}

	public void setRedPackCountdown(int redPackCountdown) {
		this.redPackCountdown = redPackCountdown;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
