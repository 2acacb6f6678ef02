/*
 * Holds one gift lighting entry parsed from keys "a" to "f": name, image URL, price count,
 * completed count, a lighting flag string and a gift id. It is read only. buildJson returns null
 * and getShortName returns an empty string, so this type produces no JSON of its own.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class LightingVo extends JsonParseInterface {

	/**
	 * Kept as the raw string from key "e".
	 */
	private String isLighting;
	/**
	 * Missing keys leave the string fields empty and the int fields 0.
	 */
	private String priceName;
	private String imgUrl;
	private int priceNum;
	private int completeNum;
	private int giftId;

	public int getCompleteNum() {
		return completeNum;
	}

	public int getGiftId() {
		return giftId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIsLighting() {
		return isLighting;
	}

	public String getPriceName() {
		return priceName;
	}

	/**
	 * Widens the stored int to long, so the value is always within int range.
	 */
	public long getPriceNum() {
		return priceNum;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Must be stored before the get* calls read from it.
		this.json = json;
		priceName = getString("a");
		imgUrl = getString("b");
		priceNum = getInt("c", 0);
		completeNum = getInt("d", 0);
		// Read with getString, so a boolean or number in JSON comes back as its text, such as "1".
		isLighting = getString("e");
		giftId = getInt("f", 0);
	}

	public void setCompleteNum(int completeNum) {
		this.completeNum = completeNum;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsLighting(String isLighting) {
		this.isLighting = isLighting;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	public void setPriceNum(int priceNum) {
		this.priceNum = priceNum;
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public String getShortName() {
		return "";
	}

}
