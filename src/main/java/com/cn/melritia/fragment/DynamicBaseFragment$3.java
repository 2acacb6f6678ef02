package com.cn.melritia.fragment;

import android.view.View;

import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.util.SharedPreferencesUtils;

class DynamicBaseFragment$3 implements View.OnClickListener {
    DynamicBaseFragment fragment;
    String userId;
    Anchorinfo anchorInfo;

    @Override
    public void onClick(View v) {
        if (!SharedPreferencesUtils
                .getInstance(fragment.getContext()).isLogin()) {
            fragment.gotoLogin();
        } else {
            if (!userId.equals(anchorInfo
                    .getUserId())) {
                fragment.followUser(anchorInfo.getUserId());
            }
        }
    }
}
