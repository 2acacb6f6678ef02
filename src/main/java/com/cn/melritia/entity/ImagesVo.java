/*
 * Carries one image's small and big URLs plus an id and a local isAdd flag, and converts it to and
 * from JSON and Android Parcels. The JSON keys are "a", "b" and "c", and the Gson @SerializedName
 * tags use the same keys, so Gson and the manual parseJson read the same payload. parseJson reads
 * all three keys. buildJson writes only the two URLs. isAdd never appears in JSON and travels only
 * through the Parcel.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ImagesVo extends JsonParseInterface implements Parcelable {

	public ImagesVo() {

	}

	public ImagesVo(String imageSmall, String imageBig) {
		this.smallImage = imageSmall;
		this.bigImage = imageBig;
	}

	/**
	 * Reads the fields in the exact order writeToParcel writes them: two strings, then two ints.
	 * Any change to one order must be made in the other.
	 */
	private ImagesVo(Parcel parcel) {
		smallImage = parcel.readString();
		bigImage = parcel.readString();
		imageId = parcel.readInt();
		isAdd = parcel.readInt();
	}

	@SerializedName("a")
	private String smallImage;// 缩略图
	@SerializedName("b")
	private String bigImage;// 原图

	@SerializedName("c")
	private int imageId;// id

	/**
	 * Has no serialized name and is ignored by buildJson and parseJson, so it is set only by
	 * setIsAdd or restored from a Parcel.
	 */
	private int isAdd;

	@Override
	public JSONObject buildJson() {
		try {
			json = new JSONObject();
			json.put("a", smallImage);
			json.put("b", bigImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getBigImage() {
		return bigImage;
	}

	public int getImageId() {
		return imageId;
	}

	public int getIsAdd() {
		return isAdd;
	}

	@Override
	public String getShortName() {
		return ImagesVo.class.getSimpleName().toLowerCase();
	}

	public String getSmallImage() {
		return smallImage;
	}

	@Override
	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}
		// Stored before the getters run, because getString and getInt read from this shared field.
		this.json = json;
		smallImage = getString("a");
		bigImage = getString("b");
		// A missing or null "c" gives 0.
		imageId = getInt("c", 0);
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setIsAdd(int isAdd) {
		this.isAdd = isAdd;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is smallImage, bigImage, imageId, isAdd, and must match the Parcel constructor.
		dest.writeString(smallImage);
		dest.writeString(bigImage);
		dest.writeInt(imageId);
		dest.writeInt(isAdd);

	}

	/**
	 * Android uses this to rebuild instances from a Parcel through the private constructor.
	 */
	public static final Parcelable.Creator<ImagesVo> CREATOR = new Parcelable.Creator<ImagesVo>() {
		public ImagesVo createFromParcel(Parcel in) {
			return new ImagesVo(in);
		}

		public ImagesVo[] newArray(int size) {
			return new ImagesVo[size];
		}
	};

}
