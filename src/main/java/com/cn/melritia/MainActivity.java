/*
 * Builds the two tab pages in code and binds them to the layout's ViewPager and TabLayout.
 */
package com.cn.melritia;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cn.melritia.adapter.ViewPagerFragmentAdapter;
import com.cn.melritia.fragment.DiscoverTabFragment;
import com.cn.melritia.fragment.DynamicTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the feed and Discover, as two tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DynamicTabFragment());
        fragments.add(DiscoverTabFragment.newInstance());
        // Index 0 is the feed and index 1 Discover, the same order as the fragments list.
        String[] titles = {getString(R.string.main_tab_dynamic), getString(R.string.main_tab_discover)};
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_viewPager);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.main_tabLayout)).setupWithViewPager(viewPager);
    }
}
