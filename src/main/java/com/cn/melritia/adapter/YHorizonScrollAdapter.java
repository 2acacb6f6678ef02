/*
 * Drives a ViewPager banner from a list of GwFilesVo entries: each page inflates layout_banner and
 * shows either a rounded image or colored text, chosen by the entry's media type. With looping on
 * and at least two entries, the pager reports four times as many pages as entries, and positions
 * wrap back onto the list with a modulo. Replacing the list sets refreshCount, so getItemPosition
 * drops every live page and the pager rebuilds them with the new data.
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

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.R;
import com.cn.melritia.entity.GwFilesVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

public class YHorizonScrollAdapter extends PagerAdapter {

    private List<GwFilesVo> items;
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams itemParams;
    private boolean loop = true;

    private OnClickViewPagerListener clickListener;

    // 刷新后仍需返回 POSITION_NONE 的页面数
    private int refreshCount = 0;

    public YHorizonScrollAdapter(Context context, List<GwFilesVo> items, boolean isLoop, int indicatorDrawable) {
        this.items = items;
        this.loop = isLoop;
        this.inflater = LayoutInflater.from(context);
        this.itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The object is the page view returned by instantiateItem, so it can be removed as is;
            // a failure is only logged.
            container.removeView((View) object);
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }

    @Override
    public int getCount() {
        // For example, three looping entries give 12 pages, while a single entry gives 1 page, so
        // a lone banner cannot be swiped around.
        return loop && items.size() > 1 ? items.size() * 4 : items.size(); // 返回数目
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one unit of the count set in notifyDataSetChanged. At zero the base
        // answer applies, and pages are kept.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.layout_banner, container, false);

        container.addView(imageLayout);

        // Maps the page onto the list: page 7 of 12 with three entries binds entry 1. An empty
        // list gives a count of 0, so no page is created to reach the modulo.
        bindItemView(imageLayout, position % items.size());
        return imageLayout;
    }

    @Override
    public void notifyDataSetChanged() {
        // The count must be set before the base call, because that call is what makes the pager
        // ask getItemPosition about each live page.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * 设置图片样式
     *
     * @param view
     * @param position
     */
    private void bindItemView(View view, final int position) {
        ImageView imageView = view.findViewById(R.id.banner_item_image);
        RelativeLayout rLayout = view.findViewById(R.id.banner_item_rLayout);
        TextView msgText = view.findViewById(R.id.banner_item_msg);
        imageView.setLayoutParams(itemParams);
        rLayout.setLayoutParams(itemParams);
        GwFilesVo file = items.get(position);
        if (file != null) {
            switch (file.getMediaType()) {

                case 0:
                    imageView.setVisibility(View.VISIBLE);
                    rLayout.setVisibility(View.GONE);
                    ImageLoaderUtilsKt.loadImageWithCorner(
                            imageView,
                            YValidateUtil.isEmpty(file.getAppShowImg()) ? "" : file.getAppShowImg(), 10);
                    break;
                case 1:
                    imageView.setVisibility(View.GONE);
                    rLayout.setVisibility(View.VISIBLE);
                    msgText.setText(file.getContent());
                    try {
                        // The color is stored without its leading hash. A value that
                        // Color.parseColor rejects is caught, and the text keeps its layout color.
                        msgText.setTextColor(Color.parseColor("#" + file.getContentColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is already the wrapped list index, not the pager page number.
                    clickListener.onItemClick(v, position);
                }
            }
        });
        rLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setItems(List<GwFilesVo> items) {
        // A null list is ignored, so the current entries and pages stay.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnClickViewPagerListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickViewPagerListener {

        public void onItemClick(View v, int position);
    }

}
