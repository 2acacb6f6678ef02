/*
 * Binds a two-level expandable medal list: group title rows (item type 0) and single medal rows
 * (item type 1), each with its own layout registered in the init block. convert picks the branch
 * by itemType and then casts the item to the entity class for that type, so an entity whose
 * itemType does not match its class fails the cast. Title rows show the group icon and name, and
 * an arrow whose state follows the group's expansion.
 */
package com.cn.melritia.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cn.melritia.R
import com.cn.melritia.entity.PersonalCenterUserTitleVo
import com.cn.melritia.entity.PersonalCenterUserVo
import com.cn.melritia.util.loadImage

/**
 * 个人中心用户信息(勋章)Adapter
 */
class PersonalCenterUserInfoAdapter(data: MutableList<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // 0: medal group title, 1: single medal
        addItemType(0, R.layout.item_title_personal_center_user_medal)
        addItemType(1, R.layout.item_personal_center_user_medal)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                item as PersonalCenterUserTitleVo

                helper.getView<TextView>(R.id.medal_title).apply {
                    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, item.image), null, null, null)
                    // Both a null and an empty child list count as no medals, so the "未获得勋章" note
                    // is appended to the name, e.g. "X 未获得勋章".
                    text = if (item.subItems == null || item.subItems!!.isEmpty())
                        "${item.name} 未获得勋章" else item.name
                }

                // The arrow's selected state follows isExpanded on every bind, so a recycled row
                // never keeps another group's state.
                helper.getView<View>(com.mt.daxiuzb.R.id.imageView).isSelected = item.isExpanded

                // The arrow is shown only for groups that have children.
                helper.setVisible(com.mt.daxiuzb.R.id.imageView, item.subItems != null && item.subItems!!.isNotEmpty())
            }

            1 -> {
                item as PersonalCenterUserVo

                helper.getView<ImageView>(com.mt.daxiuzb.R.id.imageView).apply {
                    loadImage(this, item.image)
                }

                helper.setText(com.mt.daxiuzb.R.id.textView, item.name)
            }
        }
    }
}
