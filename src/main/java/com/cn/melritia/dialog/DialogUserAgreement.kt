/*
 * Shows a non-cancellable agreement dialog whose text joins three string resources, with two
 * tappable ranges in the middle part that each open a URL from AgreePromptUtil in WebviewActivity.
 * The confirm and cancel views route through onClick to the UserAgreementCallBack given at
 * construction. Window animations are switched on only while the dialog holds focus.
 */
package com.cn.melritia.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.cn.melritia.R
import com.cn.melritia.activity.WebviewActivity
import com.cn.melritia.dialog.base.DialogBase
import com.cn.melritia.util.AgreePromptUtil
import com.cn.melritia.util.SpannableUtils
import com.cn.bravatix.util.YUnitUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.dialog_user_agreement.*

class DialogUserAgreement(context: Context?, theme: Int, private val callBack: UserAgreementCallBack) : DialogBase(context, theme) {


    init {
        // The layout is passed to initDialog first because setupContent reads its views through
        // the synthetic properties, so this order must hold.
        initDialog(R.layout.dialog_user_agreement, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, YUnitUtil.dp2px(getContext(), 286f), YUnitUtil.dp2px(getContext(), 115f))
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps do nothing, so the dialog can only be left through the
        // confirm or cancel views.
        setCancelable(false)
        setupContent()
    }

    private fun setupContent() {
        val spannableCs = SpannableStringBuilder()
        // The link ranges below are fixed character offsets into this string, so any change or
        // translation of part2 must keep both link texts at those positions.
        val part2 = context.getString(R.string.user_agreement_content_part2)
        val part1 = context.getString(R.string.user_agreement_content_part1)
        // String.format fills the placeholders in part1 with the app name.
        val formatPart1 = String.format(part1, context.getString(R.string.app_name))
        spannableCs.append(formatPart1)
        // two clickable links inside part2: [0, 6) and [7, end)
        spannableCs.append(
                SpannableUtils.buildClickableSpans(part2,
                        0,
                        6,
                        7,
                        part2.length,
                        "#FD77FF",
                        "#FD77FF",
                        object : SpannableUtils.OnClickAgreePromptListener {
                            override fun onSpannableBuilt(spannableStringBuilder: SpannableStringBuilder?) {

                            }

                            override fun onClickFirstLink() {
                                go2Web(AgreePromptUtil.getFirstLinkUrl())
                            }

                            override fun onClickSecondLink() {
                                go2Web(AgreePromptUtil.getSecondLinkUrl())
                            }
                        }))
        spannableCs.append(context.getString(R.string.user_agreement_content_part3))
        iv_user_agreement_content.text = spannableCs
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so
        // the links would not open.
        iv_user_agreement_content.movementMethod = LinkMovementMethod.getInstance()
        iv_user_agreement_confirm.setOnClickListener(this)
        iv_user_agreement_cancel.setOnClickListener(this)
    }

    fun go2Web(url: String?) {
        val intent = Intent()
        intent.setClass(context, WebviewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("showShare", false)
        context.startActivity(intent)
    }

    // Focus is lost when another window, such as the WebviewActivity started by go2Web, covers the
    // dialog; the animation style is then cleared and set again when focus returns.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.setWindowAnimations(R.style.my_dialog_style)
        } else {
            window.setWindowAnimations(0)
        }
    }

    interface UserAgreementCallBack {
        /**
         * 同意
         */
        fun onAgree()

        /**
         * 拒绝
         */
        fun onRefuse()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_user_agreement_confirm -> {
                callBack.onAgree()
                dismiss()
            }

            // Refusing logs a refuse_auth analytics event and calls onRefuse but does not dismiss,
            // so the dialog stays shown unless the callback closes it.
            R.id.iv_user_agreement_cancel -> {
                MobclickAgent.onEvent(context, "refuse_auth")
                callBack.onRefuse()
            }

        }
    }
}
