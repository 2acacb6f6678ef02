package com.cn.melritia.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewPageBaseFragmentTest {

    public static class PagedFragment extends XRecyclerViewPageBaseFragment {
        final List<Integer> loaded = new ArrayList<>();
        final List<Boolean> refreshFlags = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            recyclerView = new XRecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText("item " + position);
                }

                @Override
                public int getItemCount() {
                    return 3;
                }
            });
            recyclerView.setLoadingListener(this);
            return recyclerView;
        }

        @Override
        public void loadData(int page) {
            loaded.add(page);
            refreshFlags.add(isRefresh);
        }
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreFollowsNextPageUntilPageCount() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        PagedFragment fragment = new PagedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();

        // the refresh header is adapter position 0: the items follow it, unshifted in their own adapter
        XRecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("item 0", ((TextView) first.itemView).getText().toString());

        fragment.refresh();
        assertEquals(1, (int) fragment.loaded.get(0));
        assertTrue(fragment.refreshFlags.get(0));
        assertTrue(list.isRefreshing());

        // the reply: 45 items in pages of 20 make 3 pages; the subclass moves on to page 2
        fragment.onRefreshViewComplete();
        assertFalse(list.isRefreshing());
        fragment.parsePageInfo("{\"result\":{\"a\":0},\"page\":{\"a\":\"45\",\"b\":\"1\",\"c\":\"20\"}}");
        assertEquals(3, fragment.pageCount);
        fragment.nextPage = 2;

        fragment.onLoadMore();
        assertEquals(2, (int) fragment.loaded.get(1));
        assertFalse(fragment.refreshFlags.get(1));

        // past the last page nothing more is loaded
        fragment.nextPage = 4;
        fragment.onLoadMore();
        assertEquals(2, fragment.loaded.size());
    }
}
