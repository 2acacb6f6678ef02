/*
 * Base class for the entity types, which share one JSONObject field. parseJson stores the incoming
 * object in that field, and the protected getters read keys from it. buildJson usually creates a
 * new object in the field and fills it. Reads never throw: a missing or null key, or a
 * JSONException, returns the caller's default.
 */
package com.cn.melritia.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParseInterface {
	/**
	 * Shared by the getters and put helpers, so it must be set before either is used.
	 */
	protected JSONObject json;// 用于解析

	/**
	 * 将本类转换为json对象
	 */
	public abstract JSONObject buildJson();

	/**
	 * Like getDouble, getInt and getLong, this returns the default when isNullKey is true or when
	 * org.json cannot convert the value. For example, {"c":"abc"} with getInt("c", 0) throws
	 * internally and returns 0.
	 */
	protected boolean getBoolean(String key, boolean defaultBoolean) {
		try {
			return isNullKey(key) ? defaultBoolean : json.getBoolean(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return defaultBoolean;
	}

	protected double getDouble(String key, double defaultDouble) {
		try {
			return isNullKey(key) ? defaultDouble : json.getDouble(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return defaultDouble;
	}

	protected int getInt(String key, int defaultInt) {
		try {
			return isNullKey(key) ? defaultInt : json.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return defaultInt;
	}

	protected long getLong(String key, long defaultLong) {
		try {
			return isNullKey(key) ? defaultLong : json.getLong(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return defaultLong;
	}

	/**
	 * 序列化对应的简短名称
	 */
	public abstract String getShortName();

	/**
	 * The fallback is an empty string, never null, so callers can skip null checks on parsed
	 * strings.
	 */
	protected String getString(String key) {
		String defaultString = "";
		try {
			return isNullKey(key) ? defaultString : json.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return defaultString;
	}

	/**
	 * True when no JSON is attached, the key is null or empty, or org.json reports the key as
	 * absent or JSON null.
	 */
	boolean isNullKey(String key) {
		if (json == null || TextUtils.isEmpty(key) || json.isNull(key)) {
			return true;
		}
		return false;
	}

	/**
	 * 解析json方法
	 */
	public abstract void parseJson(JSONObject json);

	/**
	 * Empty keys are skipped without error. The json field must already exist, as it does after
	 * buildJson creates it.
	 */
	protected void put(String key, int value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}

	}

	protected void put(String key, boolean value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	protected void put(String key, float value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	protected void put(String key, double value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	protected void put(String key, long value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	/**
	 * Unlike the other overloads, this one catches its own JSONException and only prints it.
	 */
	protected void put(String key, String value) throws JSONException {
		try {
			if (!TextUtils.isEmpty(key)) {
				json.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
