/*
 * Shows a paged list of dynamics, but only while the stored login state says the user is signed
 * in. Each resume checks that state: when signed in it hides the sign-in prompt and reloads page 1
 * as a refresh; otherwise it shows the prompt with a login button. A login-verification failure
 * posted on RxBus with code 1017 repeats the check on the main thread, unless the live room
 * activity is running. loadPage sends the page request, then replaces or extends dynamicList and
 * shows or hides the list and empty views.
 */
package com.cn.melritia.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.entity.Constants;
import com.cn.melritia.entity.DynamicBean;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Page;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.GotoActivityUtil;
import com.cn.melritia.util.SharedPreferencesUtils;
import com.cn.bravatix.rxbus.RxBus;
import com.cn.bravatix.rxbus.Subscribe;
import com.cn.bravatix.rxbus.ThreadMode;
import com.mt.daxiuzb.R;

import java.util.List;

import org.json.JSONObject;

public class DynamicAttentionFragment extends DynamicSecondBaseFragment {

    private static final String TAG = DynamicAttentionFragment.class.getSimpleName();
    private TextView emptyView;
    private LinearLayout unloginLayout;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration pairs with the unregister in onDestroy; without it verificationLoginFail
        // never receives code 1017 events.
        RxBus.getDefault().register(this);
        // Logs how many milliseconds passed between startFragmentTime, set by a base class, and
        // the creation of the view.
        NSLogUtils.INSTANCE.d(TAG, "",System.currentTimeMillis() - startFragmentTime);
    }

    private void initUnloginView(View view) {
        // Kept in a field so updateLoginView can show or hide the sign-in prompt on every resume.
        unloginLayout = view.findViewById(R.id.attention_unlogin_layout);
        TextView empty_unLogin_hint = view.findViewById(R.id.empty_unLogin_hint);
        empty_unLogin_hint.setText(getContext().getString(com.cn.melritia.R.string.unlogin_hint_content2));
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen with 6, where the base class's gotoLogin passes 3.
                GotoActivityUtil.gotoLoginActivity(getActivity(),6);
            }
        });
    }

    private void updateLoginView() {
        if (SharedPreferencesUtils.getInstance(MelritiaApplication.getInstance()).isLogin()) {
            unloginLayout.setVisibility(View.GONE);
            // Setting isRefresh makes loadPage's success handler replace dynamicList and reset
            // nextPage to 2 instead of appending.
            isRefresh = true;
            loadPage(1);
        }else{
            unloginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first page is loaded on resume, and only when signed in (updateLoginView).
     */
    @Override
    protected boolean loadsFirstPageItself() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back signed in reloads the first page with no other call
        // needed.
        updateLoginView();
    }


    @Subscribe(code = 1017, threadMode = ThreadMode.MAIN)
    @SuppressLint("验证用户登录失败")
    public void verificationLoginFail() {
        boolean liveRoomRunning = MelritiaApplication.getInstance().isActivityRunning(Constants.LIVETVACTIVITY_PATH);
        NSLogUtils.INSTANCE.w("收到RxBus---验证用户登录失败--dynamicAttention--在房间？", liveRoomRunning);
        // While the live room activity is running, the view is left as it is until the next
        // resume.
        if(!liveRoomRunning){
            updateLoginView();
        }
    }


    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(com.cn.melritia.R.id.dynamic_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        // The list and empty views start hidden; loadPage's success path shows the list and
        // decides on the empty text once data arrives.
        recyclerView.setVisibility(View.GONE);
        emptyView = view.findViewById(com.cn.melritia.R.id.empty_noData);
        emptyView.setText(getString(com.cn.melritia.R.string.empty_attentionDynamic));
        // Taps on the empty text go to this fragment, which the base type declares as a
        // View.OnClickListener.
        emptyView.setOnClickListener(this);
        emptyView.setVisibility(View.GONE);
        initUnloginView(view);
    }

    @Override
    public void loadPage(int page) {
        Page pageNo = MelriTiaManager.getInstance().createPage(page, pageSize);
        String uid = MelritiaApplication.getInstance().getUid();
        // The callback runs later; both the fail and the success path first end the refresh or
        // load-more indicator, even if parsing then throws.
        MelriTiaManager.getInstance().getDynamicList(getContext(), pageNo, uid, 1, new OnGetDataListener() {
            @Override
            public void onFail() {
                try {
                    onRefreshViewComplete();
                } catch (Exception e) {
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Object... resultData) {
                try {
                    onRefreshViewComplete();
                    // resultData[0] holds the raw response JSON; it is parsed once here for the
                    // status and again below for the list.
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, (String) resultData[0]);
                    if (result == null) {
                        showMsgToast(getString(com.cn.melritia.R.string.request_fail));
                    } else if (result.status == 0) {
                        JSONObject jsonObject = new JSONObject((String) resultData[0]);
                        // getString throws when diaryInfo is missing; the catch below only logs,
                        // so the list keeps its previous contents.
                        String diaryInfo = jsonObject.getString("diaryInfo");
                        List<DynamicBean> dynamicAttentionList = JsonUtil
                                .parseJSonList(DynamicBean.class, diaryInfo, "list");
                        // parsePageInfo reads the paging data from the same diaryInfo text.
                        parsePageInfo(diaryInfo);
                        // A null list leaves the views, dynamicList and nextPage as they were.
                        if (dynamicAttentionList != null) {
                            if (isRefresh) {
                                dynamicList = dynamicAttentionList;
                                // After a refresh the next load-more asks for page 2; each later
                                // append moves it on by one, e.g. from 2 to 3 once page 2 arrives.
                                nextPage = 2;
                            } else {
                                dynamicList.addAll(dynamicAttentionList);
                                nextPage++;
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            // The empty text shows only when the merged list has no items, so a
                            // load-more that returns nothing keeps the earlier rows visible.
                            emptyView.setVisibility(dynamicList.size() == 0 ? View.VISIBLE : View.GONE);
                            adapter.setItems(dynamicList);
                        }
                    } else {
                        showMsgToast(result.decr);
                    }
                } catch (Exception e) {
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }
        });
        // onLoadFirstPage fires as soon as a page 1 request is sent, before its response arrives.
        if (page == 1) {
            parentCallback.onLoadFirstPage();
        }
    }
}
