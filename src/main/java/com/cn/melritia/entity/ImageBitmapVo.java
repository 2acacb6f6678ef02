/*
 * Pairs a decoded Bitmap with the uri string it belongs to.
 */
package com.cn.melritia.entity;

import android.graphics.Bitmap;

public class ImageBitmapVo {

    public Bitmap bitmap;
    public String uri;

    public ImageBitmapVo(Bitmap bitmap , String uri){
        this.bitmap = bitmap;
        this.uri = uri;
    }
}
