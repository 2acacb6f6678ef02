/*
 * Holds a user info panel frame: a style type and two URLs read from keys "styleType", "img" and
 * "svga". parseJson is the only reader. buildJson and getShortName return null.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * 用户信息面板svga和种类
 * */
public class LiveUserInfoImageFrameVo extends JsonParseInterface {

	private int styleType;
	private String imgUrl;// 图片链接
	private String svgaUrl;// svga链接

	public String getImgUrl() {
		return imgUrl;
	}

	public int getStyleType() {
		return styleType;
	}

	public String getSvgaUrl() {
		return svgaUrl;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Stored before reading, since the getters use this field.
		this.json = json;
		styleType = getInt("styleType", 0);
		// Missing keys leave both URLs as empty strings.
		imgUrl = getString("img");
		svgaUrl = getString("svga");
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setStyleType(int styleType) {
		this.styleType = styleType;
	}

	public void setSvgaUrl(String svgaUrl) {
		this.svgaUrl = svgaUrl;
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public String getShortName() {
		return null;
	}
}
