/*
 * A centered dialog shows check-in slots in a six-column grid and lets the user check in for the
 * current one. Each show() calls loadCheckInData, which replaces terms and picks currentTerm and
 * currentIndex from the item flagged isCurrent. It then refreshes the grid, the next-date text and
 * the button label. signIn posts currentTerm's id. On success it opens the reward dialog when an
 * award list came back, marks the current slot as checked in place, redraws that cell and the
 * button, and starts TimerUpdateService with an action string. currentTerm starts as a new
 * SolarTermVo, and an id of 0 means check-in is not open, which blocks the button until the data
 * loads.
 */
package com.cn.melritia.dialog;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.dialog.base.DialogBase;
import com.cn.melritia.entity.JsonParseInterface;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.entity.SolarTermVo;
import com.cn.melritia.entity.VipCheckInRewardVo;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.service.TimerUpdateService;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.YDatetime;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DialogVipCheckIn extends DialogBase {

    private RecyclerViewAdapter<SolarTermVo> adapter;
    private List<SolarTermVo> terms;
    private TextView dateText;
    /**
     * After a load this is the same object as an element of terms, so changing its check state in
     * signIn also changes the grid item that notifyItemChanged redraws.
     */
    private SolarTermVo currentTerm;
    private TextView actionButton;
    /**
     * A zero-saturation matrix that turns unchecked, non-current cells gray; one instance is
     * shared by every cell.
     */
    private ColorMatrixColorFilter grayFilter;
    /**
     * Position of currentTerm in terms; it stays at its earlier value when no loaded item is
     * flagged current.
     */
    private int currentIndex = 0;

    public DialogVipCheckIn(Context context, int themeResId) {
        super(context, themeResId);

        initDialog(MelritiaApplication.getInstance(), R.layout.dialog_vip_check_in, Gravity.CENTER);

        currentTerm = new SolarTermVo();
        terms = new ArrayList<>();

        initViews();

    }

    /**
     * Finds the pair of consecutive terms whose check-in dates surround the current time, with the
     * last term paired with the first. It then shows the later term's name and date. For example,
     * with dates 100, 200 and 300 and the time at 250, index 1 matches and the text names the term
     * at 300. If the time equals a date exactly, or no pair matches, the text is left unchanged.
     */
    private void updateDateText() {
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < terms.size(); i++) {
            SolarTermVo vo = terms.get(i);
            SolarTermVo nextVo;
            if (i == terms.size() - 1) {
                nextVo = terms.get(0);
            } else {
                nextVo = terms.get(i + 1);
            }
            if (currentTime > vo.getCheckInDate() && currentTime < nextVo.getCheckInDate()) {
                dateText.setText(String.format(getContext().getString(R.string.vip_check_in_date),
                        nextVo.getSolarTermName(), YDatetime.formatDate(nextVo.getCheckInDate())));
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The close button only dismisses the dialog; it does not cancel a request that is still
        // running.
        if (com.mt.daxiuzb.R.id.close == v.getId()) {
            dismiss();
        } else if (com.mt.daxiuzb.R.id.ensure == v.getId()) {
            // 立即签到
            if (currentTerm.getId() == 0) {
                showToast("签到未开启");
            } else {
                signIn();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // The data is reloaded after every show(), so the grid and button reflect the server state
        // each time the dialog opens.
        loadCheckInData();
    }

    private void signIn() {
        String token = MelritiaApplication.getInstance().getToken();
        String userId = MelritiaApplication.getInstance().getUid();

        // The check-in is sent for currentTerm's id; onClick lets this run only when that id is
        // non-zero.
        MelriTiaManager.getInstance().vipCheckIn(getContext(), token, userId, currentTerm.getId(), this,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Result result = (Result) JsonUtil.parseJSonObject(Result.class, response);
                            if (result != null) {
                                if (result.status == 0) {

                                    // The raw reply is parsed again as a JSONObject to read
                                    // signTitle; optString returns an empty string when the key is
                                    // absent.
                                    JSONObject object = new JSONObject(response);
                                    // 展示标题
                                    String title = object.optString("signTitle");
                                    List<JsonParseInterface> list = JsonUtil.parseJSonList(VipCheckInRewardVo.class,
                                            response, "awardList");
                                    // Only a null list is skipped, so an empty awardList still
                                    // opens the result dialog with no prizes.
                                    if (list != null) {
                                        // 有奖励
                                        showResultDialog((List<VipCheckInRewardVo>) (List) list, title);
                                    }
                                    // Marking the shared object as checked (state 1) and redrawing
                                    // only its cell avoids reloading the whole grid; the button
                                    // then reads "已签到".
                                    currentTerm.setCheckState(1);
                                    adapter.notifyItemChanged(currentIndex);
                                    updateButtonText();
                                    showToast(getContext().getString(R.string.coquettishTeam_item_binding));

                                    // This starts the timer service with the given action string;
                                    // startTimerService logs the action first.
                                    startTimerService("com.cn.get.gift.info.knapsack");
                                } else {
                                    // A non-zero status shows the server's decr text, and the slot
                                    // stays unchecked.
                                    showToast(result.decr);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The request uses the logged-in token and user id. Only status 0 with a non-empty signItems
     * list changes the dialog; any other reply keeps the old grid, term and button.
     */
    private void loadCheckInData() {
        String token = MelritiaApplication.getInstance().getToken();
        String userId = MelritiaApplication.getInstance().getUid();

        MelriTiaManager.getInstance().getVipCheckInList(getContext(), token, userId, this, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, response);
                    if (result != null) {
                        if (result.status == 0) {
                            List<JsonParseInterface> list = JsonUtil.parseJSonList(SolarTermVo.class,
                                    response, "signItems");
                            if (list != null && list.size() > 0) {
                                // The cast list replaces the field and is later handed to the
                                // adapter, so terms and the grid stay the same list.
                                terms = (List<SolarTermVo>) (List) list;

                                for (int i = 0; i < terms.size(); i++) {
                                    SolarTermVo vo = terms.get(i);
                                    // The loop does not break, so if several items are flagged
                                    // current, the last one wins.
                                    if (1 == vo.getIsCurrent()) {
                                        currentTerm = vo;
                                        currentIndex = i;
                                    }
                                }

                                // The items are set before the date and button are updated, and
                                // both read the new terms and currentTerm.
                                adapter.setItems(terms);
                                updateDateText();
                                updateButtonText();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initViews() {
        findViewById(com.mt.daxiuzb.R.id.close).setOnClickListener(this);

        actionButton = findViewById(com.mt.daxiuzb.R.id.ensure);
        actionButton.setOnClickListener(this);

        ImageView background = findViewById(com.mt.daxiuzb.R.id.background);
        dateText = findViewById(com.mt.daxiuzb.R.id.textView);

        background.setImageBitmap(decodeBitmap(R.drawable.bg_vip_check_in));

        RecyclerView recyclerView = findViewById(com.mt.daxiuzb.R.id.recyclerView);

        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 strips all color, which gives the grayscale used for unchecked past or
        // future slots.
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);

        // Six columns per row, so for example 24 slots fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        adapter = new RecyclerViewAdapter<SolarTermVo>(getContext(), R.layout.layout_vip_check_in_item,
                terms) {
            @Override
            public void convert(RecyclerViewHolder holder, SolarTermVo solarTermVo) {
                // After the image loads, each cell picks an overlay and a filter. Current and
                // unchecked gets the current icon in full color. Any other unchecked cell gets no
                // icon and the gray filter. State 1 gets the checked icon in color, and any other
                // state gets no icon in color. Every branch sets the filter, because recycled
                // cells keep the previous one.
                ImageLoaderUtilsKt.loadImage(holder.getView(com.mt.daxiuzb.R.id.background), solarTermVo.imgUrl);

                // 1.当前 2.结果状态 3.签到状态
                if (1 == solarTermVo.getIsCurrent() && solarTermVo.getCheckState() == 0) {
                    // 当前
                    holder.setImageResource(com.mt.daxiuzb.R.id.imageView, R.drawable.icon_solar_term_current);
                    ((ImageView) holder.getView(com.mt.daxiuzb.R.id.background)).setColorFilter(null);

                } else if (solarTermVo.getCheckState() == 0) {
                    // 未签
                    holder.setImageResource(com.mt.daxiuzb.R.id.imageView, R.drawable.transparent_bg);
                    ((ImageView) holder.getView(com.mt.daxiuzb.R.id.background)).setColorFilter(grayFilter);//灰色

                } else {
                    // 已签
                    if (1 == solarTermVo.getCheckState()) {
                        holder.setImageResource(com.mt.daxiuzb.R.id.imageView, R.drawable.icon_solar_term_already);
                        ((ImageView) holder.getView(com.mt.daxiuzb.R.id.background)).setColorFilter(null);

                    } else {
                        holder.setImageResource(com.mt.daxiuzb.R.id.imageView, R.drawable.transparent_bg);
                        ((ImageView) holder.getView(com.mt.daxiuzb.R.id.background)).setColorFilter(null);
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * An id of 0 shows "未开启". Otherwise the label depends on check state: 0 shows "立即签到" and
     * anything else shows "已签到".
     */
    private void updateButtonText() {
        if (currentTerm.getId() == 0) {
            actionButton.setText("未开启");
        } else {
            actionButton.setText((currentTerm.getCheckState() == 0 ? "立即签到" : "已签到"));
        }
    }

    public void startTimerService(String action) {
        NSLogUtils.INSTANCE.iTag("NSLogUser", "TimerUpdateService==DialogMiFan", action);
        // The service is started with the given action and this dialog's name as its source label.
        TimerUpdateService.start(getContext(), action, "DialogVipCheckIn");
    }


    private void showResultDialog(List<VipCheckInRewardVo> gifts, String title) {
        // Each successful check-in opens a new result dialog with the award list and the signTitle
        // text.
        new DialogVipCheckInResult(getContext(), R.style.Theme_dialog, gifts, title).show();
    }

}
