/*
 * Packs a post's theme, content and image string into keys a, b and c, and parseJson reads the
 * same three keys back.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class PublishVo extends JsonParseInterface {

	private String theme;
	private String content;
	private String images;//图片,分割
	
	public String getTheme() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}
	/**
	 * org.json's put drops a key whose value is null, so unset fields are simply absent.
	 * Exceptions are printed and the object is still returned.
	 */
	@Override
	public JSONObject buildJson() {
		try {
			json=new JSONObject();
			
			json.put("a",theme);
			json.put("b",content);			
			json.put("c",images);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String getShortName() {
		return PublishVo.class.getSimpleName().toLowerCase();
	}

	@Override
	public void parseJson(JSONObject json) {
		if(json == null)
			return;
		this.json = json;
		theme=getString("a");
		content=getString("b");
		images=getString("c");
	}

}
