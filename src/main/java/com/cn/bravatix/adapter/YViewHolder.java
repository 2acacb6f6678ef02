/*
 * Holds one inflated list row and caches its child views by id, so repeated binds avoid searching
 * the view tree. getHolder builds a holder when the list gives no recycled row and stores it as
 * the row's tag; otherwise it reads the holder back from that tag. findView then looks up each
 * child once and remembers it. The chained setters use findView to set text, colors, backgrounds
 * and images before getConvertView hands the row back to the list.
 */
package com.cn.bravatix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class YViewHolder {

    private final SparseArray<View> views;
    public View convertView;
    private int position;

    YViewHolder(Context context, ViewGroup parent, int layoutId, int pos) {
        this.position = pos;
        views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // The tag is how getHolder recovers this holder when the row comes back recycled.
        convertView.setTag(this);
    }

    /**
     * 子类调用的构建函数
     */
    YViewHolder(int pos) {
        // Leaves convertView null, so a subclass must inflate the row and set itself as its tag
        // before findView is used.
        this.position = pos;
        views = new SparseArray<View>();
    }

    public static YViewHolder getHolder(Context context, View convertView,
                                        ViewGroup parent, int layoutId, int pos) {

        if (convertView == null) {
            return new YViewHolder(context, parent, layoutId, pos);
        } else {

            // The cast throws ClassCastException if the recycled row's tag is not a YViewHolder.
            return (YViewHolder) convertView.getTag();
        }
    }

    /**
     * 通过id查找控件，并缓存查找结果
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        //获得视图的显示对象
        View view = views.get(viewId);
        //视图控制对象为空
        if (view == null) {
            //获得视图的总控制（最外层）
            view = this.convertView.findViewById(viewId);
            // 放入View表中
            views.put(viewId, view);
        }
        // 强转
        return (T) view;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Each setter returns this so calls chain, e.g. holder.setText(a, x).setImageRes(b, y).
     */
    public YViewHolder setText(int viewId, CharSequence text) {

        // findView's generic result is cast to TextView here, so the id must name a TextView or a
        // ClassCastException follows.
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public YViewHolder setTextColorString(int viewId, String color) {

        TextView view = findView(viewId);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unknown string.
        view.setTextColor(Color.parseColor(color));
        return this;
    }

    public YViewHolder setTextColorRes(int viewId, int color) {

        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;

    }

    public YViewHolder setTextBackgroundColor(int viewId, int color) {

        TextView view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public YViewHolder setTextBackgroundRes(int viewId, int resource) {

        TextView view = findView(viewId);
        view.setBackgroundResource(resource);
        return this;
    }

    public YViewHolder setBackgroundColor(int viewId, int color) {

        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public YViewHolder setViewBackgroundRes(int viewId, int resource) {

        View view = findView(viewId);
        view.setBackgroundResource(resource);
        return this;
    }

    public YViewHolder setImageRes(int viewId, int resource) {
        ImageView view = findView(viewId);
        view.setImageResource(resource);
        return this;
    }

    public YViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public YViewHolder setImageBackgroundRes(int viewId, int resource) {

        ImageView view = findView(viewId);
        view.setBackgroundResource(resource);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

}
