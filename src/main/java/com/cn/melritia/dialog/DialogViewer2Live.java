/*
 * Shows a live room's viewers in a dialog: a horizontal strip of special seats on top, a ranked,
 * pull-to-refresh list of online users, and a footer counting viewers not listed. The constructor
 * builds the views, and show() and each pull-down call loadPage, whose response is parsed and fed
 * through prepareUsers and then sortUsers to fill the adapters. onlineUsers holds the server list
 * with the constructor's userId removed, while displayUsers is the rendered copy with the app's
 * current user moved to the top. Clicks and the final user list are sent back through
 * OnViewerListener, the last one when the dialog is dismissed.
 */
package com.cn.melritia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.dialog.base.DialogBase;
import com.cn.melritia.entity.Constants;
import com.cn.melritia.entity.JsonParseInterface;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.OnlineUserInfo;
import com.cn.melritia.entity.Page;
import com.cn.melritia.entity.Result;
import com.cn.melritia.entity.ViewerSetVo;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.util.ActivityManage;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2LevelUserUtils;
import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.bravatix.adapter.YViewHolder;
import com.cn.bravatix.pulltorefresh.PullToRefreshBase;
import com.cn.bravatix.pulltorefresh.PullToRefreshListView;
import com.cn.bravatix.util.YValidateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DialogViewer2Live extends DialogBase {

    private static final String TAG = DialogViewer2Live.class.getSimpleName();

    private TextView titleView;

    private TextView viewerNumView;

    private RecyclerView setRecyclerView;

    /**
     * Time in milliseconds of the last refresh start or finish, which refreshIfStale uses to
     * decide whether a running refresh has gone on too long.
     */
    private long lastRefreshTime = 0L;

    private PullToRefreshListView listView;

    /**
     * Rows per page; loadPage multiplies it by the page number, so loadPage(1) asks for 50 rows.
     */
    private int pageSize = 50;

    private YCommonAdapter<OnlineUserInfo> userAdapter;

    /**
     * Users from the last successful response, minus the entry whose uid equals userId; this list
     * is the one handed to onUsersChanged on dismiss.
     */
    private List<OnlineUserInfo> onlineUsers;

    /**
     * The list the user adapter renders. It holds the same OnlineUserInfo objects as onlineUsers,
     * so indices set in sortUsers are also seen through onlineUsers.
     */
    private List<OnlineUserInfo> displayUsers;

    RecyclerViewAdapter<ViewerSetVo> setAdapter;

    private String userId;

    private String roomId;

    private OnViewerListener listener;

    /**
     * Backing list for the seat strip; a response replaces it and it is then padded to four
     * entries.
     */
    List<ViewerSetVo> setList ;

    /**
     * The lists are created before the init calls because the adapters built in initListView keep
     * references to displayUsers and setList. initListView must run before initEmptyView, which
     * attaches to listView.
     */
    public DialogViewer2Live(Context context, int theme, String userId, String roomId, OnViewerListener listener) {
        super(context, theme);
        this.listener = listener;
        this.userId = userId;
        this.roomId = roomId;
        onlineUsers = new ArrayList<>();
        displayUsers = new ArrayList<>();
        setList=new ArrayList<>();
        setContentView(R.layout.dialog_viewer_2_live);
        initTopBar();
        initListView();
        initEmptyView();
        initDialog();
    }

    /**
     * Tapping the empty placeholder retries the load through refreshIfStale instead of calling
     * loadPage directly.
     */
    private void initEmptyView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(R.layout.layout_emptydata, null,
                false);
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshIfStale();
            }
        });
        listView.setEmptyView(emptyView);
    }

    /**
     * Also stores the footer's count view, which onResponse fills with the number of viewers not
     * in the list.
     */
    private View createFootView() {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_viewer_foot, null);
        viewerNumView = footView.findViewById(R.id.live_viewer_v_item_viewer_num);
        return footView;
    }


    /**
     * Builds the seat strip shown above the user list and keeps its adapter in setAdapter so
     * onResponse can replace its items.
     */
    private View createHeadView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_viewer_head, null);
        setRecyclerView = headView.findViewById(R.id.viewer_set_recyclerview);
        setRecyclerView.setHasFixedSize(true);
        setRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setRecyclerView.setAdapter(setAdapter = new RecyclerViewAdapter<ViewerSetVo>(getContext(), R.layout.item_viewer_set, setList) {
            @Override
            public void convert(RecyclerViewHolder holder, ViewerSetVo viewerSetVo) {
                // Padding slots from onResponse have no avatar, so they take this placeholder
                // branch with a hidden frame and the empty-seat label.
                if (YValidateUtil.isEmpty(viewerSetVo.getAvatar())) {
                    holder.setImageResource(R.id.viewer_set_item_avatar, R.drawable.bg_viewer_empty_set);
                    holder.setText(R.id.viewer_set_item_name, DialogViewer2Live.this.getContext().getString(R.string.viewer_dialog_set_empty_name));
                    holder.setVisible(R.id.viewer_set_item_avatar_frame, false);
                    holder.setTextColor(R.id.viewer_set_item_name, Color.parseColor("#979697"));
                } else {
                    ImageLoaderUtilsKt.loadAvatar(holder.getView(R.id.viewer_set_item_avatar), viewerSetVo.getAvatar());
                    holder.setVisible(R.id.viewer_set_item_avatar_frame, true);
                    // A seated user present in the room (isInRoom 1) gets one name colour; any
                    // other value gets the grey one.
                    if (1 == viewerSetVo.getIsInRoom()) {
                        holder.setTextColor(R.id.viewer_set_item_name, Color.parseColor("#F1BF0A"));
                        holder.setText(R.id.viewer_set_item_name, viewerSetVo.getNickName());
                    } else {
                        holder.setTextColor(R.id.viewer_set_item_name, Color.parseColor("#BBBBBB"));
                        holder.setText(R.id.viewer_set_item_name, viewerSetVo.getNickName());
                    }
                }
            }
        });
        setAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Padding slots have no user id, so taps on them are ignored.
                if (!YValidateUtil.isEmpty(setList.get(position).getUserId())) {
                    listener.onUserClick(setList.get(position).getUserId());
                }
            }
        });
        return headView;
    }


    private void initListView() {
        listView = findViewById(com.mt.daxiuzb.R.id.listView);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows when this pull started, and lastRefreshTime is reset so
                // refreshIfStale measures the new refresh from now.
                String label = DateUtils.formatDateTime(getContext().getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                lastRefreshTime = System.currentTimeMillis();
                loadPage(1);
            }
        });
        // Header and footer are added with isSelectable false, so they are not treated as
        // selectable list items; the header also shifts user positions, which the item click
        // handler offsets.
        listView.getRefreshableView().addFooterView(createFootView(), null, false);
        listView.getRefreshableView().addHeaderView(createHeadView(), null, false);
        listView.setAdapter(userAdapter = new YCommonAdapter<OnlineUserInfo>(getContext(), displayUsers, R.layout.lv_item_viewer_2_live) {

            @Override
            public void  convert(YViewHolder holder, OnlineUserInfo onlineUserInfo) {
                // List rows may be reused for another user, so every branch below sets both the
                // shown and hidden state of its views rather than only the case it handles.
                if (!YValidateUtil.isEmpty(onlineUserInfo.getGoodCodeIconUrl())) {
                    holder.findView(R.id.live_viewer_v_item_goodCode_Icon).setVisibility(View.VISIBLE);
                    ImageLoaderUtilsKt.loadImage(holder.findView(R.id.live_viewer_v_item_goodCode_Icon), onlineUserInfo.getGoodCodeIconUrl());
                } else {
                    holder.findView(R.id.live_viewer_v_item_goodCode_Icon).setVisibility(View.GONE);
                    holder.setImageBitmap(R.id.live_viewer_v_item_goodCode_Icon, null);
                }

                //个人勋章标识
                if (!YValidateUtil.isEmpty(onlineUserInfo.getBadgeIconUrl())) {
                    ImageLoaderUtilsKt
                            .loadImage(holder.findView(R.id.live_viewer_v_item_badge),
                            onlineUserInfo.getBadgeIconUrl());
                } else {
                    holder.setImageBitmap(R.id.live_viewer_v_item_badge, null);
                }

                // 用户头像
                ImageLoaderUtilsKt.loadAvatar(holder.findView(R.id.live_viewer_lv_item_avatar), onlineUserInfo.getAvatar());
                /**
                 * 排名：前四名显示勋章，其余显示序号
                 */
                if (onlineUserInfo.getIndex() == 0) {
                    // After sortUsers, index 0 is given only to the app's current user, so only
                    // that row gets the first medal plus the extra background; indices 1 to 3 get
                    // medals and the rest show the number.
                    holder.setViewBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal0);
                    holder.setText(R.id.live_viewer_lv_item_ranking, "");
                    holder.findView(R.id.live_viewer_lv_item_gone_bg).setVisibility(View.VISIBLE);
                } else if (onlineUserInfo.getIndex() == 1) {
                    holder.setViewBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal1);
                    holder.setText(R.id.live_viewer_lv_item_ranking, "");
                    holder.findView(R.id.live_viewer_lv_item_gone_bg).setVisibility(View.GONE);
                } else if (onlineUserInfo.getIndex() == 2) {
                    holder.setViewBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal2);
                    holder.setText(R.id.live_viewer_lv_item_ranking, "");
                    holder.findView(R.id.live_viewer_lv_item_gone_bg).setVisibility(View.GONE);
                } else if (onlineUserInfo.getIndex() == 3) {
                    holder.setViewBackgroundRes(R.id.live_viewer_lv_item_ranking, R.drawable.ic_viewer_medal3);
                    holder.setText(R.id.live_viewer_lv_item_ranking, "");
                    holder.findView(R.id.live_viewer_lv_item_gone_bg).setVisibility(View.GONE);
                } else {
                    holder.setBackgroundColor(R.id.live_viewer_lv_item_ranking, Color.TRANSPARENT);
                    holder.setText(R.id.live_viewer_lv_item_ranking, onlineUserInfo.getIndex() + "");
                    holder.findView(R.id.live_viewer_lv_item_gone_bg).setVisibility(View.GONE);
                }

                // 用户昵称
                holder.setText(R.id.live_viewer_lv_item_name, onlineUserInfo.getNickname());
                // An empty colour string gives white, normal-weight text; any other value is
                // applied as the colour and the name is made bold.
                if (YValidateUtil.isEmpty(onlineUserInfo.getAceCoquettishColor())) {
                    holder.setTextColorRes(R.id.live_viewer_lv_item_name, Color.WHITE);
                    ((TextView) holder.findView(R.id.live_viewer_lv_item_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                } else {
                    holder.setTextColorString(R.id.live_viewer_lv_item_name, onlineUserInfo.getAceCoquettishColor());
                    ((TextView) holder.findView(R.id.live_viewer_lv_item_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                }

                /**
                 * 用户类型：1 主播，5 官方，3 管理
                 */
                if (1 == onlineUserInfo.getType()) {
                    holder.setImageRes(R.id.live_viewer_lv_item_userType, R.drawable.ic_usertype_anchorinfo);
                    holder.setImageBitmap(R.id.live_viewer_lv_item_official, null);
                    holder.findView(R.id.live_viewer_lv_item_official).setVisibility(View.GONE);
                    holder.findView(R.id.live_viewer_lv_item_userType).setVisibility(View.VISIBLE);
                } else if (5 == onlineUserInfo.getType()) {

                    // Type 5 is the only type that shows both the management icon and the official
                    // badge; types outside 1, 5 and 3 hide both views.
                    holder.setImageRes(R.id.live_viewer_lv_item_userType, R.drawable.ic_usertype_manage);
                    holder.setImageRes(R.id.live_viewer_lv_item_official, R.drawable.ic_official);
                    holder.findView(R.id.live_viewer_lv_item_official).setVisibility(View.VISIBLE);
                    holder.findView(R.id.live_viewer_lv_item_userType).setVisibility(View.VISIBLE);
                } else if (3 == onlineUserInfo.getType()) {
                    holder.setImageRes(R.id.live_viewer_lv_item_userType, R.drawable.ic_usertype_manage);
                    holder.setImageBitmap(R.id.live_viewer_lv_item_official, null);
                    holder.findView(R.id.live_viewer_lv_item_official).setVisibility(View.GONE);
                    holder.findView(R.id.live_viewer_lv_item_userType).setVisibility(View.VISIBLE);
                } else {
                    holder.setImageBitmap(R.id.live_viewer_lv_item_userType, null);
                    holder.setImageBitmap(R.id.live_viewer_lv_item_official, null);
                    holder.findView(R.id.live_viewer_lv_item_official).setVisibility(View.GONE);
                    holder.findView(R.id.live_viewer_lv_item_userType).setVisibility(View.GONE);
                }

                try {
                    // A uid containing the marker gets a fixed level text instead of the user's
                    // own level. A null uid or level throws NullPointerException here, which is
                    // only printed so the rest of the row still renders.
                    if (onlineUserInfo.getUid().contains("pesudo")) {
                        holder.setText(R.id.live_viewer_lv_item_userLevel, Reflect2LevelUserUtils.getSmiledText(DialogViewer2Live.this.getContext(), "yk0"));
                    } else {

                        holder.setText(R.id.live_viewer_lv_item_userLevel, Reflect2LevelUserUtils.getSmiledText(DialogViewer2Live.this.getContext(), onlineUserInfo.getLevel()));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Group role 2 and 3 share the leader image, role 1 gets the member image, and any
                // other value hides the view.
                if (3 == onlineUserInfo.getGroupRoleType()
                        || 2 == onlineUserInfo.getGroupRoleType()) {
                    holder.findView(R.id.live_viewer_v_item_coquette_role).setVisibility(View.VISIBLE);
                    holder.setImageBitmap(R.id.live_viewer_v_item_coquette_role,
                            DialogViewer2Live.this.decodeBitmap(R.drawable.live_coquettish_team_leader));
                } else if (1 == onlineUserInfo.getGroupRoleType()) {
                    holder.findView(R.id.live_viewer_v_item_coquette_role).setVisibility(View.VISIBLE);

                    holder.setImageBitmap(R.id.live_viewer_v_item_coquette_role,
                            DialogViewer2Live.this.decodeBitmap(R.drawable.live_coquettish_team_number));
                } else {
                    holder.findView(R.id.live_viewer_v_item_coquette_role).setVisibility(View.GONE);
                }

                // 判断其是否为抢星人
                if (1 == onlineUserInfo.getIsRobStarMan()) {
                    holder.findView(R.id.live_viewer_v_item_coquette_rob).setVisibility(View.VISIBLE);
                    holder.setImageBitmap(R.id.live_viewer_v_item_coquette_rob,
                            DialogViewer2Live.this.decodeBitmap(R.drawable.live_coquettish_team_rob));
                } else {
                    holder.findView(R.id.live_viewer_v_item_coquette_rob).setVisibility(View.GONE);
                }


            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header and the set header come before the first user
                listener.onUserClick(displayUsers.get(position - 2).getUid());
            }
        });
    }

    /**
     * The title starts with a count of 0 and is reformatted with the server total once a response
     * arrives.
     */
    private void initTopBar() {
        RelativeLayout topLayout = findViewById(R.id.public_top_layout);
        topLayout.setBackgroundColor(Color.TRANSPARENT);
        ImageView backView = findViewById(com.mt.daxiuzb.R.id.back);
        backView.setImageResource(R.drawable.arrow_white_left);
        // The back button routes through onClick, which dismisses the dialog.
        backView.setOnClickListener(this);
        titleView = findViewById(R.id.title);
        titleView.setText(String.format(getContext().getString(R.string.viewer_dialog_title), "0"));
        titleView.setTextColor(Color.WHITE);
        findViewById(R.id.public_top_mView).setVisibility(View.GONE);

    }

    /**
     * Reports onlineUsers after closing, so the caller gets the list from the last successful
     * response (without the userId entry), or the empty initial list if none arrived.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onUsersChanged(onlineUsers);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.mt.daxiuzb.R.id.back) {
            dismiss();
        }
    }

    /**
     * The enter/exit animation style is set only while the dialog has focus and cleared when it
     * loses focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().setWindowAnimations(R.style.my_dialog_style9);
        } else {
            getWindow().setWindowAnimations(0);
        }
    }

    /**
     * Each time the dialog opens it requests the first page again.
     */
    @Override
    public void show() {
        super.show();
        loadPage(1);
    }

    /**
     * Copies onlineUsers into displayUsers and numbers them from 1, then moves the app's current
     * user to the top with index 0. For [A, B, M, C] with M current: A=1, B=2, M takes 2 then
     * becomes 0, C=3, giving [M, A, B, C]. If M is absent the result is A=1, B=2, C=3 with no 0.
     */
    private void sortUsers() {
        displayUsers.clear();
        String myId = MelritiaApplication.getInstance().getUid();
        int myIndex = -1;
        OnlineUserInfo mine = null;
        boolean foundMe = false;
        displayUsers.addAll(onlineUsers);
        for (int i = 0; i < displayUsers.size(); i++) {
            OnlineUserInfo user = displayUsers.get(i);
            if (user.getUid().equals(myId)) {
                foundMe = true;
                myIndex = i;
                mine = user;
            }
            // From the current user on, i is used instead of i + 1, because that user leaves its
            // slot and the ones after it move up by one.
            if (foundMe) {
                user.setIndex(i);
            } else {
                user.setIndex(i + 1);
            }
        }
        if (foundMe) {
            displayUsers.remove(myIndex);
            mine.setIndex(0);
            displayUsers.add(0, mine);
        }
    }

    /**
     * Called at the start of every response and on error while the activity is active, so the
     * spinner stops even if parsing later fails.
     */
    public void finishRefresh() {
        if (listView != null) {
            listView.onRefreshComplete();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * When idle, starts a refresh and stamps the time. When a refresh is already showing, it is
     * ended only if it has lasted longer than MAX_AUTO_REFRESH_VIEW_TIME or its header is
     * invisible; otherwise the call does nothing.
     */
    public void refreshIfStale() {
        if (listView == null) {
            return;
        }
        if (listView.getState() == PullToRefreshBase.State.RESET
                && !listView.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            listView.setRefreshing(true);
        } else if (System.currentTimeMillis() - lastRefreshTime > Constants.MAX_AUTO_REFRESH_VIEW_TIME
                || listView.getHeaderLayout().getVisibility() == View.INVISIBLE) {
            lastRefreshTime = System.currentTimeMillis();
            listView.onRefreshComplete();
        }
    }

    /**
     * Keeps the given list as onlineUsers and drops the entry whose uid equals the constructor's
     * userId. Indices shift down by one from that entry on, e.g. [A, U, B] gives A=0, U=0, B=1,
     * then U is removed. sortUsers renumbers every entry afterwards.
     */
    private void prepareUsers(List<OnlineUserInfo> users) {
        onlineUsers = users;
        boolean foundMe = false;
        OnlineUserInfo mine = null;
        for (int i = 0; i < onlineUsers.size(); i++) {
            OnlineUserInfo user = onlineUsers.get(i);
            if (user.getUid().equals(userId)) {
                foundMe = true;
                mine = user;
            }
            if (foundMe) {
                user.setIndex(i - 1);
            } else {
                user.setIndex(i);
            }
        }
        if (foundMe) {
            onlineUsers.remove(mine);
        }
    }

    /**
     * The first Page argument is fixed at 1 and the second is page * pageSize. The request is
     * tagged with TAG and the callback updates the views on response.
     */
    private void loadPage(int page) {
        Page viewerPage = MelriTiaManager.getInstance().createPage(1, page * pageSize);
        MelriTiaManager.getInstance().requestRoomViewers(getContext(), roomId, viewerPage, TAG, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    // The refresh is closed only while ActivityManage reports the activity as
                    // active; anything thrown here is logged and ignored.
                    if (ActivityManage.Companion.isActive()) {
                        finishRefresh();
                    }
                } catch (Exception e1) {
                    NSLogUtils.INSTANCE.e(e1.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    finishRefresh();
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, response);
                    // Lists are touched only when the response parses as a Result with status 0.
                    // Otherwise only the refresh indicator is stopped.
                    if (result != null && result.status == 0) {
                        List<JsonParseInterface> users = JsonUtil.parseJSonList(OnlineUserInfo.class, response, "onlineuserinfo");
                        List setResult = JsonUtil.parseJSonList(ViewerSetVo.class, response, "list");
                        Page pageInfo = (Page) JsonUtil.parseJSonObject(Page.class, response);
                        int totalUser = 0;
                        // The total comes from the page count string and stays 0 if it is missing
                        // or empty. A non-numeric count throws here, which the outer catch logs,
                        // and the lists are then left as they were.
                        if (pageInfo != null && !YValidateUtil.isEmpty(pageInfo.getCount())) {
                            totalUser = Integer.parseInt(pageInfo.getCount());
                        }
                        // The title shows the server total, and the footer shows the total minus
                        // the rows displayed, e.g. count 120 with 50 rows gives 70.
                        if (users != null) {
                            prepareUsers((List) users);
                            titleView.setText(String.format(getContext().getString(R.string.viewer_dialog_title), String.valueOf(totalUser)));
                            sortUsers();
                            viewerNumView.setText(String.format(getContext().getString(R.string.viewer_dialog_bottom), String.valueOf(totalUser - displayUsers.size())));
                            userAdapter.setItems(displayUsers);
                        }
                        if (setResult != null) {
                            setList = setResult;
                        }
                        // pad with empty slots so at least four are shown
                        while (setList.size() < 4) {
                            setList.add(new ViewerSetVo());
                        }
                        setAdapter.setItems(setList);
                    }
                } catch (Exception e) {
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }
        });
    }

    /**
     * onUserClick receives the uid of a tapped list row or a seat's user id. onUsersChanged
     * receives onlineUsers on every dismiss.
     */
    public interface OnViewerListener {
        void onUsersChanged(List<OnlineUserInfo> users);

        void onUserClick(String userId);
    }

}
