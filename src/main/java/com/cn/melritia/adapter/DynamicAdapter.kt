/*
 * Binds each DynamicBean row of the feed list. convert fills the same holder in two steps: first
 * the author profile from anchorinfo, then the post from dynamicInfoVo. The follow button depends
 * on shared state in the MelritiaApplication singleton: it shows only when the author's userId is
 * neither the current uid nor a key in attentionUserIds. Taps on the avatar, follow, like and
 * comment views are registered as child clicks, so the list's host handles them. Photo taps are
 * handled here by opening DialogPhotoView.
 */
package com.cn.melritia.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.MelritiaApplication
import com.cn.melritia.dialog.DialogPhotoView
import com.cn.melritia.entity.DynamicBean
import com.cn.melritia.entity.ImagesVo
import com.cn.melritia.util.YDatetime
import com.cn.melritia.util.loadImage
import com.cn.melritia.widget.nine.ImageInfo
import com.cn.melritia.widget.nine.NineGridView
import com.cn.melritia.widget.nine.NineGridViewAdapter
import com.mt.daxiuzb.R

/**
 * 动态adapter
 */
class DynamicAdapter(layoutResId: Int, data: MutableList<DynamicBean>) :
    BaseQuickAdapter<DynamicBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DynamicBean) {

        bindAnchorInfo(item, helper)

        bindDynamicInfo(item, helper)
    }

    private fun bindAnchorInfo(bean: DynamicBean, holder: BaseViewHolder) {
        // The info used below is the post author's profile, so every row shows who published it.
        bean.anchorinfo.also { info ->

            val headView = holder.getView<ImageView>(R.id.dynamic_detail_avatar)
            loadImage(headView, info.icon)

            holder.setText(
                R.id.dynamic_detail_nickname, info.nickName
            )

            holder.getView<TextView>(R.id.item_dynamic_sex).also {
                // Selected only when sexInt is 2. Any other value, including 0, leaves the view
                // unselected.
                it.isSelected = info.sexInt == 2
                // An age of zero or below shows empty text. For example, 0 gives "" and 23 gives
                // "23".
                it.text = if (info.age <= 0) "" else "${info.age}"
            }

            // A null or empty city falls back to a fixed placeholder instead of leaving the field
            // blank.
            holder.setText(
                R.id.item_dynamic_address,
                if (!info.city.isNullOrEmpty()) info.city else "火星"
            )

            holder.getView<TextView>(R.id.item_dynamic_widget).also { w ->
                w.visibility =
                    if (info.heightAndWeight.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The text is set even when the view is hidden. A recycled row therefore never
                // keeps the previous post's value.
                w.text = info.heightAndWeight
            }

            //是否显示关注
            holder.setGone(
                R.id.dynamic_detail_follow,
                !(info.userId == MelritiaApplication.getInstance().uid
                        || MelritiaApplication.getInstance().attentionUserIds.containsKey(info.userId))
            )
            // These ids only reach the host's item-child click listener once they are registered
            // here.
            holder.addOnClickListener(R.id.personal_center_dynamic_comment)
            holder.addOnClickListener(R.id.dynamic_detail_follow)
            holder.addOnClickListener(R.id.dynamic_detail_avatar)

        }
    }

    private fun bindDynamicInfo(bean: DynamicBean, holder: BaseViewHolder) {

        bean.dynamicInfoVo.also { vo ->

            holder.setText(R.id.personal_center_dynamic_content, vo.diaryTextInfo)

            //图片
            holder.getView<NineGridView>(R.id.nine_grid_view).also {

                // The default ratio is 0.75. Only a post with exactly one image that is marked
                // isWide uses 1.46. For example, one wide image gives 1.46, while three images
                // give 0.75.
                var ratio = 0.75f
                if (vo.imagesVo?.isNotEmpty() == true && vo.imagesVo?.size == 1) {
                    val image = vo.imagesVo?.first()
                    ratio = if (image?.isWide == true) 1.46f else 0.75f
                }

                it.setSingleImageRatio(ratio)

                // Each image becomes an ImageInfo that pairs its small and big URLs for the grid
                // cells.
                val imageInfoList = vo.imagesVo.map { res -> ImageInfo(res.smallImage, res.bigImage) }
                it.adapter = object : NineGridViewAdapter(imageInfoList) {
                    override fun onImageItemClick(
                        context: Context,
                        nineGridView: NineGridView,
                        position: Int,
                        imageInfo: List<ImageInfo>
                    ) {

                        // The list is rebuilt from the vo captured at bind time. The tapped
                        // position indexes into the same order as the grid cells.
                        val photos = vo.imagesVo.map { res -> ImagesVo(res.smallImage, res.bigImage) }
                        DialogPhotoView(context, position, photos).show()
                    }
                }
            }
            holder.setText(
                R.id.personal_center_dynamic_time,
                YDatetime.formatDateTime(vo.publishTime)
            )
            // The read count is followed by a fixed suffix meaning "people have viewed".
            holder.setText(R.id.personal_center_dynamic_watch, "${vo.readNum}人看过")

            //点赞数量
            holder.getView<TextView>(R.id.personal_center_dynamic_zan)
                .also {
                    // The like view's selected state follows isZan, and its text shows
                    // prizeTotalNum.
                    it.isSelected = vo.isZan
                    it.text = "${vo.prizeTotalNum}"
                }

            holder.setText(R.id.personal_center_dynamic_comment, "${vo.commentTotalNum}")

            holder.addOnClickListener(R.id.personal_center_dynamic_zan)
            holder.addOnClickListener(R.id.personal_center_dynamic_comment)
        }
    }
}
