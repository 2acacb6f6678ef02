/*
 * Displays a titled block of medals in a four-column grid, with an empty-state text when there are
 * none. The constructor inflates the layout into this view and wires the grid to an adapter whose
 * convert loads each medal's lit image and name. Callers pass data through setMedals, which
 * chooses between the grid and the empty text. They may also call setTitleIndented,
 * updateDividerVisibility and bindListeners to indent the title, toggle the divider, and let the
 * arrow collapse and expand the grid.
 */
package com.cn.melritia.widget.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.entity.DecoratePackageVo;
import com.cn.melritia.util.BitmapUtil;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.util.YUnitUtil;
import com.mt.daxiuzb.R;

import java.util.ArrayList;
import java.util.List;

public class MedalView extends RelativeLayout {
    /**
     * Flipped on each arrow click. The grid is hidden when a click finds it false, so after the
     * first click it is true while the grid is hidden.
     */
    private boolean expanded = false;
    private ImageView arrowView;
    private TextView titleView, emptyView, countView;
    private RecyclerView medalList;
    private View dividerView;
    private List<DecoratePackageVo> medals;
    private RecyclerViewAdapter<DecoratePackageVo> adapter;

    public MedalView(Context context) {
        this(context, null);
    }

    public MedalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), com.cn.melritia.R.layout.layout_user_medal, this);
        // Created after inflation but before initViews, which hands this list to the adapter.
        medals = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.textView);
        emptyView = findViewById(com.cn.melritia.R.id.empty_noData);
        arrowView = findViewById(R.id.imageView);
        countView = findViewById(com.cn.melritia.R.id.mView);
        dividerView = findViewById(com.cn.melritia.R.id.horizon_mid_line);

        medalList = findViewById(R.id.recyclerView);
        medalList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter field is assigned inside this call so later setMedals calls can pass new
        // lists to it.
        medalList.setAdapter(adapter = new RecyclerViewAdapter<DecoratePackageVo>(getContext(), com.cn.melritia.R.layout.layout_medal_item, medals) {
            @Override
            public void convert(RecyclerViewHolder holder, DecoratePackageVo packageVo) {
                ImageLoaderUtilsKt.loadImage(holder.getView(R.id.imageView), packageVo.getLightenImg());
                holder.setText(R.id.textView, packageVo.getName());
            }
        });
        medalList.setHasFixedSize(true);
        medalList.setNestedScrollingEnabled(false);
    }

    public void setTitleIndented(boolean ifIndent) {
        // Only a true argument changes anything; false leaves the padding set by the layout.
        if (ifIndent) {
            titleView.setPadding(YUnitUtil.dp2px(getContext(), 15.0F), 0, 0, 0);
            titleView.setCompoundDrawablePadding(YUnitUtil.dp2px(getContext(), 10.0F));
        }
    }

    public void setMedals(Drawable drawable, String title, List<DecoratePackageVo> medals) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        titleView.setText(title);
        // A null list becomes an empty one, so the size check below and the adapter never see
        // null.
        if (medals != null) {
            this.medals = medals;
        } else {
            this.medals = new ArrayList<>();
        }
        if (this.medals.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            medalList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            medalList.setVisibility(View.VISIBLE);
        }
        adapter.setItems(this.medals);
    }

    public void updateDividerVisibility() {
        if (medals != null) {
            // The divider shows only when there are no medals, e.g. size 0 gives VISIBLE and size
            // 3 gives GONE.
            dividerView.setVisibility(medals.size() < 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void bindListeners() {
        arrowView.setVisibility(VISIBLE);
        countView.setVisibility(GONE);
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads expanded before flipping it: false, the starting value, loads the down
                // arrow and hides the grid, while true loads the up arrow and shows it.
                arrowView.setImageBitmap(loadBitmap(expanded ? com.cn.melritia.R.drawable.gray_arrow_up : com.cn.melritia.R.drawable.gray_arrow_down));
                medalList.setVisibility(expanded ? View.VISIBLE : View.GONE);
                expanded = !expanded;
            }
        });
    }

    public Bitmap loadBitmap(int resId) {
        // Decodes the raw resource stream; an OutOfMemoryError or any Exception is logged and null
        // is returned to the caller.
        try {
            return BitmapUtil.decodeStream(getResources().openRawResource(resId));
        } catch (OutOfMemoryError e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
            return null;
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
            return null;
        }
    }
}
