/*
 * Supplies cover images for a live pager. When the listener reports that looping is on, the
 * adapter claims Integer.MAX_VALUE items and maps each position onto the real data by modulo, so
 * paging seems endless. The listener is asked again on every count, view-type and item query, so a
 * change takes effect at the next query. The listener must not be null.
 */
package com.cn.melritia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.ImageLoaderUtilsKt;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<Anchorinfo, BaseViewHolder> {

    private OnLiveLoopListener loopListener;

    public LiveAdapter(int layoutResId, @Nullable List<Anchorinfo> data,OnLiveLoopListener listener) {
        super(layoutResId, data);
        loopListener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchorinfo item) {
        ImageLoaderUtilsKt.loadImage(helper.getView(R.id.livePager_imageView), item.getShowImg());
    }

    @Override
    public int getItemCount() {
        if(loopListener.isLoopEnabled()){
            return Integer.MAX_VALUE;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if(loopListener.isLoopEnabled()){
            int itemCount = getHeaderLayoutCount() + getData().size();
            // Keeps the modulo below from dividing by zero when there is no data and no header.
            if (itemCount <= 0) itemCount=1;
            return super.getItemViewType(position % itemCount);
        }
        return super.getItemViewType(position);
    }

    @Nullable
    @Override
    public Anchorinfo getItem(int position) {
        if(loopListener.isLoopEnabled()){
            // The data must not be empty here, because a size of 0 makes % throw
            // ArithmeticException. With 3 items, position 7 maps to index 1.
            int itemCount = getData().size();
            int index = position % itemCount;
            return getData().get(index);
        }
        return super.getItem(position);
    }

    public interface OnLiveLoopListener{
        boolean isLoopEnabled();
    }
}
