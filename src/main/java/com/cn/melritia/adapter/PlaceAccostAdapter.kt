/*
 * Binds each AnchorGuideInfo to a card with two parts, user details and a nested non-scrolling
 * grid of show photos. Tapping a photo opens DialogPhotoView at that position with every photo of
 * the card. The accost button is registered as a child view, so its clicks go to the outer
 * adapter's child-click listener rather than being handled here. Its background, label and colour
 * all switch on isAccosted.
 */
package com.cn.melritia.adapter

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cn.melritia.R
import com.cn.melritia.dialog.DialogPhotoView
import com.cn.melritia.entity.AnchorGuideInfo
import com.cn.melritia.entity.AnchorShowImgVo
import com.cn.melritia.entity.ImagesVo
import com.cn.melritia.util.loadImageWithCorner
import com.cn.bravatix.adapter.YCommonAdapter
import com.cn.bravatix.adapter.YViewHolder
import com.cn.bravatix.custom.view.YNoScrollGridView
import com.cn.bravatix.util.YUnitUtil

class PlaceAccostAdapter(layoutResId: Int, data: MutableList<AnchorGuideInfo>) :
        BaseQuickAdapter<AnchorGuideInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AnchorGuideInfo) {
        updateUserInfo(item, helper)
        updatePersonalShowInfo(item, helper)

    }

    private fun updatePersonalShowInfo(item: AnchorGuideInfo, helper: BaseViewHolder) {
        // A null photo list becomes an empty list, so the grid gets zero cells and the click
        // handler maps nothing.
        val data = item.imgVoList ?: arrayListOf<AnchorShowImgVo>()


        helper.getView<YNoScrollGridView>(R.id.personalShow).apply {

            // A new grid adapter is built on every bind, so a recycled card never shows the
            // previous item's photos.
            val gridViewAdapter = object : YCommonAdapter<AnchorShowImgVo>(mContext, data, R.layout.item_place_personal_show) {
                override fun convert(holder: YViewHolder?, vo: AnchorShowImgVo?) {
                    holder?.findView<ImageView>(R.id.image)?.also {
                        // The 5dp corner radius is converted to pixels for the current screen
                        // density.
                        loadImageWithCorner(it, vo?.url, YUnitUtil.dp2px(context, 5f))
                    }
                }

            }

            this.setTouchInvalidPosListener(object : YNoScrollGridView.OnTouchInvalidPositionListener {
                override fun onInvalidPosition(motionEvent: Int): Boolean {
                    return false
                }

            })

            // The photo list is built at click time from the list captured at bind time. map keeps
            // the order, so the tapped grid position points at the same photo in the dialog.
            this.setOnItemClickListener { parent, view, position, id ->

                val photos = data.map {
                    ImagesVo(it.url, it.bigUrl)
                }


                DialogPhotoView(mContext, position, photos).apply {
                    show()
                }

            }
            this.adapter = gridViewAdapter


        }


    }


    private fun updateUserInfo(item: AnchorGuideInfo, helper: BaseViewHolder) {
        helper.getView<ImageView>(R.id.user_avatar).apply {
            // The avatar uses a larger corner radius of 7.5dp, converted to pixels.
            loadImageWithCorner(this, item.headImg, YUnitUtil.dp2px(mContext, 7.5f))
        }
        helper.setText(R.id.user_nickname, item.nickName)

        helper.getView<TextView>(R.id.user_sex).apply {

            // Only sex == 1 leaves the view unselected; any other value selects it.
            isSelected = item.sex != 1

            // An age of 0 leaves the text empty instead of showing "0".
            val age = item.age
            text = if (age == 0) "" else "$age"
        }


        helper.getView<TextView>(R.id.user_address).apply {
            // A null or empty city falls back to the placeholder "火星" instead of a blank line.
            text = if (item.city.isNullOrEmpty()) "火星" else item.city
        }

        helper.getView<TextView>(R.id.user_widget).apply {
            // The height/weight line is removed from layout (GONE) when empty, so it leaves no
            // gap.
            visibility = if (item.heightAndWeight.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = item.heightAndWeight
        }

        helper.getView<TextView>(R.id.user_autograph).apply {
            // The remark and the photo grid take turns: the remark shows only when there are no
            // photos, null or empty.
            visibility = if (null == item.imgVoList || item.imgVoList.isEmpty()) View.VISIBLE else View.GONE
            text = item.remark
        }



        helper.getView<TextView>(R.id.accost_talk).apply {
            // Accosted users get the talk background, the label "聊一聊" and pink text. Others get
            // the accost background, "搭讪 Ta" and white text.
            setBackgroundResource(if (item.isAccosted) R.drawable.icon_place_talk else R.drawable.icon_place_accost)
            text = if (item.isAccosted) "聊一聊" else "搭讪 Ta"
            setTextColor(Color.parseColor(if (item.isAccosted) "#FA4A89" else "#FFFFFF"))
        }

        // Registers the button for the adapter's child-click callback, which receives this
        // position.
        helper.addOnClickListener(R.id.accost_talk)
    }

}
