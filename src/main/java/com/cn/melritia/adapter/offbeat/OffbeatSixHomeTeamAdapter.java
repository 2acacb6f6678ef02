/*
 * Fills one team-list cell from an Anchorinfo entry in the project's RecyclerViewAdapter, keeping
 * its own context for formatting counts. A live entry (status 1) gets a text badge chosen by
 * specialType, whatever the displayType, and also a special corner image unless specialType is 14.
 * Any other status shows the offline icon, empties the badge text and clears the corner image. The
 * top-left and bottom-right icons appear only when their URLs are non-empty. displayType 4 shows
 * the province, and formatAudienceCount shortens large counts.
 */
package com.cn.melritia.adapter.offbeat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class OffbeatSixHomeTeamAdapter extends RecyclerViewAdapter<Anchorinfo> {

    private final int displayType;
    /**
     * Used by formatAudienceCount to read the count format string.
     */
    public Context context;

    public OffbeatSixHomeTeamAdapter(Context context, int layoutId, List<Anchorinfo> data, int displayType) {
        super(context, layoutId, data);
        this.context = context;
        this.displayType = displayType;

    }

    @Override
    public void convert(RecyclerViewHolder holder, Anchorinfo item) {

        ImageView showImg = holder.getView(R.id.live_lv_item_showImg);
        // The cover is loaded with corner arguments that differ from those in the home live
        // adapter.
        ImageLoaderUtilsKt.loadCornerImage(showImg, item.getShowImg(), 20, 15);
        ((ImageView) holder.getView(R.id.live_lv_item_online)).setImageResource(R.drawable.live_offline_icon);

        // The top-right image is always cleared to a transparent drawable here, even if an entry
        // carries a URL for it.
        holder.setImageResource(R.id.attentionOrHistory_lv_item_anchor_draw, R.drawable.transparent_bg);
        if (item.getStatus() == 1) {
            // Both status branches set the online icon, the count's visibility, the badge text and
            // the corner image, so a reused cell never shows the previous entry's state.
            holder.setVisible(R.id.live_lv_item_online, false);
            holder.getView(R.id.live_lv_item_audienceCount).setVisibility(View.VISIBLE);
            //设置特殊角标
            switch (item.getSpecialType()) {
                case 0:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "直播");
                    break;
                case 1:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "热门");
                    break;
                case 2:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "新秀");
                    break;
                case 3:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "金牌");
                    break;
                case 4:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "直播");
                    break;
                case 5:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "周星");
                    break;
                case 6:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "TOP");
                    break;
                case 7:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "热舞");
                    break;
                case 8:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "嗨聊");
                    break;
                case 9:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "情感");
                    break;
                case 10:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "搞笑");
                    break;
                case 11:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "萌妹");
                    break;
                case 13:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "直播");
                    break;
                case 14:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "头条TOP");
                    break;
                case 15:
                    // Type 15 picks between two labels by yearCornerMarkerType; only a value of 1
                    // selects the first.
                    if (1 == item.getYearCornerMarkerType()) {
                        holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "荣耀");
                    } else {
                        holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "年度");
                    }
                    break;
                case 16:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "活动");
                    break;
                case 17:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "酷秀");
                    break;
                case 18:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "手机");
                    break;
                case 19:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "天籁");
                    break;
                case 20:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "辣舞");
                    break;
                case 21:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "女团");
                    break;
                default:
                    holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "直播");
                    break;

            }

            // Type 14 never gets the corner image, even when a URL is present. It has its own
            // badge text instead.
            if (!YValidateUtil.isEmpty(item.getSpecialCornerMarker()) && 14 != item.getSpecialType()) {
                ImageLoaderUtilsKt.loadImage(holder.getView(R.id.live_lv_item_special_corner_marker), item.getSpecialCornerMarker());
            } else {
                // Resource 0 clears the image, so a reused cell does not keep an older marker.
                holder.setImageResource(R.id.live_lv_item_special_corner_marker, 0);

            }


        } else {
            holder.setVisible(R.id.live_lv_item_online, true);
            // Offline entries empty the badge text rather than hiding the view.
            holder.setText(R.id.attentionOrHistory_lv_item_nowLive, "");
            holder.setImageResource(R.id.live_lv_item_special_corner_marker, 0);
            // INVISIBLE keeps the count's space in the layout, so the neighbouring views do not
            // shift.
            holder.getView(R.id.live_lv_item_audienceCount).setVisibility(View.INVISIBLE);

        }
        //左上角显示小图标
        if (!YValidateUtil.isEmpty(item.getLeftLogoUrl())) {
            // Shown and loaded only when a URL exists; otherwise GONE.
            holder.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.VISIBLE);
            //修改左上角小标
            ImageLoaderUtilsKt.loadImage(holder.getView(R.id.attentionOrHistory_lv_item_actIcon), item.getLeftLogoUrl());
        } else {
            holder.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.GONE);
        }
        //设置右下角数据
        if (YValidateUtil.isEmpty(item.getRightBottomImage())) {
            // The bottom-right icon follows the same rule, based on its own URL.
            holder.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon).setVisibility(View.VISIBLE);

            ImageLoaderUtilsKt.loadImage(holder.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon), item.getRightBottomImage());
        }

        // The count text is set even for offline entries, where the view is invisible.
        holder.setText(R.id.live_lv_item_audienceCount, formatAudienceCount(item.getAudienceCount()));
        // The title prefers the room name and falls back to the nickname when the room name is
        // empty.
        holder.setText(R.id.live_lv_item_nickName, YValidateUtil.isEmpty(item.getRoomName()) ? item.getNickName() : item.getRoomName());
        holder.setText(R.id.live_lv_item_anchor_name,  item.getNickName() );
        // For other display types the province text is cleared as well as hidden.
        holder.setText(R.id.live_lv_item_province, displayType == 4 ? item.getProvince() : "");
        //是否显示位置信息
        holder.setVisible(R.id.live_lv_item_province, displayType == 4);
        // The dynamic cover is attached as a tag on its view, not loaded into it here.
        holder.setTag(R.id.dynamicCoverImageView, item.getDynamicCover());


    }

    private String formatAudienceCount(int audienceCount) {
        // For example, 25080 becomes 2.508, then round(25.08) = 25, then 2.5, which is put into
        // home_item_audience_count. Counts up to 9999 are shown as plain numbers.
        if (audienceCount > 9999) {
            float tenThousands = audienceCount / 10000f;
            // The cast to float before dividing by 10 keeps the one decimal place. Without it,
            // integer division would drop it.
            tenThousands = (float) Math.round(tenThousands * 10) / 10;
            return String.format(context.getString(R.string.home_item_audience_count), tenThousands);
        } else {
            return String.valueOf(audienceCount);
        }
    }

}
