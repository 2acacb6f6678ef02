/*
 * Sends a device registration made of user ID, token, app type and package name under keys a to d.
 * The class has setters but no getters, so values from parseJson reach callers only through a
 * later buildJson, which rewrites the same four keys.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDevVo extends JsonParseInterface {

	private String userId;
	private String token;
	/**
	 * appType is an int, parsed with 0 as the fallback argument.
	 */
	private int appType;
	private String pckName;
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setAppType(int appType) {
		this.appType = appType;
	}
	public void setPckName(String pckName) {
		this.pckName = pckName;
	}
	@Override
	public JSONObject buildJson() {

		try {
			json = new JSONObject();
			
			put("a",userId);
			put("b",token);
			put("c",appType);
			put("d",pckName);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	@Override
	public String getShortName() {
		return PushDevVo.class.getSimpleName().toLowerCase();
	}
	@Override
	public void parseJson(JSONObject json) {
		if(json == null)
			return;
		this.json = json;
		
		userId=getString("a");
		token=getString("b");
		appType=getInt("c", 0);
		pckName=getString("d");

	}



}
