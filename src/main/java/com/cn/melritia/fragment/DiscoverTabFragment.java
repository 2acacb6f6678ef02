/*
 * Discover tab that shows the ranking categories as a three-column grid. onCreate builds the
 * category list once, in display order. onCreateView inflates the titled layout and hands it to
 * initUI, which binds each entry to a grid cell. Tapping a real category opens RankDetailActivity
 * with that category's type and title. Placeholder entries only fill out the grid.
 */
package com.cn.melritia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.melritia.activity.RankDetailActivity;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.adapter.RecyclerViewHolder;
import com.cn.melritia.custom.RecycleViewDivider;
import com.cn.melritia.custom.YStatedFragmentV4;
import com.cn.melritia.entity.Constants;
import com.cn.melritia.ktx.ViewExt;
import com.mt.daxiuzb.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTabFragment extends YStatedFragmentV4{


    public static DiscoverTabFragment newInstance() {
        DiscoverTabFragment fragment = new DiscoverTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each entry holds a title, an icon resource and a rank type constant; list order is grid
     * order.
     */
    private List<RankTypeInfo> rankTypes;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankTypes = new ArrayList<>();
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_star),com.cn.melritia.R.drawable.ic_rank_tab_star,
                Constants.RANK_TYPE_STAR));
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_wealth),com.cn.melritia.R.drawable.ic_rank_tab_wealth,
                Constants.RANK_TYPE_MONEY));
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_popularity),com.cn.melritia.R.drawable.ic_rank_tab_popularity,
                Constants.RANK_TYPE_POPULARITY));
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_lucky),com.cn.melritia.R.drawable.ic_rank_tab_lucky,
                Constants.RANK_TYPE_LUCKY_HUT));
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_fortune),com.cn.melritia.R.drawable.ic_rank_tab_fortune,
                Constants.RANK_TYPE_LUCKY_PEOPLE));
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_newpeople),com.cn.melritia.R.drawable
                .ic_rank_tab_newpeople,
                Constants.RANK_TYPE_NEW_PEOPLE));
        rankTypes.add(new RankTypeInfo(getString(com.cn.melritia.R.string.title_activity_ranking_giftweekstar),com.cn.melritia.R.drawable
                .ic_rank_tab_gift_week_star,
                Constants.RANK_TYPE_GIFT_WEEK_STAR));
        // There are seven real categories. With three columns, the last row would hold one cell,
        // so the two blank RANK_EMPTY entries bring the total to 9 and fill three complete rows.
        rankTypes.add(new RankTypeInfo("", 0,Constants.RANK_EMPTY));
        rankTypes.add(new RankTypeInfo("", 0,Constants.RANK_EMPTY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.cn.melritia.R.layout.layout_tab_discover,container,false);
        // The shared title layout has a back button, hidden here because this screen is a tab.
        view.findViewById(R.id.back).setVisibility(View.GONE);
        ((TextView)view.findViewById(com.cn.melritia.R.id.title)).setText(getString(com.cn.melritia.R.string.main_tab_discover));
        initUI(view);
        return view;
    }

    public void initUI(View view){
        RecyclerView rankGrid = view.findViewById(R.id.recyclerView);
        // The column count of 3 is what the two placeholder entries are sized for.
        rankGrid.setLayoutManager(new GridLayoutManager(getContext(),3));
        rankGrid.addItemDecoration(new RecycleViewDivider(getContext(),com.cn.melritia.R.drawable.discover_item_line));
        RecyclerViewAdapter<RankTypeInfo> adapter = new RecyclerViewAdapter<RankTypeInfo>(getContext(),com.cn.melritia.R.layout.gv_item_rank
                ,rankTypes) {
            @Override
            public void convert(RecyclerViewHolder holder, final RankTypeInfo rankType) {
                holder.setImageResource(R.id.imageView,rankType.iconRes);
                holder.setText(R.id.textView,rankType.title);
                // A listener is set each time a row is bound; it captures that row's entry, so a
                // reused cell always opens its current category.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Placeholder cells have an empty title and no icon, and taps on them do
                        // nothing.
                        if(rankType.type == Constants.RANK_EMPTY){
                            return;
                        }
                        // Opens the detail screen only when ViewExt.isFastClick returns false for
                        // this view with a 1000 ms window, so repeated taps in quick succession
                        // open it only once.
                        if(!ViewExt.isFastClick(v,1000L)){
                            Intent intent = new Intent(getContext(), RankDetailActivity.class);
                            // The rank type and its display title are sent under the keys "type"
                            // and "rankName".
                            intent.putExtra("type",rankType.type);
                            intent.putExtra("rankName",rankType.title);
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        rankGrid.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Plain holder for one grid cell; its fields are package-private and read directly by the
     * adapter.
     */
    public static class RankTypeInfo{
        String title;
        int iconRes;
        int type;

        RankTypeInfo(String title,int iconRes,int type){
            this.title = title;
            this.iconRes = iconRes;
            this.type = type;
        }
    }
}
