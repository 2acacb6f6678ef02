/*
 * Holds one inflated RecyclerView row and finds its child views by id. Each view is looked up once
 * and then kept in a SparseArray. The setters look up the view by id, apply one change and return
 * the holder, so calls can be chained.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private View convertView;

    /**
     * Views found so far, keyed by resource id.
     */
    private SparseArray<View> views;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        views = new SparseArray<>();
    }

    /**
     * Inflates against the parent without attaching, so the parent's layout params apply and
     * RecyclerView still adds the view itself.
     */
    public static RecyclerViewHolder create(Context context, ViewGroup parent, int layoutId) {
        View convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(context, convertView);
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The cast is not checked, so asking for the wrong view type fails only where the result is
     * used. An id that is not found is stored as null, and it is searched for again on each call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = convertView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * Assumes the view is a TextView and throws ClassCastException otherwise. The same holds for
     * the ImageView setters below.
     */
    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(int id, int color) {
        ((TextView) getView(id)).setTextColor(context.getResources().getColor(color));
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setImageBitmap(int id, Bitmap bitmap) {
        ((ImageView) getView(id)).setImageBitmap(bitmap);
        return this;
    }

    public RecyclerViewHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int id, int colorRes) {
        getView(id).setBackgroundResource(colorRes);
        return this;
    }

    public RecyclerViewHolder setTag(int id, Object object) {
        getView(id).setTag(object);
        return this;
    }

    /**
     * Hiding uses GONE, so the hidden view takes up no space in the layout.
     */
    public RecyclerViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
