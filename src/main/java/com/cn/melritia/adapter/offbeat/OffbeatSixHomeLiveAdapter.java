/*
 * Fills one home-list cell from an Anchorinfo entry, reusing HomeLiveAdapter's constructor and
 * context while replacing convert. A live entry (status 1) shows its audience count and, unless
 * displayType is 4, a text badge chosen by specialType; any other status shows the offline icon
 * and hides the badge. Each corner image is loaded from its URL when one is present, and otherwise
 * hidden or cleared. displayType 4 also shows the province line. formatAudienceCount shortens
 * large counts before they are shown.
 */
package com.cn.melritia.adapter.offbeat;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.adapter.HomeLiveAdapter;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class OffbeatSixHomeLiveAdapter extends HomeLiveAdapter {

    /**
     * convert reads this to hide the badge and to show the province when it equals 4.
     */
    private final int displayType;

    public OffbeatSixHomeLiveAdapter(int layoutResId, @Nullable List<Anchorinfo> data, int displayType, Context context) {
        super(layoutResId, data, displayType, context);
        this.displayType = displayType;
    }


    @Override
    protected void convert(BaseViewHolder holder, Anchorinfo item) {

        ImageView showImg = holder.getView(R.id.live_lv_item_showImg);
        // The cover is loaded with this helper's corner arguments on every bind.
        ImageLoaderUtilsKt.loadCornerImage(showImg, item.getShowImg(), 20, 3);
        ((ImageView) holder.getView(R.id.live_lv_item_online)).setImageResource(R.drawable.live_offline_icon);
        if (!YValidateUtil.isEmpty(item.getRightTopImage())) {
            // Cells are reused, so an empty URL sets a transparent drawable instead of leaving the
            // previous entry's image.
            ImageLoaderUtilsKt.loadImage(holder.getView(R.id.attentionOrHistory_lv_item_anchor_draw), item.getRightTopImage());
        } else {
            holder.setImageResource(R.id.attentionOrHistory_lv_item_anchor_draw, R.drawable.transparent_bg);
        }
        if (item.getStatus() == 1) {


            // Live entries hide the offline icon and show the count. The else branch does the
            // opposite, and both branches set the icon, the count and the badge, so a reused cell
            // never keeps the other state.
            holder.setVisible(R.id.live_lv_item_online, false);
            holder.getView(R.id.live_lv_item_audienceCount).setVisibility(View.VISIBLE);

            //设置特殊角标

            if (displayType == 4) {
                //隐藏特殊标签
                holder.setVisible(R.id.attentionOrHistory_lv_item_nowLive, false);
            } else {
                // Made visible again because offline entries and displayType 4 hide the same view.
                holder.setVisible(R.id.attentionOrHistory_lv_item_nowLive, true);
                // Labels follow specialType. Values without a case, such as 12 or anything above
                // 21, fall to default and show the same label as 0, 4 and 13.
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
                        // Type 15 picks between two labels by yearCornerMarkerType; only a value
                        // of 1 selects the first.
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

            }

        } else {
            holder.setVisible(R.id.live_lv_item_online, true);
            // INVISIBLE rather than GONE keeps the count's space in the layout while it is hidden.
            holder.getView(R.id.live_lv_item_audienceCount).setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.attentionOrHistory_lv_item_nowLive, false);
        }
        //左上角显示小图标
        if (!YValidateUtil.isEmpty(item.getLeftLogoUrl())) {
            // The small top-left icon is shown and loaded only when a URL exists; otherwise it is
            // GONE, so no stale image stays visible.
            holder.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.VISIBLE);
            //修改左上角小标
            ImageLoaderUtilsKt.loadImage(holder.getView(R.id.attentionOrHistory_lv_item_actIcon), item.getLeftLogoUrl());
        } else {
            holder.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.GONE);
        }
        //设置右下角数据
        if (YValidateUtil.isEmpty(item.getRightBottomImage())) {
            // Same rule as the top-left icon, for the bottom-right image.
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
        holder.setText(R.id.live_lv_item_anchor_name,  item.getNickName());
        // For other display types the province text is cleared as well as hidden.
        holder.setText(R.id.live_lv_item_province, displayType == 4 ? item.getProvince() : "");
        //是否显示位置信息
        holder.setVisible(R.id.live_lv_item_province, displayType == 4);
        //设置动态封面
        holder.setTag(R.id.dynamicCoverImageView, item.getDynamicCover());
    }

    private String formatAudienceCount(int audienceCount) {
        // Counts above 9999 are shown in units of ten thousand with one decimal through the
        // home_item_audience_count format. For example, 12345 becomes 1.2345, then round(12.345) =
        // 12, then 1.2. Smaller counts such as 9999 are shown as they are.
        if (audienceCount > 9999) {
            float tenThousands = audienceCount / 10000f;
            // Math.round on a float returns an int. The cast to float makes the division by 10
            // keep its decimal; integer division would turn 12 into 1.
            tenThousands = (float) Math.round(tenThousands * 10) / 10;
            // context is the field inherited from HomeLiveAdapter.
            return String.format(context.getString(R.string.home_item_audience_count), tenThousands);
        } else {
            return String.valueOf(audienceCount);
        }
    }
}
