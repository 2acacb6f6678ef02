/*
 * Holds one car plate read from JSON keys a to e by parseJson; the setters change the fields, and
 * buildJson sends only the plate ID and status back, under a and d.
 */
package com.cn.melritia.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CarPlateVo extends JsonParseInterface implements Serializable{
	private int plateId;// a: int 车牌ID
	private String plateImg;// b: string 图片链接
	private String plateNumber;// c: string 车牌号码
	private int status;// d: int 车牌状态
	private String msgColor;// e: 字体的颜色

	/**
	 * A new JSONObject replaces any parsed one, so keys b, c and e are absent from the result; on
	 * JSONException the trace is printed and json is returned as far as it got.
	 */
	@Override
	public JSONObject buildJson() {
		try {
			json = new JSONObject();
			put("a", plateId);
			put("d", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getMsgColor() {
		return msgColor;
	}

	public int getPlateId() {
		return plateId;
	}

	public String getPlateImg() {
		return plateImg;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	/**
	 * Lowercases the simple class name, so "CarPlateVo" becomes "carplatevo".
	 */
	@Override
	public String getShortName() {
		return CarPlateVo.class.getSimpleName().toLowerCase();
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Null input is ignored and earlier values are kept.
	 */
	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		this.json = json;
		plateId = getInt("a", 0);
		plateImg = getString("b");
		plateNumber = getString("c");
		status = getInt("d", 0);
		msgColor = getString("e");
	}

	public void setPlateId(int plateId) {
		this.plateId = plateId;
	}

	public void setPlateImg(String plateImg) {
		this.plateImg = plateImg;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
