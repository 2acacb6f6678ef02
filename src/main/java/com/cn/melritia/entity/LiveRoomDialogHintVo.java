/*
 * Holds a live room dialog hint parsed from readable keys such as "type", "flag" and "msg". It is
 * read only: buildJson and getShortName both return null. It also implements Serializable, so
 * instances can be passed whole.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class LiveRoomDialogHintVo extends JsonParseInterface implements
		Serializable {

	private String msg;
	private int actType;
	private int stageType;
	private String desc;
	private String linkUrl;// 链接地址
	private String userId;

	public int getActType() {
		return actType;
	}

	public String getDesc() {
		return desc;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getMsg() {
		return msg;
	}

	public int getStageType() {
		return stageType;
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public void parseJson(JSONObject json) {
		// A null argument leaves every field and the shared json as they were.
		if (json != null) {// 更新数据
			this.json = json;
			// "type" fills actType and "flag" fills stageType, so the key names differ from the
			// field names.
			actType = getInt("type", 0);
			stageType = getInt("flag", 0);
			msg = getString("msg");
			desc = getString("desc");
			linkUrl = getString("linkUrl");
			userId = getString("userId");
		}
	}

	/**
	 * Returns no JSON; the same holds for getShortName below.
	 */
	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public String getShortName() {
		return null;
	}
}
