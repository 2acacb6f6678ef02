/*
 * Builds one RankingChildFragment per entry of KINDS, all for the same ranking type, and shows
 * them in a ViewPager with tabs. Tab titles come from rank_kind_titles by position. That array and
 * KINDS must keep the same length and order, or tabs will name the wrong period. A missing type
 * extra falls back to 0.
 */
package com.cn.melritia.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cn.melritia.R;
import com.cn.melritia.adapter.ViewPagerFragmentAdapter;
import com.cn.melritia.fragment.RankingChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking (the "type" that the Discover tab sends, titled "rankName"): a page per kind the
 * backend ranks it by.
 */
public class RankDetailActivity extends AppCompatActivity {

    /**
     * The kinds (periods) the backend ranks by, in the order of the tab titles rank_kind_titles.
     */
    private static final String[] KINDS = {"day", "week", "month", "total"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail);
        setTitle(getIntent().getStringExtra("rankName"));
        int type = getIntent().getIntExtra("type", 0);
        // Pages are added in KINDS order, the same order as the titles handed to the adapter.
        List<Fragment> pages = new ArrayList<>();
        for (String kind : KINDS) {
            pages.add(RankingChildFragment.newInstance(type, kind));
        }
        ViewPager pager = findViewById(R.id.rank_detail_pager);
        // every kind's page is kept: a page that the pager rebuilt would neither load nor page
        pager.setOffscreenPageLimit(KINDS.length - 1);
        pager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), pages,
                getResources().getStringArray(R.array.rank_kind_titles)));
        TabLayout tabs = findViewById(R.id.rank_detail_tabs);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabs.setupWithViewPager(pager);
    }
}
