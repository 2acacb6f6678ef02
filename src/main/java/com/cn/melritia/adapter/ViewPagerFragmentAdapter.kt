/*
 * Pages a ViewPager through the given fragments, with one title per position. The count comes from
 * the fragment list, so the titles array needs at least that many entries or getPageTitle throws
 * for the extra positions.
 */
package com.cn.melritia.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * ViewPager And Fragment Adapter
 */
class ViewPagerFragmentAdapter(fm: FragmentManager, private  val fragments: List<Fragment>, private val titles: Array<String>) :
        FragmentPagerAdapter(fm) {


    override fun getCount(): Int = fragments.size


    /**
     * FragmentPagerAdapter calls this only when it has no fragment yet for the position, and it
     * returns the same instance from the list each time.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
