/*
 * Fetches pages of comments for UserCommentListFragment and pushes the results back into it. The
 * fragment asks for a page through requestPage. This activity then calls MelriTiaManager with the
 * userId extra and the application's token, and hands the whole accumulated list to setComments.
 * The comments list is owned here and grows across pages, so the fragment always receives every
 * comment loaded so far, never a single page. onCreate reuses a fragment already in
 * android.R.id.content, so a recreated activity never holds two.
 */
package com.cn.melritia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.entity.DynamicCommentMsgBean;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Page;
import com.cn.melritia.entity.Result;
import com.cn.melritia.fragment.UserCommentListFragment;
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments left on the dynamics of the user of the "userId" extra: UserCommentListFragment,
 * for which this activity loads the pages and hands back every comment loaded so far.
 */
public class DynamicCommentMsgActivity extends AppCompatActivity implements UserCommentListFragment.CommentFragmentRefreshCallBack {

    private UserCommentListFragment fragment;
    /**
     * Accumulates across pages. It is cleared only when page 1 answers successfully, so a failed
     * refresh keeps the list that was shown.
     */
    private final List<DynamicCommentMsgBean> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.comment_msg_title);
        // After a configuration change the restored fragment already sits in android.R.id.content;
        // looking it up first avoids adding a second copy on top.
        fragment = (UserCommentListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = UserCommentListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Loads the page; page 1 starts the list again, a later page is added to it.
     */
    @Override
    public void requestPage(final int requestPage) {
        // Built from the fragment's pageSize, so every request asks for pages of the size the
        // fragment itself works with.
        Page page = MelriTiaManager.getInstance().createPage(requestPage, fragment.pageSize);
        MelriTiaManager.getInstance().getDynamicCommentMsgList(this, getIntent().getStringExtra("userId"),
                MelritiaApplication.getInstance().getToken(), page, new OnGetDataListener() {
                    @Override
                    public void onSuccess(Object... data) {
                        // The raw JSON reply is the first callback argument; it is parsed three
                        // times below, as a Result, a Page and a list.
                        String reply = (String) data[0];
                        Result result = (Result) JsonUtil.parseJSonObject(Result.class, reply);
                        // An unparsable reply and a nonzero status both stop the spinner and leave
                        // comments untouched; only status 0 goes on, and decr carries the server's
                        // message.
                        if (result == null) {
                            fragment.showMsgToast(R.string.request_fail);
                            fragment.onRefreshViewComplete();
                            return;
                        }
                        if (result.status != 0) {
                            fragment.showMsgToast(result.decr);
                            fragment.onRefreshViewComplete();
                            return;
                        }
                        // The fragment is told the page count only when the reply carries paging
                        // fields.
                        Page replyPage = (Page) JsonUtil.parseJSonObject(Page.class, reply);
                        if (replyPage != null) {
                            fragment.updatePageCount(replyPage);
                        }
                        List list = JsonUtil.parseJSonList(DynamicCommentMsgBean.class, reply, "comments");
                        // Example: page 1 answers with 20 comments and the list becomes those 20;
                        // page 2 answers with 5 and it grows to 25.
                        if (requestPage == 1) {
                            comments.clear();
                        }
                        if (list != null) {
                            comments.addAll(list);
                        }
                        // Loading page 3 sets nextPage to 4 even when the reply had no comments
                        // list.
                        fragment.nextPage = requestPage + 1;
                        fragment.setComments(comments);
                    }

                    @Override
                    public void onFail() {
                        fragment.onRefreshViewComplete();
                    }
                });
    }
}
