/*
 * Fills one recycled list row from an Anchorinfo: the cover image, the live or offline state, the
 * corner badges, the optional side icons, the audience count, the name and the province. The base
 * RecyclerViewAdapter calls convert for each row it shows, passing the holder for that row. Each
 * view that convert touches is set on every path, either shown and filled or hidden and cleared,
 * so a reused row keeps nothing from the item it showed before. formatAudienceCount uses the
 * stored context to shorten large counts, and listType only decides whether the province text
 * appears.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class HomeTeamAdapter extends RecyclerViewAdapter<Anchorinfo> {

    /**
     * Kept so that formatAudienceCount can read the audience count format string from resources.
     */
    public Context context;
    /**
     * Fixed at construction; only the value 4 shows the province, and any other value leaves that
     * text empty.
     */
    private int listType;

    public HomeTeamAdapter(Context context, int layoutId, List<Anchorinfo> rooms, int listType) {
        super(context, layoutId, rooms);
        this.context = context;
        this.listType = listType;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Anchorinfo anchorinfo) {
        ImageLoaderUtilsKt.loadCornerImage(holder.getView(R.id.live_lv_item_showImg), anchorinfo.getShowImg(),20,3);

        ((ImageView) holder.getView(R.id.live_lv_item_online)).setImageResource(R.drawable.live_offline_icon);
        // Reset to a transparent background on every bind, so no earlier drawable stays on a
        // reused row.
        holder.setImageResource(R.id.attentionOrHistory_lv_item_anchor_draw, R.drawable.transparent_bg);
        // Status 1 is the live case: the offline icon is hidden, the audience count is shown and a
        // badge is chosen. Every other status, including 0 or negative values, takes the offline
        // branch below.
        if (anchorinfo.getStatus() == 1) {
            holder.setVisible(R.id.live_lv_item_online, false);
            holder.getView(R.id.live_lv_item_audienceCount).setVisibility(View.VISIBLE);
            // 根据特殊类型设置直播角标
            switch (anchorinfo.getSpecialType()) {
                // Each listed special type maps to its own badge drawable. Type 0 and any unlisted
                // value, such as 12 or 22, fall to the plain online icon through the default case,
                // and type 4 shows a transparent background instead of a badge.
                case 0:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_online_icon);
                    break;
                case 1:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_1);
                    break;
                case 2:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_2);
                    break;
                case 3:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_3);
                    break;
                case 5:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_5);
                    break;
                case 4:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.transparent_bg);
                    break;
                case 6:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_6);
                    break;

                case 7:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_7);
                    break;

                case 8:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_8);
                    break;
                case 9:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_9);
                    break;

                case 10:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_10);
                    break;

                case 11:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_11);
                    break;
                case 13:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_12);
                    break;
                case 14:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_13);
                    break;
                case 15:
                    // Type 15 has two badge variants chosen by the year marker type: 1 picks the
                    // _1 drawable and any other value picks _0.
                    if (1 == anchorinfo.getYearCornerMarkerType()) {
                        holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_15_1);
                    } else {
                        holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_15_0);
                    }
                    break;
                case 16:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_16);
                    break;

                case 17:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_17);
                    break;

                case 18:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_18);
                    break;
                case 19:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_19);
                    break;

                case 20:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_20);
                    break;

                case 21:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_21);
                    break;

                default:
                    holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_online_icon);
                    break;
            }

            // The remote corner marker loads only when its URL is non-empty and the special type
            // is not 14. Otherwise resource 0 clears the image, so a reused row does not keep a
            // marker from its previous item.
            if (!YValidateUtil.isEmpty(anchorinfo.getSpecialCornerMarker()) && 14 != anchorinfo.getSpecialType()) {
                ImageLoaderUtilsKt.loadImage(holder.getView(R.id.live_lv_item_special_corner_marker), anchorinfo.getSpecialCornerMarker());
            } else {
                holder.setImageResource(R.id.live_lv_item_special_corner_marker, 0);
            }
        } else {
            // In the offline case the audience count is made INVISIBLE rather than GONE, so it
            // still holds its place in the layout. The badge and the marker are cleared here as
            // well.
            holder.setVisible(R.id.live_lv_item_online, true);
            holder.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.transparent_bg);
            holder.setImageResource(R.id.live_lv_item_special_corner_marker, 0);
            holder.getView(R.id.live_lv_item_audienceCount).setVisibility(View.INVISIBLE);
        }

        // With no URL the left logo view is GONE and takes no space; with a URL it is made visible
        // before the image loads into it.
        if (!YValidateUtil.isEmpty(anchorinfo.getLeftLogoUrl())) {
            holder.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.VISIBLE);
            ImageLoaderUtilsKt.loadImage(holder.getView(R.id.attentionOrHistory_lv_item_actIcon), anchorinfo.getLeftLogoUrl());
        } else {
            holder.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.GONE);
        }

        // Same pattern as the left logo: the bottom-right image is hidden when its URL is empty
        // and shown and loaded otherwise.
        if (YValidateUtil.isEmpty(anchorinfo.getRightBottomImage())) {
            holder.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon).setVisibility(View.VISIBLE);
            ImageLoaderUtilsKt.loadImage(holder.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon), anchorinfo.getRightBottomImage());
        }
        // The count text is written even for offline rows, where the view is invisible.
        holder.setText(R.id.live_lv_item_audienceCount, formatAudienceCount(anchorinfo.getAudienceCount()));
        // The room name is preferred; the nickname is used only when the room name is empty.
        holder.setText(R.id.live_lv_item_nickName, YValidateUtil.isEmpty(anchorinfo.getRoomName()) ? anchorinfo.getNickName() : anchorinfo.getRoomName());
        // The text is set to an empty string rather than left alone, so a reused row never shows a
        // province from an earlier item.
        holder.setText(R.id.live_lv_item_province, (listType == 4) ? anchorinfo.getProvince() : "");

        // Attaches the dynamic cover value to this row through the holder, keyed by the
        // dynamicCoverImageView id, on every bind.
        holder.setTag(R.id.dynamicCoverImageView, anchorinfo.getDynamicCover());
    }

    /**
     * Counts up to 9999 come back as plain digits. Larger counts are divided by 10000, rounded to
     * one decimal and placed into the home_item_audience_count string. For 12345: 1.2345 × 10 =
     * 12.345, which rounds to 12, then / 10 gives 1.2, so "1.2" is inserted. For 99999 the result
     * is 10.0.
     */
    private String formatAudienceCount(int originCount) {
        if (originCount > 9999) {
            // Math.round on a float returns an int, so dividing by 10f again is what brings back
            // the single decimal place.
            float v = Math.round(originCount / 10000f * 10f) / 10f;
            return String.format(context.getString(R.string.home_item_audience_count), String.valueOf(v));
        }
        return String.valueOf(originCount);
    }

}
