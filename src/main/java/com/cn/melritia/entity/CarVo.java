/*
 * Holds one carport car, read from JSON keys "a" to "c" and passed between Android components as a
 * Parcelable. buildJson writes only the car id, under "a", the same key parseJson reads it from. A
 * built object therefore identifies the car but carries neither its name nor its image.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A car in the user's carport.
 */
public class CarVo extends JsonParseInterface implements Parcelable {

    private String carId;
    private String name;
    private String image;

    public CarVo() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: id, name, image. Changing
     * one order without the other shifts values into the wrong fields.
     */
    private CarVo(Parcel in) {
        carId = in.readString();
        name = in.readString();
        image = in.readString();
    }

    @Override
    public JSONObject buildJson() {
        json = new JSONObject();
        try {
            json.put("a", carId);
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
        carId = getString("a");
        name = getString("b");
        image = getString("c");
    }

    @Override
    public String getShortName() {
        // Yields "carvo", the key JsonUtil.parseJSonObject looks under, so renaming the class
        // changes which JSON entry is read.
        return CarVo.class.getSimpleName().toLowerCase();
    }

    public String getCarId() {
        return carId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(name);
        dest.writeString(image);
    }

    public static final Creator<CarVo> CREATOR = new Creator<CarVo>() {
        @Override
        public CarVo createFromParcel(Parcel in) {
            return new CarVo(in);
        }

        @Override
        public CarVo[] newArray(int size) {
            return new CarVo[size];
        }
    };
}
