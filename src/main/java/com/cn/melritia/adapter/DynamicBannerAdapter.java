/*
 * Feeds a ViewPager with image-only banner pages built from a list of DiaryBannerVo. When infinite
 * is set and the list is not empty, getCount returns Integer.MAX_VALUE and instantiateItem wraps
 * each page index onto the list with a modulo. Every page is inflated fresh and removed on
 * destroy. Returning POSITION_NONE makes the pager rebuild all pages after setItems. Taps on the
 * image reach the optional listener with the wrapped index.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cn.melritia.R;
import com.cn.melritia.entity.DiaryBannerVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class DynamicBannerAdapter extends PagerAdapter {
    private boolean infinite = true;
    private List<DiaryBannerVo> items;
    private LayoutInflater inflater;
    private OnClickViewPagerListener listener;

    /**
     * items must not be null, because getCount calls isEmpty on it.
     */
    public DynamicBannerAdapter(Context context, List<DiaryBannerVo> items, boolean infinite) {
        this.items = items;
        this.infinite = infinite;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages even when infinite, so the modulo in instantiateItem is
        // never reached with a size of zero.
        return infinite && !items.isEmpty() ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater
                .inflate(R.layout.layout_banner, container, false);
        container.addView(view);

        // With 4 items, page 10 binds item 10 % 4 = 2.
        bindItemView(view, position % items.size());
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        return v == o;
    }

    public void setListener(OnClickViewPagerListener listener) {
        this.listener = listener;
    }

    private void bindItemView(View view, final int position) {
        ImageView mImgvIcon = view.findViewById(R.id.banner_item_image);
        RelativeLayout bannerLayout = view.findViewById(R.id.banner_item_rLayout);

        DiaryBannerVo entity = items.get(position);
        // Only the image of the shared banner layout is used; its text block is hidden.
        mImgvIcon.setVisibility(View.VISIBLE);
        bannerLayout.setVisibility(View.GONE);
        // url stays empty when the entity has no app image URL.
        String url = "";
        if (!YValidateUtil.isEmpty(entity.getAppShowImgUrl())) {
            url = entity.getAppShowImgUrl();
        }
        ImageLoaderUtilsKt.loadImage(mImgvIcon, url);

        mImgvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the wrapped list index, from 0 to items.size() - 1.
                if (listener != null)
                    listener.onItemClick(view, position);
            }
        });
    }

    public void setItems(List<DiaryBannerVo> items) {
        if (items == null)
            return;
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnClickViewPagerListener {
        /**
         * Called when the viewPager be clicked
         */
        void onItemClick(View v, int position);
    }
}
