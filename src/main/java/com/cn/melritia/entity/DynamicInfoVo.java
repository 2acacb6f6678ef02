/*
 * Holds one dynamic, read from keys "a" to "h", with its images parsed by JsonUtil from the "h"
 * array. It is carried as a Parcelable, with the image list sent as a typed list. The setters let
 * readNum, prizeTotalNum and isZan change after parsing, while the other fields stay as parsed.
 * DynamicBean and DynamicCommentMsgBean find it under "dynamicinfovo".
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * A dynamic (diary post): its text, images, time and counts.
 */
public class DynamicInfoVo extends JsonParseInterface implements Parcelable {

    private long dynamicId;
    private String diaryTextInfo;
    private long publishTime;
    private long readNum;
    private int prizeTotalNum;
    private int commentTotalNum;
    private boolean isZan;
    /**
     * Non-null after parseJson with a non-null object, because a missing "h" array becomes an
     * empty list. It stays null before parsing, and a null list written to a parcel comes back as
     * null.
     */
    private List<ImagesDynamicVo> imagesVo;

    public DynamicInfoVo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. createTypedArrayList uses
     * ImagesDynamicVo.CREATOR to rebuild each image, so that class must stay Parcelable.
     */
    private DynamicInfoVo(Parcel in) {
        dynamicId = in.readLong();
        diaryTextInfo = in.readString();
        publishTime = in.readLong();
        readNum = in.readLong();
        prizeTotalNum = in.readInt();
        commentTotalNum = in.readInt();
        isZan = in.readByte() != 0;
        imagesVo = in.createTypedArrayList(ImagesDynamicVo.CREATOR);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        // The id and the times are longs; missing keys read as 0.
        dynamicId = getLong("a", 0);
        diaryTextInfo = getString("b");
        publishTime = getLong("c", 0);
        readNum = getLong("d", 0);
        prizeTotalNum = getInt("e", 0);
        commentTotalNum = getInt("f", 0);
        isZan = getBoolean("g", false);
        imagesVo = (List<ImagesDynamicVo>) JsonUtil.parseJSonList(ImagesDynamicVo.class, json.toString(), "h");
        // Replaces the null that JsonUtil returns for a missing or unparsable array, so
        // getImagesVo gives a list that can be looped over without a null check.
        if (imagesVo == null) {
            imagesVo = new ArrayList<>();
        }
    }

    @Override
    public String getShortName() {
        return DynamicInfoVo.class.getSimpleName().toLowerCase();
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public String getDiaryTextInfo() {
        return diaryTextInfo;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public long getReadNum() {
        return readNum;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public int getPrizeTotalNum() {
        return prizeTotalNum;
    }

    public void setPrizeTotalNum(int prizeTotalNum) {
        this.prizeTotalNum = prizeTotalNum;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean isZan) {
        this.isZan = isZan;
    }

    public List<ImagesDynamicVo> getImagesVo() {
        return imagesVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dynamicId);
        dest.writeString(diaryTextInfo);
        dest.writeLong(publishTime);
        dest.writeLong(readNum);
        dest.writeInt(prizeTotalNum);
        dest.writeInt(commentTotalNum);
        // Written as 1 or 0, matching the constructor's nonzero test.
        dest.writeByte((byte) (isZan ? 1 : 0));
        // Paired with createTypedArrayList in the constructor; a typed list carries its length,
        // then each element.
        dest.writeTypedList(imagesVo);
    }

    public static final Creator<DynamicInfoVo> CREATOR = new Creator<DynamicInfoVo>() {
        @Override
        public DynamicInfoVo createFromParcel(Parcel in) {
            return new DynamicInfoVo(in);
        }

        @Override
        public DynamicInfoVo[] newArray(int size) {
            return new DynamicInfoVo[size];
        }
    };
}
