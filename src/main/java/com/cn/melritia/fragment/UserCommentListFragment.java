/*
 * Shows a paged list of comment messages but loads nothing itself. Page requests go to the host
 * activity through CommentFragmentRefreshCallBack, and the host pushes results back with
 * setComments and updatePageCount. onAttach requires the activity to implement that interface, and
 * onCreate creates the empty list the adapter starts on. onCreateView then builds the adapter,
 * recycler view and empty view in that order. Each resume marks a refresh and asks the host for
 * page 1 again, and tapping a row opens the detail screen for that comment.
 */
package com.cn.melritia.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.activity.DynamicDetailsNewActivity;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.custom.XRecyclerViewPageBaseFragment;
import com.cn.melritia.entity.CommentVo;
import com.cn.melritia.entity.DynamicCommentMsgBean;
import com.cn.melritia.entity.Page;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2SmileUtils;
import com.cn.melritia.util.YDatetime;
import com.cn.bravatix.util.YValidateUtil;
import com.mt.daxiuzb.R;

import java.util.ArrayList;
import java.util.List;

public class UserCommentListFragment extends XRecyclerViewPageBaseFragment {
    private List<DynamicCommentMsgBean> commentList;

    private static final String TAG = UserCommentListFragment.class.getSimpleName();

    public interface CommentFragmentRefreshCallBack {
        void requestPage(int requestPage);
    }

    /**
     * Set in onAttach from the host activity. loadPage and onResume call it without a null check.
     */
    public CommentFragmentRefreshCallBack refreshCallBack;
    private RecyclerViewAdapter<DynamicCommentMsgBean> commentAdapter;

    public UserCommentListFragment() {
    }

    private void initUI(View inflate) {
        // The adapter must exist before setAdapter. It captures commentList, which onCreate has
        // already created.
        initAdapter();
        recyclerView = inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setLoadingListener(this);
    }

    private void initAdapter() {
        commentAdapter = new RecyclerViewAdapter<DynamicCommentMsgBean>(getContext(), R.layout.lv_item_dynamic_comment_msg, commentList) {
            @Override
            public void convert(RecyclerViewHolder holder, DynamicCommentMsgBean comment) {

                // Any failure while binding, such as a missing commentVo, is logged and leaves the
                // rest of the row unbound.
                try {
                    CommentVo commentVo = comment.getCommentVo();

                    ImageLoaderUtilsKt.loadAvatar(holder.getView(R.id.inbox_lv_item_avatar), commentVo.getAvatar());

                    holder.setText(R.id.inbox_lv_item_nickname, commentVo.getNickname());

                    //时间显示  inbox_lv_item_time
                    holder.setText(R.id.inbox_lv_item_time, YDatetime.formatTime(commentVo.getCommentTime()));

                    //聊天内容
                    holder.setText(R.id.inbox_lv_item_msg, Reflect2SmileUtils.getSmiledText(requireContext(), commentVo.getContent().trim()));

                    // readFlag 0 marks an unread comment: the unread dot is shown and the time,
                    // text and reply label are dark. Any other value hides the dot and greys those
                    // texts.
                    int readFlag = commentVo.getReadFlag();

                    //未读标记

                    if (readFlag == 0) {
                        holder.getView(R.id.inbox_chat_unReadCount).setVisibility(View.VISIBLE);
                        holder.setTextColor(R.id.inbox_lv_item_time, Color.parseColor("#323232"));
                        holder.setTextColor(R.id.inbox_lv_item_msg, Color.parseColor("#323232"));
                        holder.setTextColor(R.id.dynamic_details_reply, Color.parseColor("#323232"));
                    } else {

                        holder.getView(R.id.inbox_chat_unReadCount).setVisibility(View.GONE);


                        holder.setTextColor(R.id.inbox_lv_item_time, Color.parseColor("#B1B5B6"));
                        holder.setTextColor(R.id.inbox_lv_item_msg, Color.parseColor("#B1B5B6"));
                        holder.setTextColor(R.id.dynamic_details_reply, Color.parseColor("#B1B5B6"));

                    }

                } catch (Exception e) {
                    NSLogUtils.INSTANCE.e("DynamicCommentMsgActivity", e.getMessage());
                }
            }
        };

        commentAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setComments keeps commentList pointing at the same list the adapter shows, so
                // the position matches the tapped row.
                DynamicCommentMsgBean dynamicCommentMsgBean = commentList.get(position);
                DynamicDetailsNewActivity.Companion.start(requireContext(), dynamicCommentMsgBean.getAnchorinfo(), dynamicCommentMsgBean.getDynamicInfoVo(), dynamicCommentMsgBean.getCommentVo());
            }
        });
    }

    public static UserCommentListFragment newInstance() {
        Bundle args = new Bundle();
        UserCommentListFragment fragment = new UserCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initEmptyView(View view) {
        TextView empty_noData = view.findViewById(R.id.empty_noData);
        empty_noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        // Needs recyclerView to be assigned, so initEmptyView must run after initUI. Tapping the
        // empty view reloads.
        recyclerView.setEmptyView(empty_noData);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the callback fails here with a ClassCastException
            // naming the activity, rather than later on first load.
            this.refreshCallBack = (UserCommentListFragment.CommentFragmentRefreshCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "未实现CommentFragmentRefreshCallBack接口");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_message_info, container, false);

        initUI(inflate);
        initEmptyView(inflate);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume, including a return from the detail screen, treats the next data as a
        // refresh and asks the host for page 1.
        isRefresh = true;

        refreshCallBack.requestPage(1);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NSLogUtils.INSTANCE.d(TAG, "初始化时间", System.currentTimeMillis() - startFragmentTime);
    }

    @Override
    public void loadPage(int page) {
        // Paging from the base class is forwarded to the host; the data arrives later through
        // setComments.
        refreshCallBack.requestPage(page);
    }

    /**
     * Rounds the total count up to whole pages. An empty count gives 0. With pageSize 10, a count
     * of 25 gives 2 full pages plus 1 for the remainder, so 3. A non-numeric count makes parseInt
     * throw.
     */
    public void updatePageCount(Page page) {
        int count;
        if (YValidateUtil.isEmpty(page.getCount())) {
            count = 0;
        } else {
            count = Integer.parseInt(page.getCount());
        }
        pageCount = count / this.pageSize;
        if (count % this.pageSize > 0) {
            pageCount += 1;
        }
    }

    /**
     * Replaces the whole list rather than appending, so the host must pass every item to show.
     * Replacing commentList as well keeps item clicks in step with the adapter before the refresh
     * state ends.
     */
    public void setComments(List<DynamicCommentMsgBean> comments) {
        commentList = comments;
        commentAdapter.setItems(comments);
        onRefreshViewComplete();
    }
}
