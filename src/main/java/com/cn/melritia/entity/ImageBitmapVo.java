package com.cn.melritia.entity;

import android.graphics.Bitmap;

/**
 * Holds a bitmap together with a uri string. Both fields are public and can be reassigned.
 */
public class ImageBitmapVo {

    public Bitmap bitmap;
    public String uri;

    public ImageBitmapVo(Bitmap bitmap1 , String uri1){
        this.bitmap = bitmap1;
        this.uri = uri1;
    }
}
