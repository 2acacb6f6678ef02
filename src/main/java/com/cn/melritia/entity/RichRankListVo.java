/*
 * Turns a ranking reply into one header entry, a list of entries and two text fields. The same
 * object is passed to JsonUtil twice: once as a single RichRankVo, so its top-level keys fill the
 * header, and once for the array under "rankList". It works in one direction only, since buildJson
 * returns null.
 */
package com.cn.melritia.entity;

import java.util.List;

import org.json.JSONObject;

public class RichRankListVo extends JsonParseInterface{
	private RichRankVo richRankVo;
	private List<RichRankVo> list;
	/**
	 * 特殊说明，有的时候需要，有的比较少
	 */
	private String specialExpain;
	
	private String url;
	
	@Override
	public void parseJson(JSONObject jObject) {
		
        if (jObject == null) {
            return;
        }

        json = jObject;
        
        this.richRankVo = (RichRankVo) JsonUtil.parseJSonObject(RichRankVo.class, jObject.toString());
        
        this.list = (List<RichRankVo>) JsonUtil.parseJSonList(RichRankVo.class,
                jObject.toString(), "rankList");
        
        // optString gives an empty string rather than null when "desc" or "url" is absent.
        this.specialExpain = jObject.optString("desc");
        this.url = jObject.optString("url");
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	@Override
	public String getShortName() {
		return "list";
	}

	public RichRankVo getRichRankVo() {
		return richRankVo;
	}

	public void setRichRankVo(RichRankVo richRankVo) {
		this.richRankVo = richRankVo;
	}

	public List<RichRankVo> getList() {
		return list;
	}

	public void setList(List<RichRankVo> list) {
		this.list = list;
	}

	public String getSpecialExpain() {
		return specialExpain;
	}

	public void setSpecialExpain(String specialExpain) {
		this.specialExpain = specialExpain;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
