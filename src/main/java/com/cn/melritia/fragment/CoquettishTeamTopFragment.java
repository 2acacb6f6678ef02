/*
 * Shows one team's page as three lists: team members, the anchors they help, and the contribution
 * stars. Each list is a non-scrolling list inside a ScrollView, wrapped in a pull-to-refresh
 * layout. The hosting activity must implement CoquettishTeamDetailCallback. Data loads only after
 * setTeamId is called on a fragment whose view already exists. Both setTeamId and a pull gesture
 * go through loadAll. Each of the three replies parses the JSON envelope, checks for status 0,
 * then swaps in a freshly parsed list through the matching adapter's setItems. Every reply,
 * success or failure, stops the refresh spinner, so the spinner stops when the first reply
 * arrives.
 */
package com.cn.melritia.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.cn.melritia.custom.YFragmentV4;
import com.cn.melritia.entity.CoquettishTeamAnchorVo;
import com.cn.melritia.entity.CoquettishTeamMemberVo;
import com.cn.melritia.entity.CoquettishTeamRobVo;
import com.cn.melritia.entity.JsonParseInterface;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Result;
import com.cn.melritia.listener.CoquettishTeamDetailCallback;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2LevelAnchorUtils;
import com.cn.melritia.util.SpannableUtils;
import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.bravatix.adapter.YViewHolder;
import com.cn.bravatix.custom.view.YNoScrollListView;
import com.mt.daxiuzb.R;

import java.util.ArrayList;
import java.util.List;

public class CoquettishTeamTopFragment extends YFragmentV4 {


    /**
     * Stays 0 until setTeamId stores a value; the three load methods send whatever value it holds
     * at call time.
     */
    private int teamId;

    /**
     * Root of the inflated layout; null until onCreateView runs, and setTeamId uses that null as
     * its readiness check.
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * The attached activity, cast in onAttach; loadMembers calls it after every successful member
     * reply.
     */
    private CoquettishTeamDetailCallback detailCallback;

    // 主播
    private List<CoquettishTeamAnchorVo> anchors;
    /**
     * The adapter is built over the empty list from onCreate; each anchor reply then replaces both
     * this field and the adapter's items.
     */
    private YCommonAdapter<CoquettishTeamAnchorVo> anchorAdapter;
    // 团员
    private List<CoquettishTeamMemberVo> members;
    /**
     * Works like the anchor pair: an empty list at creation, then replaced as a whole by each
     * parsed member reply.
     */
    private YCommonAdapter<CoquettishTeamMemberVo> memberAdapter;
    // 贡献之星

    private List<CoquettishTeamRobVo> robbers;
    /**
     * Contribution-star rows, replaced as a whole by each successful "reliefers" reply.
     */
    private YCommonAdapter<CoquettishTeamRobVo> robAdapter;


    public CoquettishTeamTopFragment() {}

