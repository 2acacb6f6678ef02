/*
 * Builds every feed list the same way: it inflates the shared list layout, sets up the base
 * adapter, hands the view to the subclass, and then sets up paging. A comment tap opens the
 * dynamic's detail screen, and a tap on the empty view reloads. The holding fragment is found at
 * attach time if it implements ParentCallback.
 */
package com.cn.melritia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.melritia.R;
import com.cn.melritia.activity.DynamicDetailsNewActivity;
import com.cn.melritia.entity.DynamicBean;

/**
 * A tab of the feed: one paged list of dynamics in the feed list layout, held by the feed tab
 * (its parentCallback). Subclasses find their views in initViews and request pages in loadPage.
 */
public abstract class DynamicSecondBaseFragment extends DynamicBaseFragment {

    /**
     * The fragment that holds the feed's tabs; told when a list requests its first page.
     */
    public interface ParentCallback {
        void onLoadFirstPage();
    }

    /**
     * Null before onAttach, and null when the parent fragment does not implement ParentCallback.
     */
    public ParentCallback parentCallback;

    {
        // dynamics per page
        pageSize = 10;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getParentFragment() is null for a fragment placed directly in an activity, and
        // instanceof is false on null, so parentCallback stays null in that case.
        if (getParentFragment() instanceof ParentCallback) {
            parentCallback = (ParentCallback) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        initAdapter();
        initViews(view);
        initPageView(view);
        return view;
    }

    public abstract void initViews(View view);

    @Override
    public void onCommentClick(int position) {
        // position indexes dynamicList, so it must match the list the adapter is showing.
        DynamicBean dynamicBean = dynamicList.get(position);
        DynamicDetailsNewActivity.Companion.start(getContext(), dynamicBean.getAnchorinfo(), dynamicBean.getDynamicInfoVo(), null);
    }

    /**
     * The empty view: a tap loads the list again.
     */
    @Override
    public void onClick(View v) {
        refresh();
    }
}
