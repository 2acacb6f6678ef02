/*
 * Plain holder for one row of a personal tab: a type code, an image resource id, a name, an
 * explanation text and a separation flag.
 */
package com.cn.melritia.entity;

public class MeTabVo {
    private int imageRes;
    private String name;
    private String explain;
    private int type;
    private boolean isSeparate;

    /**
     * Takes type first and imageRes second, which is not the field order. The type is a bare int,
     * so nothing here limits it to the MeTabItemType codes.
     */
    public MeTabVo(int type, int imageRes, String name, String explain, boolean isSeparate) {
        this.type = type;
        this.imageRes = imageRes;
        this.name = name;
        this.explain = explain;
        this.isSeparate = isSeparate;
    }

    public String getExplain() {
        return explain;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSeparate() {
        return isSeparate;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeparate(boolean separate) {
        isSeparate = separate;
    }

    public void setType(int type) {
        this.type = type;
    }


}
