/*
 * Shows the "all" dynamics feed: a vertical recycler list with a tap-to-retry empty view. The
 * list, adapter, paging counters and refresh flag come from DynamicSecondBaseFragment. loadPage
 * requests one page for the current user. On success it parses the list inside the "diaryInfo"
 * object, then either replaces or appends to dynamicList depending on isRefresh. Requesting page 1
 * also notifies the parent callback.
 */
package com.cn.melritia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.entity.DynamicBean;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Page;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;

import java.util.List;

import org.json.JSONObject;

public class DynamicAllFragment extends DynamicSecondBaseFragment{

    private static final String TAG = DynamicAllFragment.class.getSimpleName();

    private TextView emptyView;

    public DynamicAllFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the milliseconds since startFragmentTime, measuring how long the view took to be
        // ready.
        NSLogUtils.INSTANCE.d(TAG,"初始化时间",System.currentTimeMillis()-startFragmentTime);
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.dynamic_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // This fragment receives the list's loading events, which lead to loadPage.
        recyclerView.setLoadingListener(this);
        // Until the first successful reply, the list stays hidden and the empty view is shown.
        recyclerView.setVisibility(View.GONE);

        emptyView = view.findViewById(R.id.empty_noData);
        emptyView.setText(getString(R.string.empty_noData));
        // The empty view doubles as a tap target, handled by this fragment's click listener.
        emptyView.setOnClickListener(this);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPage(int pageIndex) {
        Page page = MelriTiaManager.getInstance().createPage(pageIndex, pageSize);
        String userID = MelritiaApplication.getInstance().getUid();
        // Each request is for one page of pageSize items and sends the logged-in user's id.
        MelriTiaManager.getInstance().getDynamicList(getContext(), page,userID,0, new OnGetDataListener() {
            @Override
            public void onFail() {
                try {
                    onRefreshViewComplete();
                }catch (Exception e){
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Object... resultData) {
                try{
                    // The refresh or load-more indicator is finished before parsing, so it stops
                    // whatever the reply contains.
                    onRefreshViewComplete();

                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, (String) resultData[0]);
                    if (result == null) {
                        showMsgToast(getString(R.string.request_fail));
                    } else if (result.status == 0) {

                        // Entries sit one level down, in the "list" array inside "diaryInfo",
                        // which also carries the paging info read by parsePageInfo. If that key is
                        // missing, the catch below logs the error and the screen is left
                        // unchanged.
                        String diaryInfo = new JSONObject((String) resultData[0]).getString("diaryInfo");
                        List list = JsonUtil.parseJSonList(DynamicBean.class, diaryInfo,"list");
                        parsePageInfo(diaryInfo);
                        if (list != null) {
                            // A refresh replaces the data and sets nextPage to 2. Each load-more
                            // appends and adds one, so after page 2 arrives nextPage becomes 3.
                            if (isRefresh) {
                                dynamicList = list;
                                nextPage = 2;
                            } else {
                                dynamicList.addAll(list);
                                nextPage += 1;
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            // The empty view appears only when the combined list holds no items,
                            // even though the list view was just made visible.
                            emptyView.setVisibility(dynamicList.size() == 0 ? View.VISIBLE : View.GONE);

                            adapter.setItems(dynamicList);
                        }
                    } else {
                        showMsgToast(result.decr);
                    }
                }catch (Exception e){
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }

        });

        // Runs right after the request is sent, before any reply, whenever the first page is
        // requested.
        if(pageIndex == 1) {
            parentCallback.onLoadFirstPage();
        }
    }


}
