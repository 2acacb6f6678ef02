/*
 * Feeds a ViewPager with banner pages built from a list of GwFilesVo, each page showing either an
 * image or a title and message text. When infinite is on and the list has items, instantiateItem
 * folds each page index back onto the list with a modulo, so the pages repeat in order. Each page
 * is inflated fresh, bound by bindItemView and removed in destroyItem. Taps go to the one optional
 * listener with the folded index. setItems swaps the list, and because getItemPosition always
 * reports POSITION_NONE, the pager then rebuilds every page.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.entity.GwFilesVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * When false, the pager gets exactly one page per item and stops at both ends.
     */
    private boolean infinite = true;
    private List<GwFilesVo> items;
    /**
     * Only the value 2 changes binding: the image is then stretched to fill its parent.
     */
    private int mode;
    private LayoutInflater inflater;
    private OnClickViewPagerListener listener;
    /**
     * Built once here and shared by every page bound in mode 2.
     */
    private LinearLayout.LayoutParams itemParams;

    /**
     * items must not be null, because getCount calls isEmpty on it.
     */
    public BannerAdapter(Context context, List<GwFilesVo> items, boolean infinite, int mode) {
        this.items = items;
        this.infinite = infinite;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager keep scrolling in one direction. Any page index stays
        // valid because instantiateItem wraps it. An empty list has no pages.
        return infinite && !items.isEmpty() ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting no page as kept makes the pager destroy and re-create every live page after
        // notifyDataSetChanged, so a list passed to setItems appears at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for every page and none is reused, so each page starts from the
        // layout's defaults.
        View view = inflater
                .inflate(R.layout.layout_banner, container, false);
        container.addView(view);

        // With 3 items, page 7 binds item 7 % 3 = 1.
        bindItemView(view, position % items.size());
        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    public void setListener(OnClickViewPagerListener listener) {
        this.listener = listener;
    }

    /**
     * position is the already wrapped list index, so the listener gets a value from 0 to
     * items.size() - 1.
     */
    private void bindItemView(View view, final int position) {
        ImageView mImgvIcon = view.findViewById(R.id.banner_item_image);
        RelativeLayout bannerLayout = view.findViewById(R.id.banner_item_rLayout);
        TextView titleTxt = view.findViewById(R.id.banner_item_title);
        TextView msgTxt = view.findViewById(R.id.banner_item_msg);
        if (mode == 2)
            mImgvIcon.setLayoutParams(itemParams);

        GwFilesVo entity = items.get(position);
        // A null entry keeps the layout's default visibility and content, but it still gets the
        // click listeners below.
        if (entity != null) {
            // Type 0 shows only the image and type 1 only the text block; any other type changes
            // neither.
            switch (entity.getMediaType()) {
                case 0://图片
                    mImgvIcon.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.GONE);
                    // url stays empty when the entity has no app image.
                    String url = "";
                    if (!YValidateUtil.isEmpty(entity.getAppShowImg())) {
                        url = entity.getAppShowImg();
                    }
                    // A bitmap that getCachedBitmap already returns is set directly. Otherwise
                    // the loader fetches the url.
                    if (ImageLoaderUtilsKt.getCachedBitmap(url) != null) {
                        mImgvIcon.setImageBitmap(ImageLoaderUtilsKt.getCachedBitmap(url));
                    } else {
                        ImageLoaderUtilsKt.loadImage(mImgvIcon, url);
                    }
                    break;
                case 1://文字
                    mImgvIcon.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.VISIBLE);
                    titleTxt.setText(entity.getTitle());
                    msgTxt.setText(entity.getContent());
                    try {
                        // The stored colour has no leading '#', so one is added. A value that
                        // parseColor rejects throws, the error is printed, and the text keeps the
                        // colour from the layout.
                        String titleColor = "#" + entity.getTitleColor();
                        titleTxt.setTextColor(Color.parseColor(titleColor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String msgColor = "#" + entity.getContentColor();
                        msgTxt.setTextColor(Color.parseColor(msgColor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // The image and the text block report the same index, so the listener can tell them apart
        // only by the view passed in.
        mImgvIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(view, position);

            }
        });
        bannerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(view, position);

            }
        });
    }

    public void setItems(List<GwFilesVo> items) {
        // A null list is ignored and the old one stays; otherwise the caller's list object itself
        // is held from now on.
        if (items == null)
            return;
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnClickViewPagerListener {
        /**
         * Called when the viewPager be clicked
         */
        public void onItemClick(View v, int position);
    }
}
