/*
 * Binds chat messages with one layout that holds both a sent and a received bubble, and shows one
 * of them according to isSend. Sent rows take the current user's avatar from the
 * MelritiaApplication singleton. Received rows take the sender's avatar, or a default drawable
 * when there is none. The text in both cases goes through Reflect2SmileUtils so emoji codes
 * render.
 */
package com.cn.melritia.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.MelritiaApplication
import com.cn.melritia.R
import com.cn.melritia.entity.im.forsocket.MsgData
import com.cn.melritia.util.Reflect2SmileUtils
import com.cn.melritia.util.loadImage

class IMMessageSingleAdapter(layoutResId: Int, data: List<MsgData>) :
    BaseQuickAdapter<MsgData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MsgData) {

        // setVisible switches between VISIBLE and INVISIBLE, so the hidden bubble still takes up
        // its space.
        helper.setVisible(R.id.singleChat_send_item_layout, item.isSend)

        helper.setVisible(R.id.singleChat_receive_item_layout, !item.isSend)

        val senderImg = helper.getView<ImageView>(R.id.singleChat_send_item_avatar)
        val receiveImg = helper.getView<ImageView>(R.id.singleChat_receive_item_avatar)

        // Both avatars are registered every time, but only the visible one can be tapped.
        helper.addOnClickListener(R.id.singleChat_send_item_avatar)
        helper.addOnClickListener(R.id.singleChat_receive_item_avatar)


        if (item.isSend) {
            val headPhoto = MelritiaApplication.getInstance().userAvatar
            // With a null userAvatar no image is loaded, so a recycled view keeps whatever it
            // showed before.
            if (headPhoto != null) {
                loadImage(senderImg, headPhoto)
            }
            // A null content leaves the message text unchanged from the view's previous binding.
            item.content?.also {
                helper.setText(
                    R.id.singleChat_send_item_msg, Reflect2SmileUtils.getSmiledText(
                        mContext, it
                    )
                )
            }

        } else {
            // A missing user, a null avatar and an empty avatar all fall back to
            // icon_user_default.
            if (item.user?.avatar.isNullOrEmpty()) {
                receiveImg.setImageResource(R.drawable.icon_user_default)
            } else {
                item.user?.avatar?.let {
                    loadImage(receiveImg, it)
                }
            }

            item.content?.also {
                helper.setText(
                    R.id.singleChat_receive_item_msg, Reflect2SmileUtils.getSmiledText(
                        mContext, it
                    )
                )
            }

        }

    }
}
