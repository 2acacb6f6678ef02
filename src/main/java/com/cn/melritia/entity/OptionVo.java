/*
 * An option made of a type and content string. It goes through JSON under keys a and b, and as an
 * Android Parcelable between components. isSelect is local state that goes neither to JSON nor to
 * the Parcel. A copy made from a Parcel starts with it false, and parseJson leaves it unchanged.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionVo extends JsonParseInterface implements Parcelable {

    private String type;  // a
    private String content;  // b
    /**
     * Not serialised anywhere, so selection does not survive parcelling.
     */
    private boolean isSelect = false;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", this.type);
            put("b", this.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getShortName() {
        // Gives "optionvo".
        return OptionVo.class.getSimpleName().toLowerCase();
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;

        this.json = json;
        this.type = getString("a");
        this.content = getString("b");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(String type) {
        this.type = type;
    }

    //     implements Parcelable
    public OptionVo() {
    }

    /**
     * Reads in the same order as writeToParcel writes, type then content. Changing one order
     * without the other swaps the two values.
     */
    private OptionVo(Parcel source) {
        this.type = source.readString();
        this.content = source.readString();
    }

    /**
     * Android finds this public static CREATOR to rebuild OptionVo objects and arrays from a
     * Parcel.
     */
    public static final Creator<OptionVo> CREATOR = new Creator<OptionVo>() {
        @Override
        public OptionVo createFromParcel(Parcel source) {
            return new OptionVo(source);
        }

        @Override
        public OptionVo[] newArray(int size) {
            return new OptionVo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the private Parcel constructor.
        dest.writeString(this.type);
        dest.writeString(this.content);
    }
}
