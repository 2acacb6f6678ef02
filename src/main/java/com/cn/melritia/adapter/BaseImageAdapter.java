/*
 * Gives list adapters a shared base that holds a context, an inflater, a placeholder drawable and
 * a list of items, and reports count, items and ids from that list. It also listens to scrolling
 * and calls the empty onScrollIdle hook each time scrolling stops, but only once the adapter is
 * set as the list's scroll listener. getView builds no row here, so a subclass has to supply it.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.cn.melritia.R;

import java.util.ArrayList;
import java.util.List;

public class BaseImageAdapter<T> extends BaseAdapter implements
        AbsListView.OnScrollListener {

    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;

    protected Drawable placeholder;

    /**
     * A null list is replaced with an empty one, so getCount starts at 0.
     */
    public BaseImageAdapter(Context context, List<T> items) {
        this.context = context;
        if (items == null)
            this.items = new ArrayList<T>();
        else
            this.items = items;
        placeholder = this.context.getResources().getDrawable(
                R.mipmap.ic_launcher);
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<T> items) {
        if (items == null)
            return;
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE)
            onScrollIdle(view);
    }
    /**
     * Empty by default; subclasses override it to act once the list is still.
     */
    public void onScrollIdle(AbsListView view) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
