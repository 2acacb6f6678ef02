/*
 * Shows the follow list of the user named in the arguments, split into two tabs: entries whose
 * isAnchor is 1 go to the anchor tab, all others to the user tab. loadPage requests a page and
 * parses the JSON reply, and splitAndAppend sorts it into anchorList and userList. The adapter is
 * then pointed at whichever list userTabSelected chooses, and updateNotDataVisibility shows the
 * empty layout when that list is empty. Switching tabs only swaps lists and styles, without a new
 * request. Views must be bound in onCreateView before onActivityCreated builds the adapter and
 * applies the tab state.
 */
package com.cn.melritia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.activity.PersonalCenterNewActivity;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.custom.XRecyclerViewPageBaseFragment;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.entity.JsonParseInterface;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Page;
import com.cn.melritia.entity.Result;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.widget.GifView;
import com.cn.bravatix.rxbus.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserAttentionFragment extends XRecyclerViewPageBaseFragment implements RecyclerViewAdapter.OnItemClickListener, View.OnClickListener {
    private LinearLayout notDataLayout, anchorBtn, userBtn;
    private TextView userText, anchorText;
    private ImageView anchorImage, userImage;
    private RecyclerViewAdapter<Anchorinfo> adapter;

    private String userId;//不为现在登陆者的id，不可取消关注。
    private int whereFrom;//为1时显示另一条无数据提示
    /**
     * Anchor-tab rows. A refresh replaces this with a new list and later pages append to it, so
     * the adapter must be handed the current reference again after each load.
     */
    private List<Anchorinfo> anchorList;
    private List<Anchorinfo> userList;

    /**
     * false selects the anchor tab and true the user tab. It decides which list the adapter, the
     * empty layout and item clicks use, and whether rows may show the online indicator.
     */
    private boolean userTabSelected = false;

    private static final String TAG = UserAttentionFragment.class.getSimpleName();

    /**
     * 若无数据，显示 notDataLayout
     */
    private void updateNotDataVisibility() {
        // Any exception here, such as a view not yet bound, is logged instead of thrown.
        try {
            if (userTabSelected) {
                notDataLayout.setVisibility(userList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                notDataLayout.setVisibility(anchorList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }


    /**
     * Gives the active tab the checked background, white text and selected icon, and gives the
     * other tab the unchecked style. It then rebinds the adapter to the active tab's list. It
     * relies on adapter and the tab views being set, so it must not run before onActivityCreated.
     */
    public void updateTabState() {
        if (userTabSelected) {
            anchorBtn.setBackgroundResource(R.drawable.dynamic_item_att_anchor_unchecked);
            userBtn.setBackgroundResource(R.drawable.dynamic_item_att_user_checked);
            anchorText.setTextColor(getResources().getColor(R.color.text_theme_color));
            userText.setTextColor(getResources().getColor(R.color.white));
            anchorImage.setSelected(false);
            userImage.setSelected(true);
        } else {
            anchorBtn.setBackgroundResource(R.drawable.dynamic_item_att_anchor_checked);
            userBtn.setBackgroundResource(R.drawable.dynamic_item_att_user_unchecked);
            anchorText.setTextColor(getResources().getColor(R.color.white));
            userText.setTextColor(getResources().getColor(R.color.text_theme_color));
            anchorImage.setSelected(true);
            userImage.setSelected(false);
        }
        adapter.setItems(userTabSelected ? userList : anchorList);
        updateNotDataVisibility();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter starts on anchorList because userTabSelected is false after onCreate;
        // updateTabState below rebinds it anyway.
        adapter = new RecyclerViewAdapter<Anchorinfo>(getActivity(), R.layout.lv_item_new_my_attention, anchorList) {
            @Override
            public void convert(final RecyclerViewHolder holder, final Anchorinfo anchor) {
                ImageLoaderUtilsKt.loadAvatar(holder.getView(R.id.attentionOrHistory_lv_item_avatar), anchor.getIcon());
                //判断是不是本人取消关注；不是则不显示cancelAttention_btn
                if (MelritiaApplication.getInstance().getUid().equals(userId)) {
                    holder.setVisible(R.id.attentionOrHistory_lv_item_cancelAttention, true);
                } else {
                    holder.setVisible(R.id.attentionOrHistory_lv_item_cancelAttention, false);
                }

                holder.getView(R.id.attentionOrHistory_lv_item_cancelAttention).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing true makes attentionAction send 0, the cancel value, for this
                        // row's user id.
                        attentionAction(holder.getAdapterPosition() - 1, anchor.getUserId(), true);
                    }
                });
                // Concatenating with an empty string turns the value into a String, so a null name
                // shows as the text null.
                holder.setText(R.id.attentionOrHistory_lv_item_name, anchor.getNickName() + "");
                holder.setText(R.id.attentionOrHistory_lv_item_signature, anchor.getRemark() + "");

                // The animated online indicator is shown only on the anchor tab and only for
                // status 1. Every other case hides it, which also resets recycled rows.
                if (!userTabSelected) {
                    if (anchor.getStatus() == 1) {
                        holder.getView(R.id.attentionOrHistory_lv_item_state_imv).setVisibility(View.VISIBLE);
                        ((GifView) holder.getView(R.id.attentionOrHistory_lv_item_state_imv)).setMovieResource(R.raw.gif_online3);
                    } else {
                        holder.getView(R.id.attentionOrHistory_lv_item_state_imv).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.attentionOrHistory_lv_item_state_imv).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        // If both lists are still empty, this shows the empty layout until a page arrives.
        updateTabState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dynamic_att_anchor_btn) {
            userTabSelected = false;
            updateTabState();
        } else if (id == R.id.dynamic_att_user_btn) {
            userTabSelected = true;
            updateTabState();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set by the caller. userId decides whose list is requested and whether
        // cancel buttons appear, and whereFrom picks the empty-state tip.
        userId = getArguments().getString("userId");
        whereFrom = getArguments().getInt("whereFrom");
        anchorList = new ArrayList<Anchorinfo>();
        userList = new ArrayList<>();
        userTabSelected = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_new_user_attention, container, false);
        recyclerView = inflate.findViewById(com.mt.daxiuzb.R.id.recyclerView);
        anchorBtn = inflate.findViewById(R.id.dynamic_att_anchor_btn);
        userBtn = inflate.findViewById(R.id.dynamic_att_user_btn);
        anchorImage = inflate.findViewById(R.id.attention_anchor_image);
        userImage = inflate.findViewById(R.id.attention_user_image);
        anchorText = inflate.findViewById(R.id.attention_anchor_text);
        userText = inflate.findViewById(R.id.attention_user_text);
        inflate.findViewById(R.id.dynamic_att_anchor_btn).setOnClickListener(this);
        inflate.findViewById(R.id.dynamic_att_user_btn).setOnClickListener(this);
        initPageView(inflate);
        // Must run here so that notDataLayout exists before onActivityCreated calls
        // updateTabState.
        initNotDataView(inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NSLogUtils.INSTANCE.d(TAG, "初始化时间", System.currentTimeMillis() - startFragmentTime);
    }

    /**
     * Splits one page by isAnchor: 1 goes to anchors and every other value to users. For example,
     * isAnchor values 1, 0, 1 give two anchors and one user. A null page returns early, leaving
     * both lists and nextPage unchanged.
     */
    private void splitAndAppend(List<Anchorinfo> entries) {
        List<Anchorinfo> pageAnchors = new ArrayList<>();
        List<Anchorinfo> pageUsers = new ArrayList<>();
        if (entries == null) {
            return;
        }
        for (Anchorinfo info : entries) {
            if (1 == info.getIsAnchor()) {
                pageAnchors.add(info);
            } else {
                pageUsers.add(info);
            }
        }

        // A refresh has loaded page 1, so the lists are replaced and the next page to load is 2.
        // Otherwise this page is appended and nextPage advances by one, for example from 2 to 3.
        if (isRefresh) {
            anchorList = pageAnchors;
            userList = pageUsers;
            nextPage = 2;
        } else {
            anchorList.addAll(pageAnchors);
            userList.addAll(pageUsers);
            nextPage += 1;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // The position indexes the selected tab's list. An index outside it throws, and the
            // exception is only printed, so the click does nothing.
            Anchorinfo anchorinfo = userTabSelected ? userList.get(position) : anchorList.get(position);
            PersonalCenterNewActivity.Companion.start(requireContext(), anchorinfo.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPage(int pageIndex) {
        showProgress(true);
        Page page = MelriTiaManager.getInstance().createPage(pageIndex, pageSize);
        String token = MelritiaApplication.getInstance().getToken();

        // The request uses the userId from the arguments, not the logged-in uid, so the list shown
        // belongs to that user. A failure only ends the refresh state and keeps the existing
        // lists.
        MelriTiaManager.getInstance().getAttentionList(getActivity(), userId, token, page, true, false, new OnGetDataListener() {
            @Override
            public void onFail() {
                onRefreshViewComplete();
            }

            @Override
            public void onSuccess(Object... resultData) {
                try {
                    onRefreshViewComplete();
                    String attentionString = (String) resultData[0];
                    Result result = (Result) JsonUtil.parseJSonObject(Result.class, attentionString);
                    // A reply that does not parse, or whose status is not 0, is dropped silently
                    // after the refresh state has already ended.
                    if (result == null) return;
                    if (result.status != 0) {
                        return;
                    }
                    // Paging data is read from the same reply before the items are parsed from its
                    // data array.
                    parsePageInfo(attentionString);

                    List<JsonParseInterface> attentions = JsonUtil.parseJSonList(Anchorinfo.class, attentionString, "data");
                    if (attentions != null) {
                        // The raw cast is needed because the list is declared as
                        // List<JsonParseInterface>.
                        splitAndAppend((List) attentions);
                        // Rebinding is required because a refresh replaces anchorList and userList
                        // with new objects the adapter does not yet hold.
                        adapter.setItems(userTabSelected ? userList : anchorList);
                        updateNotDataVisibility();
                    }
                } catch (Exception e) {
                    NSLogUtils.INSTANCE.e(e.getMessage());
                }
            }
        });
    }

    /**
     * 取消关注功能.  关注也使用此
     *
     * @param isCancel true:取消关注
     */
    private void attentionAction(final int position, final String targetUserId, final boolean isCancel) {
        // isCancel maps to 0 (cancel) or 1 (follow) in the request. The acting user is the
        // logged-in uid, held in a local that hides the userId field.
        String token = MelritiaApplication.getInstance().getToken();
        String userId = MelritiaApplication.getInstance().getUid();
        showProgress(true);
        MelriTiaManager.getInstance().attentionUser(getActivity(), userId, targetUserId, token, isCancel ? 0 : 1, new OnGetDataListener() {
            @Override
            public void onFail() {
                showProgress(false);
            }

            @Override
            public void onSuccess(Object... resultData) {
                showProgress(false);
                String reply = (String) resultData[0];
                Result result = (Result) JsonUtil.parseJSonObject(Result.class, reply);
                // There are three outcomes: an unparseable reply gives the generic failure toast,
                // status 0 gives the success toast, and any other status shows the server's own
                // decr text.
                if (result == null) {
                    showMsgToast(isCancel ? R.string.toast_unAttention_fail : R.string.toast_attention_fail);
                } else if (result.status == 0) {
                    showMsgToast(isCancel ? R.string.toast_unAttention_succeed : R.string.toast_attention_succeed);
                    // On success the target is removed from the application's cached followed ids,
                    // and the cached follow list is marked not loaded. The bus event is then sent
                    // and refresh reloads this list from page one.
                    MelritiaApplication.getInstance().attentionUserIds.remove(targetUserId);
                    MelritiaApplication.getInstance().setAttentionListLoaded(false);

                    RxBus.getDefault().send(1006);
                    refresh();


                } else {
                    showMsgToast(result.decr);
                }
            }
        });
    }

    /**
     * Binds the empty-state layout and picks its tip: whereFrom 1 selects the second tip string
     * and any other value selects the default one. The layout stays hidden until
     * updateNotDataVisibility decides.
     */
    private void initNotDataView(View view) {
        notDataLayout = view.findViewById(R.id.notData_layout);
        ImageView notDataImage = view.findViewById(R.id.notData_image);
        TextView notDataTip = view.findViewById(R.id.notData_tip);
        notDataImage.setImageBitmap(getResBitmap(R.drawable.ic_not_data_happy));
        if (1 == whereFrom) {
            notDataTip.setText(getString(R.string.notData_attention_tip2));
        } else {
            notDataTip.setText(getString(R.string.notData_attention_tip));
        }

        notDataLayout.setVisibility(View.GONE);
    }
}
