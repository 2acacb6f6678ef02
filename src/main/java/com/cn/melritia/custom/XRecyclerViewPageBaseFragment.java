/*
 * Paging is driven by the XRecyclerView's callbacks. onRefresh and onLoadMore set isRefresh and
 * pick a page, and the subclass's loadPage fetches it. The reply ends the spinners through
 * onRefreshViewComplete. nextPage and pageCount are public, so subclasses and host activities
 * write them directly; together they decide whether a load-more fetches or stops. A subclass must
 * assign recyclerView before calling initPageView, which uses it straight away. One ProgressDialog
 * per fragment is reused and dismissed when the view goes away.
 */
package com.cn.melritia.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.Page;
import com.cn.melritia.util.BitmapUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Base of the paged lists on an XRecyclerView. A pull-down (or {@link #refresh()}) loads page 1
 * with isRefresh set; a load-more at the end loads nextPage while it is within pageCount, and
 * otherwise marks the list as having no more. Subclasses load a page in {@link #loadPage(int)},
 * and on its answer call {@link #onRefreshViewComplete()}, replace (isRefresh) or append the
 * items, set nextPage to the page after the one loaded, and set pageCount
 * ({@link #parsePageInfo(String)}).
 */
public abstract class XRecyclerViewPageBaseFragment extends YFragmentV4 implements XRecyclerView.LoadingListener {

    public XRecyclerView recyclerView;
    /**
     * Items requested per page; also the fallback divisor in parsePageInfo.
     */
    public int pageSize = 20;
    /** The page a load-more asks for. */
    public int nextPage = 1;
    /** The number of pages there are; 1 until a reply tells, so page 1 can load. */
    public int pageCount = 1;
    /** True while the page being loaded replaces the list (page 1), false when it is appended. */
    public boolean isRefresh = true;
    /** When the fragment was created, for the time its start takes. */
    public long startFragmentTime;

    /**
     * Built on the first show and reused afterwards.
     */
    private ProgressDialog progressDialog;

    /**
     * Loads the given page (counted from 1).
     */
    public abstract void loadPage(int page);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFragmentTime = System.currentTimeMillis();
    }

    /**
     * Sets up recyclerView, found in the page's root view, for pull-down refresh
     * and load-more, and loads the first page once the fragment's views are ready (unless the
     * list loads it itself: {@link #loadsFirstPageItself()}).
     */
    public void initPageView(View root) {
        // recyclerView has to be assigned before this call; a null here throws.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // Posting waits until the root view has been attached. isAdded guards against the fragment
        // having been removed before the message runs.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !loadsFirstPageItself()) {
                    refresh();
                }
            }
        });
    }

    /**
     * True for a list that loads its first page itself, so that initPageView doesn't.
     */
    protected boolean loadsFirstPageItself() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Set before loadPage so that the subclass, when the reply comes, knows to replace the
        // list.
        isRefresh = true;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: with pageCount 3, nextPage 3 loads page 3, and once nextPage becomes 4 the next
        // load-more only marks the list as finished. Before any reply, pageCount 1 and nextPage 1
        // still let page 1 load.
        if (nextPage <= pageCount) {
            loadPage(nextPage);
        } else if (recyclerView != null) {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Reloads from page 1, showing the list's refresh header.
     */
    public void refresh() {
        // Without a list there is no header to show, so page 1 is loaded directly.
        if (recyclerView != null) {
            recyclerView.refresh();
        } else {
            onRefresh();
        }
    }

    /**
     * Ends the list's refresh and load-more, and hides the progress.
     */
    @Override
    public void onRefreshViewComplete() {
        // The base stops a SwipeRefreshLayout root. Both the list's header and footer are ended as
        // well, so one call covers refresh and load-more, whether the request succeeded or failed.
        super.onRefreshViewComplete();
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
        showProgress(false);
    }

    /**
     * Sets pageCount from the reply's "page": its count ("a") in pages of its size ("c", or
     * pageSize when it has none). A reply without a count leaves pageCount as it was.
     */
    public void parsePageInfo(String json) {
        Page page = (Page) JsonUtil.parseJSonObject(Page.class, json);
        // A missing or empty count returns before any parsing, leaving pageCount unchanged.
        if (page == null || page.getCount() == null || page.getCount().isEmpty()) {
            return;
        }
        try {
            int count = Integer.parseInt(page.getCount());
            int size = pageSize;
            if (page.getPagelimit() != null && !page.getPagelimit().isEmpty()) {
                size = Integer.parseInt(page.getPagelimit());
            }
            // A page size of zero or below would divide by zero or give a negative count, so
            // pageSize is used instead.
            if (size <= 0) {
                size = pageSize;
            }
            // Rounds up: count 45 with size 20 gives 2 + 1 = 3 pages, count 40 gives exactly 2.
            // Count 0 gives 0, so the next load-more stops at once.
            pageCount = count / size + (count % size > 0 ? 1 : 0);
        } catch (NumberFormatException ignored) {
            // not a number: pageCount stays as it was
        }
    }

    /**
     * Shows or hides a spinner over the screen while a request runs.
     */
    public void showProgress(boolean show) {
        Activity activity = getActivity();
        if (show) {
            // An activity that is gone or finishing can't host a new dialog window, so showing is
            // skipped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                // Cancelable, so back hides the spinner; nothing here cancels the request itself.
                progressDialog.setCancelable(true);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Bitmap getResBitmap(int drawableRes) {
        return BitmapUtil.decodeResource(getContext(), drawableRes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so no spinner stays up once the page's view is gone.
        showProgress(false);
    }
}
