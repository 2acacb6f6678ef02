/*
 * Holds a count from key "a" and a result message from key "b". It is parse only: buildJson
 * returns null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class LotteryCodeVo extends JsonParseInterface {

	private int count;

	private String resultMsg;// 消息

	public int getCount() {
		return count;
	}

	@Override
	public String getShortName() {
		return LotteryCodeVo.class.getSimpleName().toLowerCase();
	}

	public String getResultMsg() {
		return resultMsg;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Must be set before getInt and getString read it.
		this.json = json;
		count = getInt("a", 0);
		resultMsg = getString("b");
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

}
