/*
 * Displays one dynamic from three Parcelable extras that start() packs: the author, the dynamic
 * and an optional comment. Any of them may be null. onCreate fills only the views whose data
 * arrived, so a missing dynamic leaves the time, text and counts views as the layout defines them.
 * The comment view appears only when a comment was passed. Callers go through start() so that the
 * extra keys match the ones onCreate reads.
 */
package com.cn.melritia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.cn.melritia.R
import com.cn.melritia.entity.Anchorinfo
import com.cn.melritia.entity.CommentVo
import com.cn.melritia.entity.DynamicInfoVo
import com.cn.melritia.util.YDatetime

/**
 * A dynamic on its own screen: its author, text, time and counts, and the comment it was opened
 * for, if any.
 */
class DynamicDetailsNewActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ANCHOR_INFO = "anchorinfo"
        private const val EXTRA_DYNAMIC_INFO = "dynamicInfoVo"
        private const val EXTRA_COMMENT = "commentVo"

        /**
         * Each argument may be null; onCreate treats an absent value as nothing to show.
         */
        fun start(context: Context, anchorinfo: Anchorinfo?, dynamicInfoVo: DynamicInfoVo?, commentVo: CommentVo?) {
            val intent = Intent(context, DynamicDetailsNewActivity::class.java)
            intent.putExtra(EXTRA_ANCHOR_INFO, anchorinfo)
            intent.putExtra(EXTRA_DYNAMIC_INFO, dynamicInfoVo)
            intent.putExtra(EXTRA_COMMENT, commentVo)
            // Starting an activity from a context that is not an Activity, such as an application
            // or service context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_details_new)
        title = getString(R.string.dynamic_details_title)

        val anchorinfo = intent.getParcelableExtra<Anchorinfo>(EXTRA_ANCHOR_INFO)
        val dynamicInfo = intent.getParcelableExtra<DynamicInfoVo>(EXTRA_DYNAMIC_INFO)
        val comment = intent.getParcelableExtra<CommentVo>(EXTRA_COMMENT)

        // A missing author leaves the nickname blank instead of showing null.
        findViewById<TextView>(R.id.dynamic_details_nickname).text = anchorinfo?.nickName ?: ""
        if (dynamicInfo != null) {
            findViewById<TextView>(R.id.dynamic_details_time).text = YDatetime.formatTime(dynamicInfo.publishTime)
            findViewById<TextView>(R.id.dynamic_details_content).text = dynamicInfo.diaryTextInfo
            // The three counts are turned into strings first, in the order reads, prizes,
            // comments, so the resource's placeholders have to accept strings.
            findViewById<TextView>(R.id.dynamic_details_counts).text = String.format(
                getString(R.string.dynamic_details_counts),
                dynamicInfo.readNum.toString(), dynamicInfo.prizeTotalNum.toString(), dynamicInfo.commentTotalNum.toString()
            )
        }
        if (comment != null) {
            findViewById<TextView>(R.id.dynamic_details_comment).apply {
                visibility = View.VISIBLE
                // Nickname and content are joined with a full-width colon, then put into the
                // dynamic_details_comment format as one argument.
                text = String.format(getString(R.string.dynamic_details_comment), comment.nickname + "：" + comment.content)
            }
        }
    }
}