    /**
     * The arguments Bundle stays empty, so the team id must come later through setTeamId.
     */
    public static CoquettishTeamTopFragment newInstance() {
        CoquettishTeamTopFragment fragment = new CoquettishTeamTopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time instead of at the first onMembersLoaded call, if the activity
            // lacks the callback interface.
            detailCallback = (CoquettishTeamDetailCallback)activity;
        }catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + "未实现回调接口");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here, before onCreateView, so the adapters built in initViews
        // never get null backing lists.
        anchors = new ArrayList<>();
        members = new ArrayList<>();
        robbers = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the layout's root element to be a SwipeRefreshLayout.
        refreshLayout = (SwipeRefreshLayout) inflater.inflate(com.cn.melritia.R.layout.activity_coquettish_team_top,container,false);
        setRootView(refreshLayout);
        initViews();
        return refreshLayout;
    }

    /**
     * 初始化界面
     */
    private void initViews(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAll();
            }
        });
        final ScrollView scrollView = refreshLayout.findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if(refreshLayout != null){
                    // Pull-to-refresh is enabled only at the very top. For example, at scrollY 120
                    // the layout is disabled, so a downward drag scrolls the content back instead
                    // of starting a reload.
                    refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });
        // 团员列表
        YNoScrollListView listView = refreshLayout.findViewById(R.id.listView);
        memberAdapter = new YCommonAdapter<CoquettishTeamMemberVo>(getActivity(),members,com.cn.melritia.R.layout.item_coquettish_team_member_detail) {
            @Override
            public void convert(YViewHolder viewHolder, CoquettishTeamMemberVo item) {
                ImageLoaderUtilsKt.loadImage(viewHolder.findView(com.cn.melritia.R.id.coquettish_team_member_detail_image),item.getIcon());
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_member_detail_name,item.getNickName());
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_member_detail_contribution_content,String.valueOf(item
                        .getExp()));
                // Role 3 shows the leader emblem and role 2 shows the other leader emblem. Any
                // other role, such as 1, sets the emblem view to GONE so no emblem appears.
                if(item.getRole() == 3){
                    viewHolder.findView(com.cn.melritia.R.id.coquettish_team_emblem).setVisibility(View.VISIBLE);
                    viewHolder.setImageRes(com.cn.melritia.R.id.coquettish_team_emblem,com.cn.melritia.R.drawable.coquettish_team_leader);
                } else if(item.getRole() == 2){
                    viewHolder.findView(com.cn.melritia.R.id.coquettish_team_emblem).setVisibility(View.VISIBLE);
                    viewHolder.setImageRes(com.cn.melritia.R.id.coquettish_team_emblem,com.cn.melritia.R.drawable.coquettish_team_adv_leader);
                } else {
                    viewHolder.findView(com.cn.melritia.R.id.coquettish_team_emblem).setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(memberAdapter);
        // 主播帮播
        YNoScrollListView listView2 = refreshLayout.findViewById(com.cn.melritia.R.id.listView2);
        anchorAdapter = new YCommonAdapter<CoquettishTeamAnchorVo>(getActivity(),anchors,com.cn.melritia.R.layout
                .item_coquettish_team_live_help) {
            @Override
            public void convert(YViewHolder viewHolder, CoquettishTeamAnchorVo item) {
                ImageLoaderUtilsKt.loadImage(viewHolder.findView(com.cn.melritia.R.id.coquettish_team_member_detail_image), item
                        .getShowImg());
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_member_detail_name,item.getNickName());
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_member_detail_contribution_content,String.valueOf(item.getExp()));
                // The anchor level is turned into display text by
                // Reflect2LevelAnchorUtils.getSmiledText, using the fragment's context.
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_member_live_grade,
                        Reflect2LevelAnchorUtils.getSmiledText(getContext(),item.getAnchorLevel()));
            }
        };
        listView2.setAdapter(anchorAdapter);
        // 贡献之星
        YNoScrollListView listView3 = refreshLayout.findViewById(com.cn.melritia.R.id.coquettish_team_contribution_listView);
        robAdapter = new YCommonAdapter<CoquettishTeamRobVo>(getActivity(),robbers,com.cn.melritia.R.layout.item_coquettish_team_rob_star) {
            @Override
            public void convert(YViewHolder viewHolder, CoquettishTeamRobVo item) {
                ImageLoaderUtilsKt.loadImage(viewHolder.findView(R.id.imageView), item.getUserIconUrl());
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_contribution_rob_tv1,item.getUserNickName());
                // The gift name and the gift count are each inserted into a localized format
                // string.
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_contribution_rob_tv2,String.format(getString(com.cn.melritia.R.string.coquettishTeam_team_lase_week_send),
                        item.getGiftName()));
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_contribution_rob_tv3,String.format(getString(com.cn.melritia.R.string
                                .coquettishTeam_team_lase_week_gift_num),
                        String.valueOf(item.getGiftNum())));
                String helpText =  String.format(getString(com.cn.melritia.R.string.coquettishTeam_team_lase_week_help_anchor),
                        item.getAnchorNickName());
                // The red span runs from index 1 to the nickname length plus 1. For a three-letter
                // nickname that is 1 to 4, so it covers the nickname only when the formatted text
                // puts exactly one character before it.
                viewHolder.setText(com.cn.melritia.R.id.coquettish_team_contribution_rob_tv4,SpannableUtils.getColoredText(1,item.getAnchorNickName().length()+1,
                        helpText,"#FF0000",12));
                ImageLoaderUtilsKt.loadImage(viewHolder.findView(com.cn.melritia.R.id.coquettish_team_contribution_rob_iv),item.getGiftIconUrl());
            }
        };
        listView3.setAdapter(robAdapter);
    }

    /**
     * 设置团ID,加载数据
     */
    public void setTeamId(int teamId){
        // If called before the view exists, this returns without storing teamId, so that team id
        // is lost and nothing loads.
        if(refreshLayout == null){
            return;
        }
        this.teamId = teamId;
        // Turns the spinner on by hand, because starting a load from code does not trigger the
        // layout's own spinner.
        refreshLayout.setRefreshing(true);
        loadAll();
    }

    /**
     * 加载数据
     */
    private void loadAll(){
        // The three requests are issued one after another, and nothing orders their replies. Only
        // the member load notifies detailCallback.
        loadMembers();
        loadSponsors();
        loadRelievers();
    }

    /**
     * 加载团员列表
     */
    public void loadMembers(){
        // Each request sends the current teamId, so calling setTeamId with a new id and reloading
        // switches teams.
        MelriTiaManager.getInstance().getTeamMembers(getContext(), teamId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... resultData) {
                refreshLayout.setRefreshing(false);
                // The raw reply string in resultData[0] is parsed twice: once as the Result
                // envelope, then for the list under its array key.
                Result result = (Result) JsonUtil.parseJSonObject(Result.class, (String) resultData[0]);
                // A null envelope means the reply could not be parsed; a generic failure toast is
                // shown.
                if(result == null){
                    showMsgToast(com.cn.melritia.R.string.request_fail);
                } else if (result.status == 0) {
                    List<JsonParseInterface> list = JsonUtil.parseJSonList(CoquettishTeamMemberVo.class, (String) resultData[0], "members");
                    // If parsing the list yields null, the previous rows stay on screen.
                    if (list != null) {
                        // The raw-type cast turns the parsed interface list into the element type;
                        // the cast itself does not check the elements.
                        members = (List<CoquettishTeamMemberVo>) ((List) list);
                        memberAdapter.setItems(members);
                    }
                } else {
                    showMsgToast(result.decr);
                }
                // Fires for every successful reply, including an unparseable envelope or a nonzero
                // status, but not from onFail.
                detailCallback.onMembersLoaded();
            }

            @Override
            public void onFail() {
                // A failed request only stops the spinner; the lists keep their previous contents
                // and no message is shown.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载主播帮扶列表
     */
    public void loadSponsors(){
        MelriTiaManager.getInstance().getTeamSponsors(getContext(), teamId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... resultData) {
                refreshLayout.setRefreshing(false);
                Result result = (Result) JsonUtil.parseJSonObject(Result.class, (String) resultData[0]);
                if(result == null){
                    showMsgToast(com.cn.melritia.R.string.request_fail);
                }else if (result.status == 0) {
                // Anchors come from the "sponsorers" array of the same reply string.
                List<JsonParseInterface> list = JsonUtil.parseJSonList(CoquettishTeamAnchorVo.class, (String) resultData[0], "sponsorers");
                if (list != null) {
                    anchors = (List<CoquettishTeamAnchorVo>) ((List) list);
                    anchorAdapter.setItems(anchors);
                }
            } else {
                showMsgToast(result.decr);
            }
            }

            @Override
            public void onFail() {
                // Same failure handling as the member load: the spinner stops and the anchor list
                // is left as it was.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 查询贡献之星
     */
    public void loadRelievers(){
        MelriTiaManager.getInstance().getTeamReliefers(getContext(), teamId, new OnGetDataListener() {
            @Override
            public void onSuccess(Object... resultData) {
                refreshLayout.setRefreshing(false);
                Result result = (Result) JsonUtil.parseJSonObject(Result.class, (String) resultData[0]);
                if(result == null){
                    showMsgToast(com.cn.melritia.R.string.request_fail);
                }else if (result.status == 0) {
                // Contribution stars come from the "reliefers" array.
                List<JsonParseInterface> list = JsonUtil.parseJSonList(CoquettishTeamRobVo.class, (String) resultData[0], "reliefers");
                if (list != null) {
                    robbers = (List<CoquettishTeamRobVo>) ((List) list);
                    robAdapter.setItems(robbers);
                }
            } else {
                showMsgToast(result.decr);
            }
            }

            @Override
            public void onFail() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onRefreshViewComplete() {
        super.onRefreshViewComplete();
    }
}
