/*
 * Binds gift items to rows in a RecyclerView laid out by a StaggeredGridLayoutManager, showing
 * each item's image and name. A row's width depends on the item count and on whether its adapter
 * position is even or odd. The data field mirrors the adapter's list so that convert can read its
 * size, and setNewData keeps the two in step.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melritia.R;
import com.cn.melritia.entity.PackageGiftVo;
import com.cn.bravatix.util.YUnitUtil;

import java.util.List;

public class FirstRechargeAdapter extends BaseQuickAdapter<PackageGiftVo, BaseViewHolder> {

    private Context context;
    private List<PackageGiftVo> data;

    public FirstRechargeAdapter(int layoutResId, @Nullable List<PackageGiftVo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageGiftVo item) {
        LinearLayout lLayout = helper.getView(R.id.lLayout);
        // The cast needs the list to use a StaggeredGridLayoutManager; another manager's params
        // would throw ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lLayout.getLayoutParams();
        // With 6 or more items, even positions get 67.5 dp and odd ones 90 dp; with 5 or fewer,
        // they get 90 dp and 135 dp.
        if (data.size() > 5) {
            layoutParams.width = YUnitUtil.dp2px(context, (helper.getAdapterPosition() % 2 == 0) ? 67.5f : 90);
        } else {
            layoutParams.width = YUnitUtil.dp2px(context, (helper.getAdapterPosition() % 2 == 0) ? 90 : 135);
        }

        lLayout.setLayoutParams(layoutParams);
        helper.setImageResource(com.mt.daxiuzb.R.id.imageView, item.imageRes);
        helper.setText(com.mt.daxiuzb.R.id.textView, item.name);
    }

    @Override
    public void setNewData(@Nullable List<PackageGiftVo> data) {
        super.setNewData(data);
        this.data = data;
    }
}
