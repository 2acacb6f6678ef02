/*
 * Binds a flat list of CommentVo rows and shows second-level replies by indenting the avatar. The
 * left margin switches between two dp values, which are resolved lazily. anchorId, set through
 * setAnchorId, is compared with each commenter's userId to toggle the anchor badge. Rows bound
 * before it is set only pick it up when they are rebound.
 */
package com.cn.melritia.adapter

import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.R
import com.cn.melritia.entity.CommentVo
import com.cn.melritia.util.Reflect2SmileUtils
import com.cn.melritia.util.SpannableUtils
import com.cn.melritia.util.YDatetime
import com.cn.melritia.util.loadImage
import com.cn.bravatix.util.YUnitUtil

/**
 * 评论详情adapter
 */
class DynamicDetailsAdapter(layoutResId: Int, data: List<CommentVo>) :
    BaseQuickAdapter<CommentVo, BaseViewHolder>(layoutResId, data) {

    // 主播ID
    private var anchorId: String? = null

    /**
     * Converted from dp on first access. That access happens inside convert, while mContext is
     * available.
     */
    private val level1Margin by lazy {
        YUnitUtil.dp2px(mContext, 20f)
    }

    private val level2Margin by lazy {
        YUnitUtil.dp2px(mContext, 68f)
    }

    fun setAnchorId(anchorId: String) {
        this.anchorId = anchorId
    }

    override fun convert(helper: BaseViewHolder, item: CommentVo) {
        val headView = helper.getView<ImageView>(R.id.item_dynamic_detail_avatar)

        loadImage(headView, item.avatar)
        (headView.layoutParams as ConstraintLayout.LayoutParams).let {
            // A level-two reply sits 68dp from the left, while other comments sit 20dp from the
            // left.
            it.leftMargin =
                if (item.isLevelTwo) level2Margin else level1Margin
        }

        helper.setText(
            R.id.item_dynamic_detail_nickname, item.nickname
        )

        // The badge is visible only when the commenter's userId equals anchorId.
        helper.setGone(R.id.item_dynamic_detail_anchor, item.userId == anchorId)

        helper.getView<TextView>(R.id.item_dynamic_detail_content).also {
            // A comment without toNickname shows just its trimmed content, with emoji codes turned
            // into images.
            if (item.toNickname.isNullOrEmpty()) {
                it.text = Reflect2SmileUtils.getSmiledText(mContext, item.content.trim())
            } else {
                // Clearing is needed because the calls below append. Otherwise a recycled view
                // would keep the previous row's text.
                it.text = ""
                it.append(SpannableUtils.createIconSpan("i"))
                val content =
                    String.format(mContext.getString(R.string.dynamic_comment_reply2item), item.toNickname)
                // This is the reply prefix, with toNickname filled into a string resource. The
                // emoji-parsed content follows it.
                it.append(content)

                it.append(Reflect2SmileUtils.getSmiledText(mContext, item.content.trim()))
            }
        }

        // Uses formatTime, unlike the dynamic adapters, which use formatDateTime.
        helper.setText(R.id.item_dynamic_detail_time, YDatetime.formatTime(item.commentTime))


        //点击事件
        helper.addOnClickListener(R.id.item_dynamic_detail_avatar)
        helper.addOnClickListener(R.id.item_dynamic_detail_more)
    }
}
