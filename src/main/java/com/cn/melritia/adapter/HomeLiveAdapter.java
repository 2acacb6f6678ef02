/*
 * Binds live-room anchor cards, setting each card's cover image, badges, audience count, name and,
 * for type 4, province. Whether the anchor is live (status 1) decides which of the offline icon,
 * the audience count and the corner badge show. For live anchors outside type 4, the badge comes
 * from the anchor's special type. Optional URLs for the top-right, left-logo and bottom-right
 * icons each either load an image or clear or hide that view. Each branch sets the views it
 * touches, so a recycled holder carries nothing over from the card it showed before.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class HomeLiveAdapter extends BaseQuickAdapter<Anchorinfo, BaseViewHolder> {

    /**
     * Only the value 4 is tested: it shows the province and uses the plain live icon in place of
     * the special-type badges.
     */
    private int type;
    public Context context;

    public HomeLiveAdapter(int layoutResId, @Nullable List<Anchorinfo> data, int type, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchorinfo anchorinfo) {

        ImageView showImgView = helper.getView(R.id.live_lv_item_showImg);
        ImageLoaderUtilsKt.loadCornerImage(showImgView, anchorinfo.getShowImg(), 20, 3);

        ImageView onLineView = helper.getView(R.id.live_lv_item_online);
        // Every card gets the offline icon; the status check below only decides whether it is
        // visible.
        onLineView.setImageResource(R.drawable.live_offline_icon);

        // With no top-right URL, a transparent image replaces whatever a recycled holder showed.
        if (!YValidateUtil.isEmpty(anchorinfo.getRightTopImage())) {
            ImageView rightTopView = helper.getView(R.id.attentionOrHistory_lv_item_anchor_draw);
            ImageLoaderUtilsKt.loadImage(rightTopView, anchorinfo.getRightTopImage());
        } else {
            helper.setImageResource(R.id.attentionOrHistory_lv_item_anchor_draw, R.drawable.transparent_bg);
        }

        // Status 1 hides the offline icon and shows the audience count; any other status does the
        // reverse and clears the badge.
        if (anchorinfo.getStatus() == 1) {
            helper.setVisible(R.id.live_lv_item_online, false);
            helper.getView(R.id.live_lv_item_audienceCount).setVisibility(View.VISIBLE);

            if (type == 4) {
                helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_online_icon);
            } else {
                // 按特殊类型显示角标
                switch (anchorinfo.getSpecialType()) {
                    // Values 1 to 21 mostly pick the drawable with the same number. Exceptions: 4
                    // clears the badge, 12 has no case and gets the default live icon, and 13 and
                    // 14 use the drawables numbered 12 and 13. Values 0 and any others not listed
                    // also show the plain live icon.
                    case 0:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_online_icon);
                        break;
                    case 1:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_1);
                        break;
                    case 2:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_2);
                        break;
                    case 3:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_3);
                        break;
                    case 4:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.transparent_bg);
                        break;
                    case 5:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_5);
                        break;

                    case 6:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_6);
                        break;
                    case 7:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_7);
                        break;
                    case 8:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_8);
                        break;
                    case 9:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_9);
                        break;
                    case 10:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_10);
                        break;
                    case 11:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_11);
                        break;
                    case 13:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_12);
                        break;
                    case 14:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_13);
                        break;
                    case 15:
                        // Type 15 has two badges, chosen by the year marker type: 1 gives one
                        // drawable, and any other value gives the other.
                        if (1 == anchorinfo.getYearCornerMarkerType()) {
                            helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_15_1);
                        } else {
                            helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_15_0);
                        }

                        break;

                    case 16:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_16);
                        break;

                    case 17:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_17);
                        break;

                    case 18:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_18);
                        break;
                    case 19:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_19);
                        break;
                    case 20:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_20);
                        break;
                    case 21:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_special_type_21);
                        break;

                    default:
                        helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.live_online_icon);
                        break;
                }

            }
        } else {
            helper.setVisible(R.id.live_lv_item_online, true);
            // INVISIBLE rather than GONE keeps the count's space in the layout while it is hidden.
            helper.getView(R.id.live_lv_item_audienceCount).setVisibility(View.INVISIBLE);
            helper.setImageResource(R.id.attentionOrHistory_lv_item_nowLive, R.drawable.transparent_bg);
        }

        // The left logo view is shown and loaded only when a URL is set; otherwise it is removed
        // from the layout with GONE.
        if (!YValidateUtil.isEmpty(anchorinfo.getLeftLogoUrl())) {
            helper.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.VISIBLE);
            ImageLoaderUtilsKt.loadImage(helper.getView(R.id.attentionOrHistory_lv_item_actIcon), anchorinfo.getLeftLogoUrl());
        } else {
            helper.getView(R.id.attentionOrHistory_lv_item_actIcon).setVisibility(View.GONE);
        }

        // The bottom-right icon follows the same rule: GONE without a URL, shown and loaded with
        // one.
        if (YValidateUtil.isEmpty(anchorinfo.getRightBottomImage())) {
            helper.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon).setVisibility(View.VISIBLE);
            ImageLoaderUtilsKt.loadImage(helper.getView(R.id.attentionOrHistory_lv_item_rightBottomIcon), anchorinfo.getRightBottomImage());
        }

        helper.setText(R.id.live_lv_item_audienceCount, formatAudienceCount(anchorinfo.getAudienceCount()));
        // The room name is shown when it is set; otherwise the nickname is shown.
        helper.setText(R.id.live_lv_item_nickName, YValidateUtil.isEmpty(anchorinfo.getRoomName()) ? anchorinfo.getNickName() : anchorinfo.getRoomName());

        // Outside type 4 the province is set to an empty string, so a reused holder drops the old
        // text.
        helper.setText(R.id.live_lv_item_province, type == 4 ? anchorinfo.getProvince() : "");
        // The dynamic cover value is attached to the view as a tag under that view's id; nothing
        // else in this adapter reads it.
        helper.setTag(R.id.dynamicCoverImageView, anchorinfo.getDynamicCover());
    }

    /**
     * Counts up to 9999 are shown as plain digits. Larger counts are divided by 10000, rounded to
     * one decimal place and put into the home_item_audience_count string. For example, 12345
     * becomes 1.2345, times 10 is 12.345, which rounds to 12 and divided by 10 gives 1.2, shown as
     * "1.2". A count of 20000 gives "2.0".
     */
    private String formatAudienceCount(int value) {
        if (value > 9999) {
            return String.format(context.getString(R.string.home_item_audience_count), String.valueOf(Math.round(value / 10000f * 10f) / 10f));
        }
        return String.valueOf(value);
    }
}
