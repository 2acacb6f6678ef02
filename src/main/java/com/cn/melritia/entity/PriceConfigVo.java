/*
 * Holds a price and its type. buildJson and parseJson use the same keys, a for type and b for
 * price, so a parsed object rebuilds to the same key layout.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class PriceConfigVo extends JsonParseInterface {

	private int price;
	private int type;//1座驾2礼物

	@Override
	public JSONObject buildJson() {
		try {
			json=new JSONObject();
			json.put("a",type);
			json.put("b",price);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public int getPrice() {
		return price;
	}

	@Override
	public String getShortName() {
		return PriceConfigVo.class.getSimpleName().toLowerCase();
	}

	public int getType() {
		return type;
	}

	@Override
	public void parseJson(JSONObject json) {
		if(json == null)
			return;
		this.json = json;
		type=getInt("a", 0);
		price=getInt("b", 0);
	}

}
