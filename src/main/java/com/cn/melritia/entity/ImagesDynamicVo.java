/*
 * Holds one dynamic post image: small and big image URLs plus width and height, under keys "a" to
 * "d" in both parseJson and buildJson, so the two round-trip. It also travels as a Parcelable,
 * with writeToParcel and the private Parcel constructor using the same order: small, big, width,
 * height.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 动态图片类
 *
 */
public class ImagesDynamicVo extends JsonParseInterface implements Parcelable{

    /** 原图*/
    private String bigImage;
    /** 小缩略图 */
    private String smallImage;
    /** 宽度 */
    private int width;
    /** 高度 */
    private int height;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            json.put("a" , smallImage);
            json.put("b", bigImage);
            json.put("c", width);
            json.put("d", height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getBigImage() {
        return bigImage;
    }

    @Override
    public String getShortName() {
        // Yields "imagesdynamicvo".
        return ImagesDynamicVo.class.getSimpleName().toLowerCase();
    }

    public String getSmallImage() {
        return smallImage;
    }

    /** 图片是否是宽屏 */
    public boolean isWide(){
        // Integer division makes width/height greater than 0 exactly when width is at least
        // height: 1920x1080 gives 1 (true), 1000x1000 gives 1 (true), 1080x1920 gives 0 (false).
        // The positive checks come first, so a zero height never reaches the division.
        return width > 0 && height > 0 && width/height > 0;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json = jsonObject;


        smallImage = getString("a");
        bigImage = getString("b");
        width = getInt("c", 0);
        height = getInt("d", 0);
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smallImage);
        dest.writeString(bigImage);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public ImagesDynamicVo(){

    }
    private ImagesDynamicVo(Parcel in){
        smallImage = in.readString();
        bigImage = in.readString();
        width = in.readInt();
        height = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagesDynamicVo> CREATOR = new Creator<ImagesDynamicVo>() {
        @Override
        public ImagesDynamicVo createFromParcel(Parcel in) {
            return new ImagesDynamicVo(in);
        }

        @Override
        public ImagesDynamicVo[] newArray(int size) {
            return new ImagesDynamicVo[size];
        }
    };
}
