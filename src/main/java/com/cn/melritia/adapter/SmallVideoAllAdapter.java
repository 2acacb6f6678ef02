/*
 * Binds short-video cards in a staggered grid using BaseQuickAdapter. Each card gets 3.5dp top and
 * bottom margins and a fixed height, chosen from its adapter position. The cover, the avatar, the
 * like count and the nickname are then filled from the SmallVideoVo.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.entity.SmallVideoVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YUnitUtil;

import java.util.List;

public class SmallVideoAllAdapter extends BaseQuickAdapter<SmallVideoVo, BaseViewHolder> {

    private Context context;

    public SmallVideoAllAdapter(int layoutResId, @Nullable List<SmallVideoVo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallVideoVo item) {
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        // The cast assumes the card's root is laid out directly by a StaggeredGridLayoutManager.
        // Any other parent throws ClassCastException.
        layoutParams = (StaggeredGridLayoutManager.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.setMargins(0, YUnitUtil.dp2px(context, 3.5f), 0, YUnitUtil.dp2px(context, 3.5f));
        // Only adapter position 1 is 226dp tall and every other card is 256dp, which staggers the
        // columns. The height is set on every bind because a recycled card keeps the height it had
        // at its last position.
        if (helper.getAdapterPosition() == 1) {
            layoutParams.height = YUnitUtil.dp2px(context, 226f);
            relativeLayout.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = YUnitUtil.dp2px(context, 256f);
            relativeLayout.setLayoutParams(layoutParams);
        }

        ImageLoaderUtilsKt.loadImageWithCorner(helper.getView(R.id.iv_small_video_item_bg), item.getCoverUrl(), 20);
        ImageLoaderUtilsKt.loadAvatarWithBorder(helper.getView(R.id.iv_small_video_item_avatar), item.getHeadImg(), -1, 2f);
        // The like count is turned into a String so the text overload of setText is used, not the
        // resource-id overload.
        helper.setText(R.id.tv_small_video_item_like, String.valueOf(item.getZanCount()));
        helper.setText(R.id.tv_small_video_item_name, item.getNickName());
    }
}
