/*
 * A centered dialog shows the rewards from a successful check-in under a title from the server.
 * The rewards and title are stored before the views are built. A single reward is shown in a fixed
 * prize layout, and more than one is shown in a horizontal list. Close and ensure both dismiss it.
 */
package com.cn.melritia.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.dialog.base.DialogBase;
import com.cn.melritia.entity.VipCheckInRewardVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;

import java.util.List;

public class DialogVipCheckInResult extends DialogBase {

    private List<VipCheckInRewardVo> rewards;
    private String title;


    public DialogVipCheckInResult(Context context, int themeResId, List<VipCheckInRewardVo> rewards, String title) {
        super(context, themeResId);

        initDialog(MelritiaApplication.getInstance(), R.layout.dialog_vip_check_in_result, Gravity
                .CENTER);

        // These must be assigned before initViews, which passes rewards to the adapter and writes
        // the title.
        this.rewards = rewards;
        this.title = title;
        initViews();
    }

    private void initViews() {
        ImageView background = findViewById(com.mt.daxiuzb.R.id.background);
        background.setImageBitmap(decodeBitmap(R.drawable.bg_vip_check_in_result));

        LinearLayout singleLayout = findViewById(R.id.prize_layout);
        RecyclerView recyclerView = findViewById(com.mt.daxiuzb.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        // The adapter always gets the full list, even when only the single-prize layout ends up
        // visible.
        recyclerView.setAdapter(new RecyclerViewAdapter<VipCheckInRewardVo>(getContext(), R.layout
                .item_vip_check_in_result, rewards) {
            @Override
            public void convert(RecyclerViewHolder holder, VipCheckInRewardVo vo) {
                // Each row uses the same format string as the single-prize text, filled with the
                // reward's message and its count.
                holder.setText(com.mt.daxiuzb.R.id.textView, String.format(DialogVipCheckInResult.this.getContext().getString(R.string
                        .dialog_gift_recharge_name_text), vo.getMsg(), String.valueOf(vo.getNum())));

                ImageLoaderUtilsKt.loadImage(holder.getView(com.mt.daxiuzb.R.id.imageView), vo.getIcon());
            }
        });

        findViewById(com.mt.daxiuzb.R.id.close).setOnClickListener(this);
        findViewById(com.mt.daxiuzb.R.id.ensure).setOnClickListener(this);


        // 标题
        ((TextView) findViewById(R.id.prize_title)).setText(title);

        // The single-prize views are always filled from the first reward, whether or not that
        // layout stays visible.
        ImageView giftImage = findViewById(com.mt.daxiuzb.R.id.imageView);

        // With a null or empty list, neither view's visibility is changed, so the layout's
        // defaults apply and no prize text is set.
        if (rewards != null && rewards.size() > 0) {
            VipCheckInRewardVo vo = rewards.get(0);

            ImageLoaderUtilsKt.loadImage(giftImage, vo.getIcon());
            ((TextView) findViewById(com.mt.daxiuzb.R.id.textView))
                    .setText(String.format(getContext().getString(R.string
                            .dialog_gift_recharge_name_text), vo.getMsg(), String.valueOf(vo.getNum())));

            // For example, three rewards hide the single layout and show the list, while one
            // reward does the opposite.
            if (rewards.size() > 1) {
                singleLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                singleLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both buttons only dismiss the dialog; nothing is sent to the server.
        if (com.mt.daxiuzb.R.id.close == view.getId() || com.mt.daxiuzb.R.id.ensure == view.getId()) {
            // 我知道了
            dismiss();
        }
    }

}
