/*
 * Holds one inbox message parsed from keys "a" to "g", plus a display time string computed while
 * parsing. parseJson fills the fields from the JSON and then derives timestampFormat from
 * sendTime. buildJson writes the same seven keys back, so the raw fields survive a round trip.
 * timestampFormat and isNewPeopleGift never go into JSON.
 */
package com.cn.melritia.entity;

import com.cn.melritia.util.YDatetime;

import org.json.JSONObject;

public class InboxVo extends JsonParseInterface {

	private int id;
	private long sendTime;
	private String title;
	private String content;
	private String image;
	private String url;
	private int mediaType;
	/**
	 * Not read from JSON; parseJson builds it from sendTime, and otherwise it changes only through
	 * its setter.
	 */
	private String timestampFormat;
	/**
	 * Absent from both buildJson and parseJson, so it keeps whatever setIsNewPeopleGift last
	 * stored.
	 */
	private int isNewPeopleGift;

	@Override
	public JSONObject buildJson() {
		try {
			// Replaces the shared json field with a new object, so any earlier parsed JSON is
			// dropped.
			json = new JSONObject();
			json.put("a", id);
			json.put("b", sendTime);
			json.put("c", title);
			json.put("d", content);
			json.put("e", image);
			json.put("f", url);
			json.put("g", mediaType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getContent() {
		return content;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public int getIsNewPeopleGift() {
		return isNewPeopleGift;
	}

	public int getMediaType() {
		return mediaType;
	}

	public long getSendTime() {
		return sendTime;
	}

	@Override
	public String getShortName() {
		return InboxVo.class.getSimpleName().toLowerCase();
	}

	public String getTimestampFormat() {
		return timestampFormat;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Must come before the get* calls, which all read this field.
		this.json = json;
		id = getInt("a", 0);
		// Missing or null "b" leaves sendTime at 0, and that 0 is what gets formatted below.
		sendTime = getLong("b", 0);
		title = getString("c");
		content = getString("d");
		image = getString("e");
		url = getString("f");
		mediaType = getInt("g", 0);
		// Runs after sendTime is read, so the display string always matches the parsed time.
		timestampFormat = YDatetime.formatMessageTime(sendTime);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsNewPeopleGift(int isNewPeopleGift) {
		this.isNewPeopleGift = isNewPeopleGift;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setSendTime(long sendTime) {
		// Does not refresh timestampFormat, which keeps the value from the last parseJson.
		this.sendTime = sendTime;
	}

	public void setTimestampFormat(String timestampFormat) {
		this.timestampFormat = timestampFormat;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
