package com.cn.melritia.fragment;

import android.widget.ImageView;

import com.cn.melritia.R;
import com.cn.melritia.entity.ImagesVo;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.bravatix.adapter.YViewHolder;

class DynamicBaseFragment$4 extends YCommonAdapter<ImagesVo> {
    protected DynamicBaseFragment$4()
    {
        super(null, null, 0);
    }

    @Override
    public void convert(YViewHolder paramViewHolder, ImagesVo paramImagesVo) {

        if (ImageLoaderUtilsKt.getCachedBitmap(paramImagesVo.getSmallImage()) != null) {
            paramViewHolder.setImageBitmap2(R.id.dynamic_user_image, ImageLoaderUtilsKt.getCachedBitmap(paramImagesVo.getSmallImage()));
        } else {
            ImageView localImageView = (ImageView) paramViewHolder.findView(R.id.dynamic_user_image);
            ImageLoaderUtilsKt.displayImage(localImageView, paramImagesVo.getSmallImage());
        }
    }
}
