/*
 * Holds one owned decoration, parsed from "a" (name) and "b" (lit image), carried as a Parcelable,
 * and written back to JSON by buildJson or buildJson2LightenImg. Both builders use the same keys
 * that parseJson reads, so their output parses back into an instance. buildJson gives {"a": name,
 * "b": lightenImg}, and the second builder gives only the "b" entry.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A decoration (medal) the user owns: its name and its lit image.
 */
public class DecoratePackageVo extends JsonParseInterface implements Parcelable {

    private String name;
    private String lightenImg;

    public DecoratePackageVo() {
    }

    /**
     * Reads name and then image, the order writeToParcel writes them.
     */
    private DecoratePackageVo(Parcel in) {
        name = in.readString();
        lightenImg = in.readString();
    }

    @Override
    public JSONObject buildJson() {
        // Each build call replaces the stored json field with the new object. After
        // buildJson2LightenImg, the instance therefore holds an object without "a".
        json = new JSONObject();
        try {
            json.put("a", name);
            json.put("b", lightenImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Only the lit image, under the same key parseJson reads it from.
     */
    public JSONObject buildJson2LightenImg() {
        json = new JSONObject();
        try {
            json.put("b", lightenImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        name = getString("a");
        lightenImg = getString("b");
    }

    @Override
    public String getShortName() {
        // Yields "decoratepackagevo", the key JsonUtil.parseJSonObject looks under.
        return DecoratePackageVo.class.getSimpleName().toLowerCase();
    }

    public String getName() {
        return name;
    }

    public String getLightenImg() {
        return lightenImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lightenImg);
    }

    public static final Creator<DecoratePackageVo> CREATOR = new Creator<DecoratePackageVo>() {
        @Override
        public DecoratePackageVo createFromParcel(Parcel in) {
            return new DecoratePackageVo(in);
        }

        @Override
        public DecoratePackageVo[] newArray(int size) {
            return new DecoratePackageVo[size];
        }
    };
}
