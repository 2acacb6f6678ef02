/*
 * Hosts two feed lists in a ViewPager under a TabLayout, with everyone's dynamics first and the
 * followed users' second. It is the lists' ParentCallback, and each list finds it in onAttach as
 * its parent fragment.
 */
package com.cn.melritia.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.melritia.R;
import com.cn.melritia.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's feed tab: all dynamics and those of the followed users, as two tabs.
 */
public class DynamicTabFragment extends Fragment implements DynamicSecondBaseFragment.ParentCallback {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_tab, container, false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DynamicAllFragment());
        fragments.add(new DynamicAttentionFragment());
        // The titles are listed in the same order as the fragments above.
        String[] titles = {getString(R.string.dynamic_tab_all), getString(R.string.dynamic_tab_attention)};
        ViewPager viewPager = view.findViewById(R.id.dynamic_viewPager);
        // The child fragment manager makes both lists child fragments, which is what lets their
        // getParentFragment() return this fragment as their ParentCallback.
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles));
        ((TabLayout) view.findViewById(R.id.dynamic_tabLayout)).setupWithViewPager(viewPager);
        return view;
    }

    /**
     * A list of the feed starts over from its first page. The feed tab keeps nothing of its own
     * that depends on the lists, so there is nothing for it to update.
     */
    @Override
    public void onLoadFirstPage() {
    }
}
