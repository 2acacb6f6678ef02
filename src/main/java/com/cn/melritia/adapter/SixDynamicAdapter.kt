/*
 * Binds each DynamicBean post. The header carries the anchor's avatar and nickname. The body holds
 * the text, a nine-cell image grid, the formatted publish time, and the like and comment counts.
 * Tapping a grid image opens DialogPhotoView at that index with all of the post's images. The
 * avatar, more, like and comment views are registered as child views, so their clicks reach the
 * outer adapter's child-click listener.
 */
package com.cn.melritia.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.dialog.DialogPhotoView
import com.cn.melritia.entity.DynamicBean
import com.cn.melritia.entity.ImagesVo
import com.cn.melritia.util.YDatetime
import com.cn.melritia.util.loadAvatar
import com.cn.melritia.widget.nine.ImageInfo
import com.cn.melritia.widget.nine.NineGridView
import com.cn.melritia.widget.nine.NineGridViewAdapter
import com.mt.daxiuzb.R

class SixDynamicAdapter(layoutResId: Int, data: MutableList<DynamicBean>) :
        BaseQuickAdapter<DynamicBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: DynamicBean) {
        updateAnchorInfo(item, helper)
        updateDynamicInfo(item, helper)


    }

    private fun updateDynamicInfo(item: DynamicBean, helper: BaseViewHolder) {
        val dynamicInfoVo = item.dynamicInfoVo

        helper.setText(R.id.personal_center_dynamic_content, dynamicInfoVo.diaryTextInfo)


        helper.getView<NineGridView>(R.id.nine_grid_view).apply {

            // The single-image aspect ratio applies only when there is exactly one image. A wide
            // image gives 1.46 and a tall one 0.75. Any other count, including none, also gives
            // 0.75.
            setSingleImageRatio(if (dynamicInfoVo.imagesVo != null && dynamicInfoVo.imagesVo.isNotEmpty() && dynamicInfoVo.imagesVo.size == 1) {
                if (dynamicInfoVo.imagesVo.first().isWide) 1.46f else 0.75f
            } else {
                0.75f
            })

            // Each image becomes an ImageInfo of small and big URL, in the post's order.
            val imageInfoList = dynamicInfoVo.imagesVo.map {
                ImageInfo(it.smallImage, it.bigImage)
            }
            // A fresh grid adapter is set on every bind, so recycled grids show the current post's
            // images.
            adapter = object : NineGridViewAdapter(imageInfoList) {
                override fun onImageItemClick(context: Context, nineGridView: NineGridView, index: Int, imageInfo: List<ImageInfo>) {
                    // The dialog's list is rebuilt from the same images in the same order, so the
                    // grid's index selects the tapped image.
                    val photo = dynamicInfoVo.imagesVo.map {
                        ImagesVo(it.smallImage, it.bigImage)
                    }

                    DialogPhotoView(context, index, photo).show()
                }
            }



        }








        // The raw publishTime is turned into display text by YDatetime.
        helper.setText(R.id.personal_center_dynamic_time, YDatetime.formatDateTime(dynamicInfoVo.publishTime))

        helper.getView<TextView>(R.id.personal_center_dynamic_zan).apply {
            // The like view's selected state follows whether the user has liked the post, while
            // its text shows prizeTotalNum.
            isSelected = dynamicInfoVo.isZan
            text = "${dynamicInfoVo.prizeTotalNum}"
        }

        helper.getView<TextView>(R.id.personal_center_dynamic_comment).apply {
            // The comment view is selected whenever there is at least one comment, e.g. 3 selects
            // it and 0 does not.
            isSelected = dynamicInfoVo.commentTotalNum != 0
            text = "${dynamicInfoVo.commentTotalNum}"
        }

        helper.addOnClickListener(R.id.personal_center_dynamic_zan)
        helper.addOnClickListener(R.id.personal_center_dynamic_comment)
    }

    private fun updateAnchorInfo(item: DynamicBean, helper: BaseViewHolder) {
        val anchorinfo = item.anchorinfo

        helper.getView<ImageView>(R.id.dynamic_detail_avatar).apply {
            loadAvatar(this, anchorinfo.icon)
        }


        helper.setText(R.id.dynamic_detail_nickname, anchorinfo.nickName)

        // Registers the comment, more and avatar views for the child-click callback. The comment
        // view is also registered in updateDynamicInfo.
        helper.addOnClickListener(R.id.personal_center_dynamic_comment)
        helper.addOnClickListener(R.id.more)
        helper.addOnClickListener(R.id.dynamic_detail_avatar)
    }

}
