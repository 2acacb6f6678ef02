package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served by Maven Central): a
 * RecyclerView with pull-down refresh and load-more at the end. It wraps the adapter it is given:
 * adapter position 0 is the refresh header, then the adapter's items, then the load-more footer.
 * The adapter's own change notifications reach the list at the same (unshifted) positions, as in
 * the library, so callers shift by one for the header themselves.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;

    private final TextView headerView;
    private final TextView footerView;
    private final int barHeight;
    private WrapAdapter wrapAdapter;
    private View emptyView;

    private float lastY = -1;
    private float pulled;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerView = createBar(context);
        footerView = createBar(context);
        setHeaderHeight(0);
        setFooterState();
    }

    private static TextView createBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return bar;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            setFooterState();
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks that there is nothing more to load: the footer says so and load-more stops firing
     * until the next refresh completes.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState();
    }

    /**
     * Shows the refreshing header and asks the listener for a refresh, as a pull-down does.
     */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            isRefreshing = true;
            headerView.setText("正在刷新...");
            setHeaderHeight(barHeight);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
        pulled = 0;
        setHeaderHeight(0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState();
    }

    /**
     * A view shown instead of this list while the adapter has no items.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            updateEmptyView();
        }
    }

    /**
     * The adapter given to {@link #setAdapter}, without the header and footer.
     */
    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    private void updateEmptyView() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        boolean empty = wrapAdapter.adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = Math.max(height, 0);
        headerView.setLayoutParams(params);
    }

    private void setFooterState() {
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        if (isLoadingData) {
            footerView.setText("正在加载...");
            params.height = barHeight;
        } else if (isNoMore) {
            footerView.setText("没有更多了");
            params.height = barHeight;
        } else {
            footerView.setText("");
            params.height = 0;
        }
        footerView.setLayoutParams(params);
    }

    /** The header is on screen, so the list is scrolled to its top. */
    private boolean isOnTop() {
        return headerView.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && !isRefreshing && loadingListener != null
                        && (pulled > 0 || deltaY > 0)) {
                    pulled = Math.max(pulled + deltaY / 2, 0);
                    headerView.setText(pulled >= barHeight ? "释放立即刷新" : "下拉刷新");
                    setHeaderHeight((int) pulled);
                    if (pulled > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (!isRefreshing && pulled > 0) {
                    if (pulled >= barHeight && isOnTop()) {
                        pulled = 0;
                        refresh();
                    } else {
                        pulled = 0;
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager, including its subclass GridLayoutManager, can start
        // load-more here. The library also handles StaggeredGridLayoutManager by taking the
        // largest of its last visible positions, but in this stub such a list never loads more.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // the footer (the last position) is showing on a list longer than the screen
        if (lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            setFooterState();
            loadingListener.onLoadMore();
        }
    }

    /**
     * The given adapter behind a refresh header (position 0) and a load-more footer (last).
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isHeader(int position) {
            return position == 0;
        }

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return 1 + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Any item type the adapter returns is passed on unchecked. A type of 10000 or 10001
            // would therefore be created as the refresh header or footer bar. The library throws
            // IllegalStateException for such reserved types instead.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new BarHolder(detached(headerView));
            }
            if (viewType == TYPE_FOOTER) {
                return new BarHolder(detached(footerView));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detached(View bar) {
            if (bar.getParent() != null) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
            return bar;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isHeader(position) && !isFooter(position)) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof BarHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // This only forwards the call. The library also gives a GridLayoutManager a span
            // lookup here so that the header and footer fill a whole row; in this stub each of
            // them takes a single span.
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    private static class BarHolder extends ViewHolder {
        BarHolder(View itemView) {
            super(itemView);
        }
    }
}
