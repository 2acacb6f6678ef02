/*
 * Plain holder of eight string settings for push registration, with one getter and setter per
 * field. It does no parsing and no validation.
 */
package com.cn.melritia.entity;

public class JPushInitVo {

	/**
	 * Each field starts null and changes only through its setter.
	 */
	private String appKey;
	private String tag;
	private String alias;
	private String packageName;
	private String deviceId;
	private String imei;
	private String mobile;
	private String regId;

	public String getAlias() {
		return alias;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getImei() {
		return imei;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getRegId() {
		return regId;
	}

	public String getTag() {
		return tag;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
