/*
 * Serves a list of ready-made page views to a ViewPager, adding and removing them by position.
 * After each notifyDataSetChanged, the first currentCount calls to getItemPosition return
 * POSITION_NONE, so the pager drops and re-adds its pages and picks up the list given to setPages.
 * Errors while adding or removing a page are logged, not thrown.
 */
package com.cn.melritia.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn.baselibrary.util.NSLogUtils;

import java.util.List;

public class ExpressionPagerAdapter extends PagerAdapter {
	private List<View> pages;
	/**
	 * Number of getItemPosition calls still to be answered with POSITION_NONE; set from getCount
	 * in notifyDataSetChanged.
	 */
	private int currentCount=0;//解决刷新列表不更新
	
	public ExpressionPagerAdapter(List<View> pages){
		this.pages=pages;
	}

	public void setPages(List<View> pages) {
		if(pages==null)
			return;
		this.pages = pages;
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// The page handed in is removed (after setPages, pages no longer holds it). Failures are
		// logged and swallowed.
		try {
			((ViewPager) container).removeView((View) object);
		}catch (Exception e){
			NSLogUtils.INSTANCE.e("ExpressionPagerAdapter",e.getMessage());
		}
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// With 3 pages, the first three calls after a refresh return POSITION_NONE and later calls
		// fall back to the default answer.
		if(currentCount>0){
			currentCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}


	@Override
	public Object instantiateItem(View container, int position) {
		// If adding the view fails, the error is logged and the same view is still returned as the
		// page's key.
		try {
			((ViewPager) container).addView(pages.get(position));
		}catch (Exception e){
			NSLogUtils.INSTANCE.e("ExpressionPagerAdapter",e.getMessage());
		}
		return pages.get(position);
	}

	
	@Override
	public boolean isViewFromObject(View container, Object object) {
		return container == object;
	}
	@Override
	public void notifyDataSetChanged() {
		// This is set before super is called, because the pager calls getItemPosition during
		// super.notifyDataSetChanged.
		currentCount=getCount();
		super.notifyDataSetChanged();
	}
}
