/*
 * Holds one carousel image entry read from a JSON object whose fields sit under single-letter keys
 * "a" through "q", and carries it between Android components as a Parcelable. parseJson fills the
 * fields and derives three date strings through YDatetime; buildJson2MainAndRecharge writes back
 * only the banner type and page under the same keys "m" and "n". The Parcel constructor must read
 * values in exactly the order writeToParcel writes them, since a Parcel carries no field names.
 * Parsing and both build methods replace the inherited json field, so the last of these calls
 * decides what that field holds.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cn.melritia.util.YDatetime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轮播图片实体类
 *
 */
public class GwFilesVo extends JsonParseInterface implements Parcelable{

    private String title;
    private String url;
    private String fileName;
    private String appShowImg;
    private String titleColor;
    private int mediaType;
    private int userPurpose;
    private String content;
    private String contentColor;
    private String beginTime;
    private String endTime;
    private String upDataTime;
    private String bannerType;
    private int showPage; //可以显示的页面
    private String beginTimeFormat; //轮播图生效日期
    private String endTimeFormat; //轮播图结束日期
    private int state;

    private String subtitle; //轮播图副标题
    private String newspaperImg;

    @Override
    public JSONObject buildJson() {

        // Replaces the inherited json field with a new empty object, so no field of this entry is
        // written and any object stored there by parseJson is dropped.
        json = new JSONObject();
        return json;
    }

    public JSONObject buildJson2MainAndRecharge(){
        json = new JSONObject();
        try {
            // Uses the same keys "m" and "n" that parseJson reads bannerType and showPage from, so
            // the result can be parsed back into those two fields.
            json.put("m" , bannerType);
            json.put("n" , showPage);
        }catch (JSONException e){
            // If a put throws, the object is still returned, holding whatever was added before the
            // failure.
            e.printStackTrace();
        }
        return json;
    }

    public String getAppShowImg() {
        return appShowImg;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBeginTimeFormat() {
        return beginTimeFormat;
    }

    public String getContent() {
        return content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeFormat() {
        return endTimeFormat;
    }

    public String getFileName() {
        return fileName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNewspaperImg() {
        return newspaperImg;
    }

    @Override
    public String getShortName() {
        // Yields "gwfilesvo", the lower-cased simple class name.
        return GwFilesVo.class.getSimpleName().toLowerCase();
    }

    public int getShowPage() {
        return showPage;
    }

    public int getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getUpDataTime() {
        return upDataTime;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // A null input returns early and leaves every field as it was instead of clearing it.
        if (jsonObject == null) {
            return;
        }

        // Stored before the reads below, which are passed only a key.
        json = jsonObject;
        title =getString("a");
        url = getString("b");
        fileName = getString("c");
        appShowImg =getString("d");
        titleColor = getString("e");
        mediaType = getInt("f", 0);
        userPurpose = getInt("g", 0);
        content = getString("h");
        contentColor =getString("i");
        beginTime = getString("j");
        endTime = getString("k");
        // Stores the value of "l" after YDatetime.formatDateText, not the raw string.
        upDataTime = YDatetime.formatDateText(getString("l"));
        bannerType =getString("m");
        showPage = getInt("n", 0);
        // Derived from beginTime and endTime read above, so these two lines must stay after the
        // reads of "j" and "k"; setBeginTime and setEndTime do not update these formatted copies.
        beginTimeFormat = YDatetime.formatDateTimeText(beginTime);
        endTimeFormat = YDatetime.formatDateTimeText(endTime);
        state =getInt("o", 0);
        subtitle = getString("p");
        newspaperImg = getString("q");
    }

    public void setAppShowImg(String appShowImg) {
        this.appShowImg = appShowImg;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewspaperImg(String newspaperImg) {
        this.newspaperImg = newspaperImg;
    }

    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setUpDataTime(String upDataTime) {
        this.upDataTime = upDataTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Leaves every field null or 0 until parseJson or the setters fill it.
     */
    public GwFilesVo(){

    }
    /**
     * Reads strings and ints in exactly the order writeToParcel writes them, so a new field must
     * be added at the same position in both methods.
     */
    protected GwFilesVo(Parcel in) {
        title = in.readString();
        url = in.readString();
        fileName = in.readString();
        appShowImg = in.readString();
        titleColor = in.readString();
        mediaType = in.readInt();
        userPurpose = in.readInt();
        content = in.readString();
        contentColor = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        upDataTime = in.readString();
        beginTimeFormat = in.readString();
        endTimeFormat = in.readString();
        state = in.readInt();
        subtitle = in.readString();
        newspaperImg = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no written value is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(appShowImg);
        dest.writeString(titleColor);
        dest.writeInt(mediaType);
        dest.writeInt(userPurpose);
        dest.writeString(content);
        dest.writeString(contentColor);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        // upDataTime is written as parseJson left it, already formatted, so the copy built from
        // the Parcel gets the formatted value.
        dest.writeString(upDataTime);
        dest.writeString(beginTimeFormat);
        dest.writeString(endTimeFormat);
        dest.writeInt(state);
        dest.writeString(subtitle);
        dest.writeString(newspaperImg);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor and create
     * typed arrays of a given size.
     */
    public static final Creator<GwFilesVo> CREATOR = new Creator<GwFilesVo>() {
        @Override
        public GwFilesVo createFromParcel(Parcel in) {
            return new GwFilesVo(in);
        }

        @Override
        public GwFilesVo[] newArray(int size) {
            return new GwFilesVo[size];
        }
    };
}
