/*
 * Holds one service contact read from keys "a" to "h" and ordered by its sort value through
 * Comparable, so a list of them can be sorted with Collections.sort. type tells the contact kinds
 * apart. miniProgramId and miniProgramPath are kept as the server sends them, and openType as an
 * int.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * A VIP service contact: WeChat mini program (type 2) or QQ (type 1), in the server's order.
 */
public class VipVo extends JsonParseInterface implements Comparable<VipVo> {

    private String nickName;
    private String img;
    private int type;
    private String miniProgramId;
    private String miniProgramPath;
    private int openType;
    private String contactInfo;
    /**
     * Read from "h" with a default of 0. It has no getter and is used only by compareTo.
     */
    private int sort;

    public VipVo() {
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
        nickName = getString("a");
        img = getString("b");
        type = getInt("c", 0);
        miniProgramId = getString("d");
        miniProgramPath = getString("e");
        openType = getInt("f", 0);
        contactInfo = getString("g");
        sort = getInt("h", 0);
    }

    @Override
    public String getShortName() {
        return VipVo.class.getSimpleName().toLowerCase();
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public int getOpenType() {
        return openType;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    /**
     * Ascending by sort.
     */
    @Override
    public int compareTo(VipVo o) {
        // Integer.compare cannot overflow the way sort - o.sort could. For example, sort 1 comes
        // before sort 3, and equal values compare as 0, so Collections.sort, being stable, keeps
        // their parsed order.
        return Integer.compare(sort, o.sort);
    }
}
