/*
 * Fills one inbox conversation row from a MsgData. The row shows the message text with smiley
 * substitution, the timestamp, the sender's nickname or user id, the avatar, unread badges and
 * markers for a few special message ids. The RecyclerViewAdapter base calls convert for each row,
 * and every marker view is set to visible or gone on each call, so reused rows stay consistent.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.entity.im.Chat2User;
import com.cn.melritia.entity.im.forsocket.MsgData;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2SmileUtils;

import java.util.List;

public class InformationNewsAdapter extends RecyclerViewAdapter<MsgData> {

    public InformationNewsAdapter(Context context, int layoutId, List<MsgData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MsgData msgData) {
        // Any exception stops binding at that point and is only printed. Views not yet reached
        // keep their earlier state. A message without a user binds as one with no name or avatar.
        try {
            Chat2User user = msgData.getUser() == null ? new Chat2User() : msgData.getUser();
            // The application instance is passed as the context for building the smiley text, not
            // a context held by the adapter.
            holder.setText(R.id.inbox_lv_item_msg, Reflect2SmileUtils.getSmiledText(MelritiaApplication
                    .getInstance(), msgData.getContent()));
            holder.setText(R.id.inbox_lv_item_time, msgData.getTimestamp());
            // When the nickname is null or empty, the raw user id is shown in its place.
            if (TextUtils.isEmpty(user.getNickname())) {
                holder.setText(R.id.inbox_lv_item_nickname, user.getUserId());
            } else {
                holder.setText(R.id.inbox_lv_item_nickname, user.getNickname());
            }
            //头像
            ImageLoaderUtilsKt.loadAvatar(holder.getView(R.id.inbox_lv_item_avatar), user.getAvatar());

            //判断是否是官方公告
            boolean official = ("007".equals(msgData.msgId))
                    || ("008".equals(msgData.msgId));
            // Conversations with message ids 007 and 008 count as official and use the second
            // count view; all others use the first. Both views are hidden when the unread count is
            // 0 or less.
            if (msgData.getUnReadCount() > 0) {
                holder.getView(R.id.inbox_lv_item_count).setVisibility(!official ? View.VISIBLE : View.GONE);
                holder.getView(R.id.inbox_lv_item_count2).setVisibility(official ? View.VISIBLE : View.GONE);
            } else {
                holder.getView(R.id.inbox_lv_item_count).setVisibility(View.GONE);
                holder.getView(R.id.inbox_lv_item_count2).setVisibility(View.GONE);
            }
            // The count text is written even when both badges are hidden.
            holder.setText(R.id.inbox_lv_item_count, String.valueOf(msgData.getUnReadCount()));
            holder.getView(R.id.inbox_lv_item_official).setVisibility(official ? View.VISIBLE : View.GONE);
            // Only message id 009 shows the newBag marker; every other id hides it.
            holder.getView(R.id.inbox_lv_item_newBag).setVisibility("009".equals(msgData.msgId) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
