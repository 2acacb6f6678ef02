/*
 * Binds chat inbox rows for a room. Each row shows the nickname, the last message with emoji
 * rendering, the avatar and an unread badge. It also shows a level badge chosen by userType, and a
 * marker for the anchor whose id was passed to the constructor.
 */
package com.cn.melritia.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.R
import com.cn.melritia.entity.SingleChatUserInfo
import com.cn.melritia.util.Reflect2LevelAnchorUtils
import com.cn.melritia.util.Reflect2LevelUserUtils
import com.cn.melritia.util.Reflect2SmileUtils
import com.cn.melritia.util.Reflect2UserTypeUtils
import com.cn.melritia.util.loadAvatar

class RoomIMChatUserAdapter(
    layoutResId: Int,
    data: List<SingleChatUserInfo>,
    private val currentAnchorId: String
) :
    BaseQuickAdapter<SingleChatUserInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SingleChatUserInfo) {
        helper.apply {
            setText(R.id.inbox_lv_item_nickname, item.nickname)
            // A null last message is rendered as an empty string.
            setText(R.id.inbox_lv_item_msg, Reflect2SmileUtils.getSmiledText(mContext, item.lastChatMsg ?:""))

            val userAvatar = helper.getView<ImageView>(R.id.inbox_lv_item_avatar)
            loadAvatar(userAvatar, item.avatar)

            setText(R.id.inbox_lv_item_count, item.unReadCount.toString())

            // The count text is always set, but the badge is visible only for counts above zero.
            setVisible(R.id.inbox_lv_item_count, item.unReadCount > 0)

            // userType 1 shows the anchor level, 2 shows the official-user badge, and any other
            // value shows the user level.
            when (item.userType) {

                1 -> {
                    // When the anchor level is null, the level text is left as it was and nothing
                    // new is set.
                    item.anchorLevel?.apply {
                        setText(R.id.inbox_lv_item_level, Reflect2LevelAnchorUtils.getSmiledText(mContext, item.anchorLevel))
                    }
                }
                2 -> setText(R.id.inbox_lv_item_level, Reflect2UserTypeUtils.getSmiledText(mContext,"isOfficialUser"))

                else -> {
                    // The same applies to a null user level: the level view is not touched.
                    item.userLevel?.apply {
                        setText(R.id.inbox_lv_item_level, Reflect2LevelUserUtils.getSmiledText(mContext, item.userLevel))
                    }

                }
            }


            // The marker compares userId with the anchor id given at construction, so only that
            // anchor's row shows it.
            setVisible(R.id.inbox_lv_item_currentAnchor, currentAnchorId == item.userId)



        }
    }


}
