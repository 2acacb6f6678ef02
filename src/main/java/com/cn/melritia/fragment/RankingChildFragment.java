/*
 * Shows one ranking list, chosen by the rankType and kind arguments, as a pull-to-refresh list
 * whose first row is a podium header for the top three entries and whose other rows are ranked
 * entries. Pull-down, first launch, becoming visible and taps on the empty view all lead to
 * loadPage, directly or through autoRefresh. loadPage asks MelriTiaManager for one page, parses
 * the JSON reply, and passes the entries through splitTopThree so the first three feed the header
 * and the rest feed the adapter. The fields anchors, topThree, firstPage, currentPage and
 * totalPages are shared between the refresh callbacks and the success handler. rankType decides
 * which count and level each row shows, and whether a tap opens a live room or a user profile.
 */
package com.cn.melritia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.R;
import com.cn.melritia.activity.PersonalCenterNewActivity;
import com.cn.melritia.custom.YStatedFragmentV4;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.entity.Constants;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Page;
import com.cn.melritia.entity.Result;
import com.cn.melritia.helper.LiveStartActionHelper;
import com.cn.melritia.ktx.ViewExt;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2LevelAnchorUtils;
import com.cn.melritia.util.Reflect2LevelUserUtils;
import com.cn.bravatix.adapter.YCommonAdapter2;
import com.cn.bravatix.adapter.YViewHolder2;
import com.cn.bravatix.pulltorefresh.PullToRefreshBase;
import com.cn.bravatix.pulltorefresh.PullToRefreshListView;
import com.cn.bravatix.util.YValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜子页面
 */

public class RankingChildFragment extends YStatedFragmentV4 {



    /**
     * Items handed to the adapter. Position 0 is a placeholder that the adapter draws as the
     * podium header, so real body rows start at position 1. A first-page load replaces the list
     * and later pages append to it.
     */
    private List<Anchorinfo> anchors;
    /**
     * Up to three leading entries of a loaded response, used only by the header. It stays null
     * until splitTopThree runs, which happens only after a non-empty list arrives. The adapter has
     * no items before then, so the header never reads it while null.
     */
    private List<Anchorinfo> topThree;
    private YCommonAdapter2<Anchorinfo> adapter;
    private PullToRefreshListView listView;
    /**
     * Milliseconds of the last refresh start or completion. autoRefresh compares it with
     * Constants.MAX_AUTO_REFRESH_VIEW_TIME to decide whether a refresh that is still showing
     * should be forced closed.
     */
    private long lastRefreshTime = 0;
    /**
     * Read by the success handler: true replaces the items with the new page, false appends. Every
     * caller sets it before calling loadPage.
     */
    private boolean firstPage = true;
    /**
     * Next page number to request. A first-page success sets it to 2 and each later success adds
     * 1. Failures and empty replies leave it unchanged, so the same page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Stays at its last value until a reply carries a positive count. Pull-up compares currentPage
     * against it to decide whether more pages exist.
     */
    private int totalPages = 1;
    private int pageSize = 10; // 每页显示记录数

