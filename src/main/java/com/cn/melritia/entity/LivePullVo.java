/*
 * Holds stream pull details parsed from keys "a" to "h": domain, directory, stream name,
 * parameters, live flag, a default URL, room id and type. buildJson sends only the stream name
 * under "c". getShortName returns "data". time has no JSON key and is set only through setTime.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePullVo extends JsonParseInterface {

	private String pullDomain;
	private String streamDir;
	private String streamName;
	private String streamParameter;
	private String defaultLiveURL;
	private String roomId;
	private int isLive;
	private int type;
	/**
	 * Not read or written by JSON.
	 */
	private long time;

	@Override
	public JSONObject buildJson() {
		try {
			json = new JSONObject();
			// Uses the base put helper, which skips empty keys and needs json created on the line
			// above.
			put("c", streamName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getDefaultLiveURL() {
		return defaultLiveURL;
	}

	public int getIsLive() {
		return isLive;
	}

	public String getPullDomain() {
		return pullDomain;
	}

	public String getRoomId() {
		return roomId;
	}

	public String getStreamDir() {
		return streamDir;
	}

	public String getStreamName() {
		return streamName;
	}

	public String getStreamParameter() {
		return streamParameter;
	}

	public long getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	@Override
	public String getShortName() {
		// Fixed name, unlike siblings that derive theirs from the class name.
		return "data";
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Set before reading, since every get* call uses this field.
		this.json = json;
		pullDomain = getString("a");
		streamDir = getString("b");
		streamName = getString("c");
		streamParameter = getString("d");
		// Missing "e" gives 0.
		isLive = getInt("e", 0);
		defaultLiveURL = getString("f");
		roomId = getString("g");
		type = getInt("h", 0);
	}

	public void setStreamName(String streamName) {
		this.streamName = streamName;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
