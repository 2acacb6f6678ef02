/*
 * Fills one medal ranking row: the rank badge or number, the avatar, the name, the total medal
 * count and the user level text. Ranks 1 to 3 show a medal drawable as the background with empty
 * text. Any other rank shows its number on a cleared background.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.entity.UserMedalRankVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2LevelUserUtils;

import java.util.List;

public class MedalRankAdapter extends BaseQuickAdapter<UserMedalRankVo, BaseViewHolder> {
    private Context context;

    public MedalRankAdapter(int layoutResId, @Nullable List<UserMedalRankVo> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMedalRankVo item) {
        // The text is emptied so that a reused row's number does not show over the medal.
        if (item.getRankNum() == 1) {
            helper.setBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal1);
            helper.setText(R.id.live_viewer_lv_item_ranking,"");
        } else if (item.getRankNum() == 2) {
            helper.setBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal2);
            helper.setText(R.id.live_viewer_lv_item_ranking,"");
        } else if (item.getRankNum() == 3) {
            helper.setBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal3);
            helper.setText(R.id.live_viewer_lv_item_ranking,"");
        } else {
            // A background colour of 0 replaces any medal drawable left from an earlier bind of
            // this reused row.
            helper.setBackgroundColor(R.id.live_viewer_lv_item_ranking, 0);
            helper.setText(R.id.live_viewer_lv_item_ranking,""+item.getRankNum());
        }
        //头像
        ImageLoaderUtilsKt.loadAvatar(helper.getView(R.id.live_viewer_lv_item_avatar), item.getIcon());
        helper.setText(R.id.live_viewer_lv_item_name,item.getNickName());
        // The total medal count is turned into a string and placed into the medal_rank_medal_num
        // format.
        helper.setText(R.id.medal_rank_item_medal_num
                ,String.format(context.getString(R.string.medal_rank_medal_num),String.valueOf(item.getTotalMedalNum())));
        // A NullPointerException from a null user id is caught and printed, and the level view is
        // emptied.
        try {
            // User ids containing "pesudo" always get the level text for "yk0", whatever the
            // item's own level.
            if (item.getUserId().contains("pesudo")) {
                helper.setText(R.id.live_viewer_lv_item_userLevel, Reflect2LevelUserUtils.getSmiledText(context, "yk0"));
            } else {
                helper.setText(R.id.live_viewer_lv_item_userLevel, Reflect2LevelUserUtils.getSmiledText(context, item.getUserLevel()));
            }
        }catch (NullPointerException e){
            helper.setText(R.id.live_viewer_lv_item_userLevel, "");
            e.printStackTrace();
        }
    }
}
