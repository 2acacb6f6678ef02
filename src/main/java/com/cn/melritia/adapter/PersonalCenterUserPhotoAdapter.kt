/*
 * Shows each ImagesVo's small image in the cell's R.id.imageView with rounded corners, passing 5
 * as the radius as given.
 */
package com.cn.melritia.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.entity.ImagesVo
import com.cn.melritia.util.loadImageWithCorner
import com.mt.daxiuzb.R

class PersonalCenterUserPhotoAdapter(layoutResId: Int, data: MutableList<ImagesVo>) :
        BaseQuickAdapter<ImagesVo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ImagesVo) {
        helper.getView<ImageView>(R.id.imageView).apply {
            loadImageWithCorner(this, item.smallImage, 5)
        }
    }

}
