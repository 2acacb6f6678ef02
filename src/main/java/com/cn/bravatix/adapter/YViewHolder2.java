/*
 * Variant of YViewHolder for rows of several layouts. It inflates layoutIds[itemType] instead of
 * one fixed layout and sets itself as the row's tag. getHolder reuses that tag when the list
 * passes back a recycled row of the same type.
 */
package com.cn.bravatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YViewHolder2 extends YViewHolder{

    YViewHolder2(Context context, ViewGroup parent, int itemType,
                 int[] layoutIds, int pos) {
        super(pos);
        convertView = LayoutInflater.from(context).inflate(
                layoutIds[itemType], parent, false);
        convertView.setTag(this);
    }

    public static YViewHolder2 getHolder(Context context, View convertView,
                                         ViewGroup parent, int itemType, int[] layoutIds, int pos) {
        if (convertView == null) {
            return new YViewHolder2(context, parent, itemType, layoutIds,
                    pos);
        } else {

            return (YViewHolder2) convertView.getTag();
        }
    }
}
