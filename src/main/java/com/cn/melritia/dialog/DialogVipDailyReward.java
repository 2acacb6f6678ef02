/*
 * A centered dialog claims the daily VIP reward and then shows what was received. Before a claim
 * it shows an empty image and a "领取" button. A successful claim fills the list, calls
 * setClaimed(true) to switch to the reward list, a "确定" button and a second background, and then
 * notifies the callback. The claimed flag decides whether the ensure button claims again or
 * dismisses.
 */
package com.cn.melritia.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.dialog.base.DialogBase;
import com.cn.melritia.entity.AwardGiftVo;
import com.cn.melritia.entity.JsonParseInterface;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DialogVipDailyReward extends DialogBase {

    /**
     * The imageView shown before a claim; setClaimed hides it once rewards are shown.
     */
    private ImageView emptyImage, backgroundImage;
    private RecyclerView rewardList;
    private TextView claimButton;
    private VipDailyRewardCallBack callback;
    private List<AwardGiftVo> rewards;
    private RecyclerViewAdapter<AwardGiftVo> adapter;
    /**
     * False until a claim succeeds with at least one reward; it controls what the ensure button
     * does.
     */
    private boolean claimed = false;

    /**
     * The callback must not be null, because a successful claim calls it without a check.
     */
    public DialogVipDailyReward(Context context, int themeResId, VipDailyRewardCallBack callback) {
        super(context, themeResId);

        initDialog(MelritiaApplication.getInstance(), R.layout.dialog_vip_daily_reward, Gravity.CENTER);

        rewards = new ArrayList<>();
        this.callback = callback;
        initViews();

        initWindow();
    }


    private void claimReward() {
        // The progress indicator is shown here and hidden in both onError and onResponse, so every
        // finished request clears it.
        showProgress(true);
        String token = MelritiaApplication.getInstance().getToken();
        String userId = MelritiaApplication.getInstance().getUid();

        MelriTiaManager.getInstance().receiveVipDailyReward(getContext(), token, userId, this, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showProgress(false);
            }

            @Override
            public void onResponse(String response, int id) {
                showProgress(false);
                try {
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, response);
                    if (result != null) {
                        if (result.status == 0) {
                            List<JsonParseInterface> list = JsonUtil.parseJSonList(AwardGiftVo.class,
                                    response, "awardList");
                            // A success with an empty or missing awardList leaves the dialog
                            // unclaimed, so the next tap on the button claims again.
                            if (list != null && list.size() > 0) {
                                setRewards((List<AwardGiftVo>) (List) list);
                                setClaimed(true);
                                // The callback runs after the dialog has already switched to the
                                // claimed view.
                                callback.onRewardClaimed();
                            }
                        } else {
                            // A non-zero status shows the server's decr text and keeps the dialog
                            // unclaimed.
                            showToast(result.decr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initViews() {
        backgroundImage = findViewById(com.mt.daxiuzb.R.id.background);
        backgroundImage.setImageBitmap(decodeBitmap(R.drawable.bg_vip_daily_rewrad));

        rewardList = findViewById(com.mt.daxiuzb.R.id.recyclerView);
        rewardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        adapter = new RecyclerViewAdapter<AwardGiftVo>(getContext(), R.layout.layout_vip_daily_reward_item,
                rewards) {
            @Override
            public void convert(RecyclerViewHolder holder, AwardGiftVo giftVo) {
                ImageLoaderUtilsKt.loadImage(holder.getView(com.mt.daxiuzb.R.id.imageView), giftVo.getIcon());
                holder.setText(com.mt.daxiuzb.R.id.textView, giftVo.getRemark());
            }
        };
        rewardList.setAdapter(adapter);

        emptyImage = findViewById(com.mt.daxiuzb.R.id.imageView);

        // 按钮
        claimButton = findViewById(com.mt.daxiuzb.R.id.ensure);
        claimButton.setOnClickListener(this);

        // 关闭按钮
        findViewById(com.mt.daxiuzb.R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (com.mt.daxiuzb.R.id.close == view.getId()) {
            // 关闭
            dismiss();
        } else if (com.mt.daxiuzb.R.id.ensure == view.getId()) {
            // The same button either dismisses, once claimed, or sends the claim request.
            if (claimed) {
                // 确定
                dismiss();
            } else {
                // 领取
                claimReward();

            }
        }
    }


    /**
     * Switches between the two states together: the empty image or the reward list, the button
     * label, and the background. Each call decodes the matching bitmap again.
     */
    public void setClaimed(boolean claimed) {
        this.claimed = claimed;

        emptyImage.setVisibility(claimed ? View.GONE : View.VISIBLE);
        rewardList.setVisibility(claimed ? View.VISIBLE : View.GONE);
        claimButton.setText(claimed ? "确定" : "领取");

        backgroundImage.setImageBitmap(decodeBitmap(claimed ? R.drawable.bg_vip_daily_rewrad2 :
                R.drawable.bg_vip_daily_rewrad));
    }

    /**
     * Replaces both the field and the adapter's items, so the field and the displayed list stay
     * the same list.
     */
    public void setRewards(List<AwardGiftVo> rewards) {
        this.rewards = rewards;
        adapter.setItems(rewards);
    }

    /**
     * Called once per successful claim that returned at least one reward.
     */
    public interface VipDailyRewardCallBack {
        void onRewardClaimed();
    }

}