    private int rankType;
    /**
     * Set by onViewCreated and cleared by any setUserVisibleHint call that does not trigger a
     * reload; it gates the reload on becoming visible.
     */
    private boolean viewCreated = false;
    private String kind;
    /**
     * Format with one placeholder that takes a body row's count; header counts are formatted by
     * setCountText instead.
     */
    private String countFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; newInstance is the path that stores rankType and
        // kind.
        rankType = getArguments().getInt("rankType");
        kind = getArguments().getString("kind");
        anchors = new ArrayList<>();
        // Picks the format used for body row counts. Type 1 (stars: anchors) and unknown types share
        // the star format; type 2 (wealth: users) takes the wealth format.
        if (rankType == Constants.RANK_TYPE_STAR) {
            countFormat = getResources().getString(R.string.ranking_star_count);
        } else if (rankType == Constants.RANK_TYPE_MONEY) {
            countFormat = getResources().getString(R.string.ranking_wealth_count);
        } else if (rankType == Constants.RANK_TYPE_POPULARITY) {
            countFormat = getResources().getString(R.string.ranking_popularity_count);
        } else if (rankType == Constants.RANK_TYPE_LUCKY_HUT) {
            countFormat = getResources().getString(R.string.ranking_wealth_lucky);
        } else if (rankType == Constants.RANK_TYPE_LUCKY_PEOPLE) {
            countFormat = getResources().getString(R.string.ranking_wealth_fortune);
        } else {
            countFormat = getResources().getString(R.string.ranking_star_count);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_ranking_child, container, false);
        listView = rootView.findViewById(com.mt.daxiuzb.R.id.listView);
        // Both callbacks end in loadPage; they differ only in which page they request and in the
        // firstPage flag they set first.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (getActivity() == null) {
                    return;
                }

                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                lastRefreshTime = System.currentTimeMillis();
                // Must be set before loadPage(1) so that the success handler replaces the items
                // instead of appending page 1 again.
                firstPage = true;
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPage = false;
                // Example: a count of 23 gives totalPages 3. After pages 1 and 2 load, currentPage
                // is 3, so the next pull-up loads page 3. The pull-up after that sees currentPage
                // 4 and takes the else branch.
                if (currentPage <= totalPages) {
                    loadPage(currentPage);
                } else {
                    onPullUpToRefresh2Main();
                    showMsgToast(R.string.toast_noMoreData);
                }
            }
        });




        //加载列表
        adapter = new YCommonAdapter2<Anchorinfo>(getActivity(), anchors, new int[]{R.layout.layout_ranking_listview_head, R.layout.lv_item_ranking_child}) {
            @Override
            public void convert(YViewHolder2 helper, Anchorinfo anchor) {
                // The view type comes from getItemType below, so position 0 always binds the
                // header layout and every other position binds a body row.
                int type = getItemViewType(helper.getPosition());
                // headCount guards every topThree access. A ranking with one or two entries leaves
                // the missing podium slots with an empty name, an empty avatar URL and a count of
                // 0 instead of throwing.
                final int headCount = topThree.size();
                switch (type) {
                    case 0: {

                        final ImageView bgTop1 = helper.findView(R.id.ranking_list_head_bg_no1);
                        final ImageView bgTop2 = helper.findView(R.id.ranking_list_head_bg_no2);
                        final ImageView bgTop3 = helper.findView(R.id.ranking_list_head_bg_no3);


                        //头像点击事件
                        RelativeLayout rl_content_1 = helper.findView(R.id.ranking_list_head_content_no1);
                        RelativeLayout rl_content_2 = helper.findView(R.id.ranking_list_head_content_no2);
                        RelativeLayout rl_content_3 = helper.findView(R.id.ranking_list_head_content_no3);

                        //头像背景
                        bgTop1.setImageResource(R.drawable.rank_avatar_no1);
                        bgTop2.setImageResource(R.drawable.rank_avatar_no2);
                        bgTop3.setImageResource(R.drawable.rank_avatar_no3);

                        String headUrl1 = headCount > 0 ? topThree.get(0).getIcon() : "";
                        String headUrl2 = headCount > 1 ? topThree.get(1).getIcon() : "";
                        String headUrl3 = headCount > 2 ? topThree.get(2).getIcon() : "";

                        //头像
                        ImageView iv_head_1 = helper.findView(R.id.ranking_list_head_avatar_no1);
                        ImageView iv_head_2 = helper.findView(R.id.ranking_list_head_avatar_no2);
                        ImageView iv_head_3 = helper.findView(R.id.ranking_list_head_avatar_no3);

                        ImageLoaderUtilsKt.loadAvatar(iv_head_1, headUrl1);
                        ImageLoaderUtilsKt.loadAvatar(iv_head_2, headUrl2);
                        ImageLoaderUtilsKt.loadAvatar(iv_head_3, headUrl3);

                        helper.setText(R.id.ranking_list_head_name_no1, headCount > 0 ? topThree.get(0).getNickName() : "");
                        helper.setText(R.id.ranking_list_head_name_no2, headCount > 1 ? topThree.get(1).getNickName() : "");
                        helper.setText(R.id.ranking_list_head_name_no3, headCount > 2 ? topThree.get(2).getNickName() : "");

                        // These listeners capture headCount at bind time, so tapping an empty
                        // podium slot does nothing.
                        rl_content_1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (headCount > 0) {
                                    openAnchorDetail(topThree.get(0));
                                }
                            }
                        });
                        rl_content_2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (headCount > 1) {
                                    openAnchorDetail(topThree.get(1));
                                }
                            }
                        });
                        rl_content_3.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (headCount > 2) {
                                    openAnchorDetail(topThree.get(2));
                                }
                            }
                        });

                        // Rank type picks the count field: getSum for star and unknown types,
                        // getGold for money, getRenqi for popularity, and getPrizeGold for both
                        // lucky types. The flag passed to setHeadLevels picks anchor levels, or
                        // user levels for money and lucky people.
                        if (rankType == Constants.RANK_TYPE_STAR) {
                            setCountText(helper, R.id.ranking_list_head_count_no1, headCount > 0 ? topThree.get(0).getSum() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no2, headCount > 1 ? topThree.get(1).getSum() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no3, headCount > 2 ? topThree.get(2).getSum() : 0);

                            setHeadLevels(helper, true);

                        } else if (rankType == Constants.RANK_TYPE_MONEY) {
                            setCountText(helper, R.id.ranking_list_head_count_no1, headCount > 0 ? topThree.get(0).getGold() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no2, headCount > 1 ? topThree.get(1).getGold() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no3, headCount > 2 ? topThree.get(2).getGold() : 0);

                            setHeadLevels(helper, false);

                        } else if (rankType == Constants.RANK_TYPE_POPULARITY) {
                            setCountText(helper, R.id.ranking_list_head_count_no1, headCount > 0 ? topThree.get(0).getRenqi() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no2, headCount > 1 ? topThree.get(1).getRenqi() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no3, headCount > 2 ? topThree.get(2).getRenqi() : 0);

                            setHeadLevels(helper, true);

                        } else if (rankType == Constants.RANK_TYPE_LUCKY_HUT) {
                            setCountText(helper, R.id.ranking_list_head_count_no1, headCount > 0 ? topThree.get(0).getPrizeGold() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no2, headCount > 1 ? topThree.get(1).getPrizeGold() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no3, headCount > 2 ? topThree.get(2).getPrizeGold() : 0);

                            setHeadLevels(helper, true);

                        } else if (rankType == Constants.RANK_TYPE_LUCKY_PEOPLE) {
                            setCountText(helper, R.id.ranking_list_head_count_no1, headCount > 0 ? topThree.get(0).getPrizeGold() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no2, headCount > 1 ? topThree.get(1).getPrizeGold() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no3, headCount > 2 ? topThree.get(2).getPrizeGold() : 0);

                            setHeadLevels(helper, false);
                        } else {
                            setCountText(helper, R.id.ranking_list_head_count_no1, headCount > 0 ? topThree.get(0).getSum() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no2, headCount > 1 ? topThree.get(1).getSum() : 0);
                            setCountText(helper, R.id.ranking_list_head_count_no3, headCount > 2 ? topThree.get(2).getSum() : 0);

                            setHeadLevels(helper, true);
                        }
                    }
                    break;
                    case 1: {
                        //头像点击事件 start
                        final RelativeLayout itemContent = helper.findView(R.id.ranking_gv_item_content);
                        itemContent.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                openAnchorDetail( anchor);
                            }
                        });
                        ImageLoaderUtilsKt.loadAvatar(helper.findView(R.id.ranking_gv_item_avatar), anchor.getIcon());

                        //等级
                        if (rankType == Constants.RANK_TYPE_STAR || rankType == Constants.RANK_TYPE_POPULARITY || rankType == Constants.RANK_TYPE_LUCKY_HUT || rankType == Constants.RANK_TYPE_NEW_PEOPLE) {
                            if (YValidateUtil.isEmpty(anchor.getAnchorLevel())) {
                                helper.setText(R.id.ranking_gv_item_series, Reflect2LevelAnchorUtils.getSmiledText(getContext(), anchor.getAnchorLevel()));
                            } else {
                                helper.setText(R.id.ranking_gv_item_series, Reflect2LevelAnchorUtils.getSmiledText(getContext(),
                                        anchor.getAnchorLevel().replace("s", "S").replace("v", "S")));
                            }
                        } else if (rankType == Constants.RANK_TYPE_MONEY || rankType == Constants.RANK_TYPE_LUCKY_PEOPLE) {
                            if (YValidateUtil.isEmpty(anchor.getUserLevel())) {
                                helper.setText(R.id.ranking_gv_item_series, Reflect2LevelUserUtils.getSmiledText(getContext(), anchor.getUserLevel()));
                            } else {
                                helper.setText(R.id.ranking_gv_item_series, Reflect2LevelUserUtils.getSmiledText(getContext(), anchor.getUserLevel().replace("v", "V").
                                        replace("s", "V")));
                            }
                        }

                        // Uses the same count field per rank type as the header, but formatted
                        // through countFormat without the large-number shortening that
                        // setCountText applies.
                        if (rankType == Constants.RANK_TYPE_STAR) {
                            helper.setText(R.id.ranking_gv_item_value, String.format(countFormat, anchor.getSum()));
                        }else if (rankType == Constants.RANK_TYPE_MONEY) {
                            helper.setText(R.id.ranking_gv_item_value, String.format(countFormat, anchor.getGold()));
                        }else if (rankType == Constants.RANK_TYPE_POPULARITY) {
                            helper.setText(R.id.ranking_gv_item_value, String.format(countFormat, anchor.getRenqi()));
                        }else if (rankType == Constants.RANK_TYPE_LUCKY_HUT) {
                            helper.setText(R.id.ranking_gv_item_value, String.format(countFormat, anchor.getPrizeGold()));

                        }else if (rankType == Constants.RANK_TYPE_LUCKY_PEOPLE) {
                            helper.setText(R.id.ranking_gv_item_value, String.format(countFormat, anchor.getPrizeGold()));

                        } else {
                            helper.setText(R.id.ranking_gv_item_value, String.format(countFormat, anchor.getSum()));
                        }
                        // The signature view is hidden, so the remark set on it below is not
                        // shown.
                        helper.findView(R.id.ranking_gv_item_signature).setVisibility(View.GONE);
                        helper.setViewBackgroundRes(R.id.ranking_imv_item_rankbg, R.drawable.transparent_bg);
                        // The rank number comes from the index set in onSuccess. With one
                        // ten-entry page, position 1 holds the fourth entry and shows 4.
                        helper.setText(R.id.ranking_gv_item_number, String.format(getString(R.string.ranking_number), String.valueOf(anchor.getIndex())));
                        helper.setText(R.id.ranking_gv_item_name, anchor.getNickName());

                        helper.setText(R.id.ranking_gv_item_signature, anchor.getRemark());

                    }
                    break;


                }
            }

            @Override
            public int getItemType(int position) {
                if (position == 0) {
                    return 0;
                }
                return 1;
            }
        };






        // The empty view is attached after the adapter and shows while the adapter has no items.
        listView.setAdapter(adapter);
        setupEmptyView();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshViewComplete() {
        super.onRefreshViewComplete();
        if (listView != null) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.onRefreshComplete();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after onViewCreated resets paging and starts autoRefresh. Any other
        // call clears viewCreated. After the page is hidden once, becoming visible again does not
        // reload until onViewCreated runs again.
        if (isVisibleToUser && viewCreated) {
            NSLogUtils.INSTANCE.i("RankingChildFragment==setUserVisibleHint",kind);
            currentPage = 1;
            totalPages = 1;
            autoRefresh();
        } else {
            viewCreated = false;
        }
    }

    private void setupEmptyView() {
        // Needs an attached activity; it is only called from onCreateView.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(R.layout.layout_emptydata, null, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoRefresh();
            }
        });
        this.listView.setEmptyView(emptyView);
    }

    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();
        if (getUserVisibleHint()) {
            NSLogUtils.INSTANCE.i("RankingChildFragment==onFirstTimeLaunched",kind);
            currentPage = 1;
            totalPages = 1;
            firstPage = true;
            loadPage(1);
        }
    }

    public void autoRefresh() {
        if (listView == null) {
            return;
        }
        // When the list is idle, it limits the mode to pulling from the start and shows the header
        // refreshing. onRefreshViewComplete later restores both directions.
        if (listView.getState() == PullToRefreshBase.State.RESET && !listView.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.setRefreshing(true);
        } else if (System.currentTimeMillis() - lastRefreshTime > Constants.MAX_AUTO_REFRESH_VIEW_TIME || listView.getHeaderLayout()
                .getVisibility() == View.INVISIBLE) {
            lastRefreshTime = System.currentTimeMillis();
            listView.onRefreshComplete();
        }
    }

    /**
     * Example with entries A to E: topThree becomes [A,B,C] and the result is [C,D,E]. C is the
     * placeholder at position 0. For [A,B] the result is [B], and for [A] it is [A]. For any n of
     * at least 1 the result has max(1, n-2) items, and it is empty only for empty input.
     */
    private List<Anchorinfo> splitTopThree(List<Anchorinfo> entries) {
        List<Anchorinfo> bodyAnchors = new ArrayList<>();
        topThree = new ArrayList<>();
        int anchorCount = entries.size();
        for (int index = 0; index < anchorCount; index++) {
            if (index < 3) {
                topThree.add(entries.get(index));

                // This adds exactly one top-three entry to the body list as the header
                // placeholder: the third entry, or the last one when there are fewer than three.
                // The || keeps it to one add when both conditions hold.
                if (index == 2 || index == anchorCount - 1) {
                    bodyAnchors.add(entries.get(index));
                }

            } else {
                bodyAnchors.add(entries.get(index));
            }
        }
        return bodyAnchors;
    }

    /**
     * The only shown way to supply the arguments that onCreate reads without a null check.
     */
    public static RankingChildFragment newInstance(int rankType,String kind) {
        RankingChildFragment f = new RankingChildFragment();
        Bundle b = new Bundle();
        b.putInt("rankType", rankType);
        b.putString("kind", kind);
        f.setArguments(b);
        return f;
    }

    private void openAnchorDetail(Anchorinfo anchor) {
        // Anchor-side rank types open the anchor's live room with its room, user and level data.
        // Every other type opens the user's profile.
        switch (rankType) {
            case Constants.RANK_TYPE_STAR:
            case Constants.RANK_TYPE_POPULARITY:
            case Constants.RANK_TYPE_LUCKY_HUT:
            case Constants.RANK_TYPE_NEW_PEOPLE:
                LiveStartActionHelper.enterLiveRoom(getActivity(),anchor.getRoomId(),anchor.getUserId(),anchor.getNickName(),anchor.getIcon(),anchor.getUserLevel(),anchor.getAnchorLevel(),anchor.getAnchorType());
                break;
            default:
                String userId = anchor.getUserId();
                // A profile cannot open without a user id, so it shows a toast and stops.
                if (YValidateUtil.isEmpty(userId)) {
                    showMsgToast("用户信息错误");
                    return;
                }

                // Taps that ViewExt.isFastClick(1000L) reports as too fast are dropped, so
                // repeated taps do not start several profile screens.
                if(ViewExt.isFastClick(1000L)){
                    return;
                }

                PersonalCenterNewActivity.Companion.start(requireContext(),userId);
                break;
        }
    }



    private void loadPage(int pageIndex) {
        // Page numbers are 1-based here: pull-down and first launch pass 1, and paging passes
        // currentPage.
        Page page = MelriTiaManager.getInstance().createPage(pageIndex, pageSize);
        MelriTiaManager.getInstance().getRankingList(getActivity(), rankType, kind, page,
                new OnGetDataListener() {

                    @Override
                    public void onFail() {
                        try {
                            onRefreshViewComplete();
                        } catch (Exception e) {
                            NSLogUtils.INSTANCE.e (e.getMessage());
                        }

                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object... resultData) {
                        try {
                            onRefreshViewComplete();
                            // resultData[0] must be the raw JSON string. The same string is parsed
                            // three times: for the status, the page count and the "data" list.
                            String jsonString = (String) resultData[0];
                            Result info = (Result) JsonUtil.parseJSonObject(Result.class, jsonString);
                            List<Anchorinfo> list = (List<Anchorinfo>) (List<?>) JsonUtil.parseJSonList(Anchorinfo.class,
                                    jsonString, "data");

                            // Only status 0 is applied; any other status, or an unparsable reply,
                            // leaves the items and paging fields as they were.
                            if (info != null && info.status == 0) {
                                Page tmpPage = (Page) JsonUtil.parseJSonObject(Page.class, jsonString);
                                if (tmpPage != null) {
                                    int count = 0;
                                    // An empty count leaves totalPages unchanged. A non-numeric
                                    // count makes parseInt throw, which the outer catch logs, and
                                    // this page's list is then not applied.
                                    if (YValidateUtil.isEmpty(tmpPage.getCount())) {
                                        count = 0;
                                    } else {
                                        count = Integer.parseInt(tmpPage.getCount());
                                    }
                                    if (count > 0) {
                                        // Ceiling division: a count of 23 with pageSize 10 gives
                                        // 2, and the remainder 3 raises it to 3.
                                        totalPages = count / pageSize;
                                        if (count % pageSize > 0) {
                                            totalPages += 1;
                                        }
                                    }
                                }

                                // An empty list changes nothing, so a pull-up past the real end
                                // keeps the current rows and currentPage.
                                if (null != list && list.size() > 0) {
                                    if (firstPage) {
                                        anchors = splitTopThree(list);
                                        currentPage = 2;
                                    } else {
                                        // If a later page arrives before any rows exist, it is
                                        // split like a first page so that the header placeholder
                                        // and topThree exist.
                                        if (anchors.size() < 1) {
                                            anchors = splitTopThree(list);
                                        } else {
                                            anchors.addAll(list);
                                        }
                                        currentPage++;
                                    }

                                    // Renumbers every row from its position plus 3. With two
                                    // ten-entry pages, positions 1 to 7 show 4 to 10 and appended
                                    // positions 8 to 17 show 11 to 20. This matches overall ranks
                                    // because page 1 lost two entries to the header.
                                    for(int i=0; i< anchors.size(); i++){
                                        anchors.get(i).setIndex(i+3);
                                    }
                                    adapter.setItems(anchors);
                                }
                            }
                        } catch (Exception e) {
                            NSLogUtils.INSTANCE.e (e.getMessage());
                        }
                    }
                });
    }



    public void setCountText(YViewHolder2 helper, int viewId, long count) {
        // Counts above 9999999 are shown in hundreds of millions with one decimal: 123456789 gives
        // 12.3456789 times 10, rounded to 12, then 1.2; 50000000 gives 0.5. Smaller counts are
        // shown in full through a second format.
        if (count > 9999999) {
            float c = Math.round(count / 100000000f * 10) / 10f;
            helper.setText(viewId, String.format(getString(R.string.ranking_count_simplify), String.valueOf(c)));
        } else {
            helper.setText(viewId, String.format(getString(R.string.ranking_count_simplify2), String.valueOf(count)));
        }
    }

    public void setHeadLevels(YViewHolder2 helper, boolean isAnchor) {
        // isAnchor picks the anchor-level or user-level converter. Missing podium slots pass "" so
        // each converter still gets a string.
        if (isAnchor) {
            helper.setText(R.id.ranking_list_head_lv_no1, Reflect2LevelAnchorUtils.getSmiledText(getContext(), topThree.size() > 0 ? topThree.get(0).getAnchorLevel() : ""));
            helper.setText(R.id.ranking_list_head_lv_no2, Reflect2LevelAnchorUtils.getSmiledText(getContext(), topThree.size() > 1 ? topThree.get(1).getAnchorLevel() : ""));
            helper.setText(R.id.ranking_list_head_lv_no3, Reflect2LevelAnchorUtils.getSmiledText(getContext(), topThree.size() > 2 ? topThree.get(2).getAnchorLevel() : ""));
        } else {
            helper.setText(R.id.ranking_list_head_lv_no1, Reflect2LevelUserUtils.getSmiledText(getContext(), topThree.size() > 0 ? topThree.get(0).getUserLevel() : ""));
            helper.setText(R.id.ranking_list_head_lv_no2, Reflect2LevelUserUtils.getSmiledText(getContext(), topThree.size() > 1 ? topThree.get(1).getUserLevel() : ""));
            helper.setText(R.id.ranking_list_head_lv_no3, Reflect2LevelUserUtils.getSmiledText(getContext(), topThree.size() > 2 ? topThree.get(2).getUserLevel() : ""));
        }
    }
}
