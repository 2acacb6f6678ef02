/*
 * Fills one contact row with the avatar, the nickname and a live indicator that is visible only
 * when the status is 1. The live layout is registered as a child click target, so taps on it reach
 * BaseQuickAdapter's child-click listener. The animated resource is set on every bind, whatever
 * the status.
 */
package com.cn.melritia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.widget.GifView;

import java.util.List;

public class InformationContactsAdapter extends BaseQuickAdapter<Anchorinfo, BaseViewHolder> {

    public InformationContactsAdapter(int layoutResId, @Nullable List<Anchorinfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchorinfo item) {
        ImageLoaderUtilsKt.loadAvatar(helper.getView(R.id.inbox_lv_item_avatar), item.getIcon());
        helper.setText(R.id.inbox_lv_item_nickname, item.getNickName());
        helper.setVisible(R.id.inbox_lv_item_live_click_layout, 1 == item.getStatus());
        helper.addOnClickListener(R.id.inbox_lv_item_live_click_layout);
        ((GifView) helper.getView(R.id.inbox_lv_item_live)).setMovieResource(R.raw.gif_online3);

    }
}
