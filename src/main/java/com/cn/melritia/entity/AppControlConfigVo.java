/*
 * Maps an app control setting between one-letter JSON keys and typed fields: parseJson reads keys
 * a to h (skipping f), and buildJson writes back only type, open flag and level under a, b and c.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class AppControlConfigVo extends JsonParseInterface
{
	private int type; // a: int: 类型
	private String isOpen; // b: String:Y,N
	private int level; // c: int 等级
	private String bgUrl; // d: 背景图片地址
	private String h5Url; // e: 跳转链接
	private int userLevel=0;// g: 用户等级
	private int strictMode=0;//h: 严格模式开关
	
	
	/**
	 * If an exception is thrown, the stack trace is printed and the partly filled json is still
	 * returned.
	 */
	@Override
	public JSONObject buildJson()
	{
		try
		{
			json = new JSONObject();
			json.put("a", type);
			json.put("b", isOpen);
			json.put("c", level);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	public String getBgUrl()
	{
		return bgUrl;
	}
	
	public String getH5Url()
	{
		return h5Url;
	}
	
	public String getIsOpen()
	{
		return isOpen;
	}
	
	public int getLevel()
	{
		return level;
	}

	public int getStrictMode() {
		return strictMode;
	}

	public int getType()
	{
		return type;
	}

	public int getUserLevel() {
		return userLevel;
	}

	/**
	 * A null argument returns at once and leaves every field and the stored json as they were.
	 */
	@Override
	public void parseJson(JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		this.json = json;
		type = getInt("a", 0);
		isOpen = getString("b");
		level = getInt("c", 0);
		bgUrl = getString("d");
		h5Url = getString("e");
		userLevel=getInt("g",0);
		strictMode=getInt("h", 0);
	}
	
	@Override
	public String getShortName()
	{
		return "appconfigvo";
	}
	
}
