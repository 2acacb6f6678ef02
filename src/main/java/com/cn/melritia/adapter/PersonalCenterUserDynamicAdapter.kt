/*
 * Binds one DynamicInfoVo per row of a user's own post list, with no author section. Each row
 * starts with a title built in SpanUtils from publishTime. Below it come the text, a NineGridView
 * of photos that opens DialogPhotoView on tap, the time, the read count, and the like and comment
 * counts. Like and comment taps are registered as child clicks for the host to handle. View ids
 * are taken from com.mt.daxiuzb.R, except the title, which uses the imported R.
 */
package com.cn.melritia.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.R
import com.cn.melritia.dialog.DialogPhotoView
import com.cn.melritia.entity.DynamicInfoVo
import com.cn.melritia.entity.ImagesVo
import com.cn.melritia.util.DateConvertor
import com.cn.melritia.util.SpanUtils
import com.cn.melritia.util.YDatetime
import com.cn.melritia.widget.nine.ImageInfo
import com.cn.melritia.widget.nine.NineGridView
import com.cn.melritia.widget.nine.NineGridViewAdapter

/**
 * 动态adapter
 */
class PersonalCenterUserDynamicAdapter(layoutResId: Int, data: MutableList<DynamicInfoVo>) :
    BaseQuickAdapter<DynamicInfoVo, BaseViewHolder>(layoutResId, data) {

    /**
     * Parsed once per adapter and reused as the title color on every bind.
     */
    private val textColor = Color.parseColor("#323232")

    override fun convert(helper: BaseViewHolder, item: DynamicInfoVo) {

        // create() finishes the spans and applies them to the title TextView.
        SpanUtils.with(helper.getView<TextView>(R.id.personal_center_dynamic_title)).also {
            it.append(YDatetime.formatDay(item.publishTime))
            it.setFontSize(30, true)
            it.setForegroundColor(textColor)
            // The second part formats publishTime as a date, parses it back through DateConvertor
            // and turns it into display text.
            it.append(DateConvertor.toDisplayText(DateConvertor.parseDate(YDatetime.formatDate(item.publishTime))))
        }.create()

        helper.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_content, item.diaryTextInfo)


        //图片

        helper.getView<NineGridView>(com.mt.daxiuzb.R.id.nine_grid_view).also {

            // Same rule as the feed adapter: 1.46 only for a single wide image, otherwise 0.75.
            var ratio = 0.75f
            if (item.imagesVo?.isNotEmpty() == true && item.imagesVo?.size == 1) {
                val image = item.imagesVo?.first()
                ratio = if (image?.isWide == true) 1.46f else 0.75f
            }

            it.setSingleImageRatio(ratio)

            // Each image pairs its small thumbnail and big URL for the grid cells.
            val imageInfoList = item.imagesVo.map { res -> ImageInfo(res.smallImage, res.bigImage) }
            it.adapter = object : NineGridViewAdapter(imageInfoList) {
                override fun onImageItemClick(
                    context: Context,
                    nineGridView: NineGridView,
                    position: Int,
                    imageInfo: List<ImageInfo>
                ) {

                    // The photo list comes from the item captured when this row was bound, in the
                    // same order as the grid.
                    val photos = item.imagesVo.map { res -> ImagesVo(res.smallImage, res.bigImage) }
                    DialogPhotoView(context, position, photos).show()
                }
            }
        }
        helper.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_time, YDatetime.formatDateTime(item.publishTime))
        // The read count is followed by a fixed suffix meaning "people have viewed".
        helper.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_watch, "${item.readNum}人看过")

        //点赞数量
        helper.getView<TextView>(com.mt.daxiuzb.R.id.personal_center_dynamic_zan).let {
            // Selected when the post is liked. The text shows the total like count from
            // prizeTotalNum.
            it.isSelected = item.isZan
            it.text = "${item.prizeTotalNum}"
        }

        helper.setText(com.mt.daxiuzb.R.id.personal_center_dynamic_comment, "${item.commentTotalNum}")

        // The like and comment taps reach the host through its item-child click listener.
        helper.addOnClickListener(com.mt.daxiuzb.R.id.personal_center_dynamic_zan)
        helper.addOnClickListener(com.mt.daxiuzb.R.id.personal_center_dynamic_comment)
    }
}
