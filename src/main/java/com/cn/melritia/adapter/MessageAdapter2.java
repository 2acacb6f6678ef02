/*
 * Turns a list of chat messages into rows for a list view, one of six row types chosen from each
 * message's item type. getItemViewType decides the row type and getView picks the layout and
 * holder from it. The bind method for that type then fills the row from either the message, the
 * two avatar URLs, the remaining-message count or the guide profile held by the adapter. A fresh
 * view is inflated, bound and tagged with its holder. A recycled view gets its holder back from
 * the tag and is bound again. Clicks on avatars and buttons are sent to the
 * MessageAdapter2CallBack given to the constructor.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.entity.AnchorGuideInfo;
import com.cn.melritia.entity.im.forsocket.MsgData;
import com.cn.melritia.util.ImageLoaderUtilsKt;
import com.cn.melritia.util.Reflect2SmileUtils;
import com.cn.melritia.util.SpannableUtils;
import com.cn.melritia.util.YDatetime;
import com.cn.melritia.widget.GifView;

import java.util.List;

public class MessageAdapter2 extends BaseImageAdapter<MsgData> {

    /**
     * Avatar URL shown on received rows (type 1).
     */
    private String receiveAvatar;

    /**
     * Avatar URL shown on sent rows (type 0).
     */
    private String sendAvatar;

    /**
     * Read each time a remaining-count row is bound, so a new value shows only once that row is
     * bound again.
     */
    private int remainingCount = 0;

    /**
     * Never null after construction, so bindUserCard can read its fields directly.
     */
    private AnchorGuideInfo anchorGuide;

    private MessageAdapter2CallBack callBack;

    public MessageAdapter2(Context context, List<MsgData> items, String receiveAvatar, String sendAvatar, int remainingCount, AnchorGuideInfo anchorGuide, MessageAdapter2CallBack callBack) {
        super(context, items);
        this.receiveAvatar = receiveAvatar;
        this.sendAvatar = sendAvatar;
        this.remainingCount = remainingCount;
        this.anchorGuide = anchorGuide;
        // A null guide is swapped for an empty one, so the profile card binds empty fields instead
        // of failing.
        if (anchorGuide == null) {
            this.anchorGuide = new AnchorGuideInfo();
        }
        this.callBack = callBack;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return (0 to 5), or the list view cannot
        // recycle the rows correctly.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Item types 2 to 5 map straight to row types of the same number. Any other item type
        // becomes 0 when the message was sent and 1 when it was received, so an item of type 7
        // that was sent is drawn as type 0.
        MsgData item = items.get(position);
        int type = item.itemType;
        if (type == 2) {
            return 2;
        } else if (type == 3) {
            return 3;
        } else if (type == 4) {
            return 4;
        } else if (type == 5) {
            return 5;
        } else {
            return item.isSend() ? 0 : 1;
        }
    }

    /**
     * Holds the views of the profile-card row (type 5).
     */
    private static final class ViewHolderUserCard {
        ImageView avatar;
        TextView nickname;
        TextView sex;
        TextView address;
        TextView widget;
        GifView liveGif;
        TextView liveMessage;
        TextView accostTalk;
        TextView autograph;
    }

    /**
     * Shared by the send, receive, remaining-count, friend-hint and recharge rows. Each type fills
     * only the fields its layout has, and the rest stay null.
     */
    private static final class ViewHolderText {
        ImageView avatar;
        TextView date;
        TextView message;
        TextView noSendHint;
        TextView talkButton, hintText;
        TextView countHint, countNum;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Binding is done in both branches, because a recycled view still shows the data of
        // whatever message it was last bound to.
        int type = getItemViewType(position);
        final MsgData data = items.get(position);

        if (convertView == null) {
            switch (type) {
                case 0:
                    ViewHolderText holder0 = new ViewHolderText();
                    convertView = inflater.inflate(R.layout.row_new_chat_send, parent, false);
                    holder0.message = convertView.findViewById(R.id.inbox_lv_item_msg);
                    holder0.avatar = convertView.findViewById(R.id.inbox_lv_item_avatar);
                    holder0.date = convertView.findViewById(R.id.inbox_lv_item_date);

                    // Only the sent layout has the not-delivered hint, so only holder0 fills
                    // noSendHint.
                    holder0.noSendHint = convertView.findViewById(R.id.textView2);
                    bindSend(holder0, data);
                    convertView.setTag(holder0);
                    break;
                case 1:
                    ViewHolderText holder1 = new ViewHolderText();
                    convertView = inflater.inflate(R.layout.row_new_chat_receive, parent, false);
                    holder1.message = convertView.findViewById(R.id.inbox_lv_item_msg);
                    holder1.avatar = convertView.findViewById(R.id.inbox_lv_item_avatar);
                    holder1.date = convertView.findViewById(R.id.inbox_lv_item_date);
                    bindReceive(holder1, data);
                    convertView.setTag(holder1);
                    break;
                case 2:
                    ViewHolderText holder2 = new ViewHolderText();
                    // Types 2 and 4 inflate the same layout. The two bind methods then differ in
                    // which of its two text views they show.
                    convertView = inflater.inflate(R.layout.row_new_chat_remind, parent, false);
                    holder2.countHint = convertView.findViewById(R.id.inbox_lv_item_chatCount_hint);
                    holder2.countNum = convertView.findViewById(R.id.inbox_lv_item_chatCount_num);
                    bindRemaining(holder2, data);

                    convertView.setTag(holder2);
                    break;
                case 3:
                    ViewHolderText holder3 = new ViewHolderText();
                    convertView = inflater.inflate(R.layout.row_new_chat_recharge, parent, false);
                    holder3.talkButton = convertView.findViewById(R.id.accost_talk);
                    holder3.hintText = convertView.findViewById(R.id.accost_hint);
                    bindRecharge(holder3, data);
                    convertView.setTag(holder3);
                    break;
                case 4:
                    ViewHolderText holder4 = new ViewHolderText();
                    convertView = inflater.inflate(R.layout.row_new_chat_remind, parent, false);
                    holder4.countHint = convertView.findViewById(R.id.inbox_lv_item_chatCount_hint);
                    holder4.countNum = convertView.findViewById(R.id.inbox_lv_item_chatCount_num);
                    bindFriendHint(holder4, data);
                    convertView.setTag(holder4);
                    break;
                case 5:
                    ViewHolderUserCard holder5 = new ViewHolderUserCard();
                    convertView = inflater.inflate(R.layout.row_new_chat_card, parent, false);
                    holder5.avatar = convertView.findViewById(R.id.user_avatar);
                    holder5.nickname = convertView.findViewById(R.id.user_nickname);
                    holder5.sex = convertView.findViewById(R.id.user_sex);
                    holder5.address = convertView.findViewById(R.id.user_address);
                    holder5.widget = convertView.findViewById(R.id.user_widget);
                    holder5.liveGif = convertView.findViewById(R.id.onLiveGif);
                    holder5.liveMessage = convertView.findViewById(R.id.onLiveMsg);
                    holder5.accostTalk = convertView.findViewById(R.id.accost_talk);
                    holder5.autograph = convertView.findViewById(R.id.user_autograph);
                    bindUserCard(holder5, data);
                    convertView.setTag(holder5);
                default:
                    break;
            }
        } else {
            // A recycled view's tag is cast to the holder class for its type. Any exception here,
            // or during binding, is printed and the view is returned as it stands.
            try {
                switch (type) {
                    case 0:
                        ViewHolderText holder1 = (ViewHolderText) convertView.getTag();
                        bindSend(holder1, data);
                        break;
                    case 1:
                        ViewHolderText holder2 = (ViewHolderText) convertView.getTag();
                        bindReceive(holder2, data);
                        break;
                    case 2:
                        ViewHolderText holder3 = (ViewHolderText) convertView.getTag();
                        bindRemaining(holder3, data);
                        break;
                    case 3:
                        ViewHolderText holder4 = (ViewHolderText) convertView.getTag();
                        bindRecharge(holder4, data);
                        break;
                    case 4:
                        ViewHolderText holder5 = (ViewHolderText) convertView.getTag();
                        bindFriendHint(holder5, data);
                        break;
                    case 5:
                        ViewHolderUserCard holder6 = (ViewHolderUserCard) convertView.getTag();
                        bindUserCard(holder6, data);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Fills a sent-message row. Exceptions are printed, so a failure part-way leaves the remaining
     * views as they were.
     */
    private void bindSend(ViewHolderText holder, final MsgData data) {
        try {
            ImageLoaderUtilsKt.loadAvatar(holder.avatar, sendAvatar);
            holder.avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 1 tells the callback that the sender's own avatar was tapped.
                    callBack.onAvatarClick(1);
                }
            });
            // The content text goes through the smiley converter before being set, rather than
            // being shown as plain text.
            holder.message.setText(Reflect2SmileUtils.getSmiledText(context, data.getContent()));

            holder.date.setText(YDatetime.formatMessageTime(data.getDatetime()));

            // Each row is recycled, so visibility is set both ways rather than only shown when
            // needed.
            if (data.isChatShowDate) {
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
            // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to
            // be turned back on in the next step.
            holder.noSendHint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.noSendHint.getPaint().setAntiAlias(true);
            // The hint appears only when the message's user has isNoSendSingleChat equal to 1. A
            // null user throws here, and the exception is caught below.
            if (1 == data.user.isNoSendSingleChat) {
                holder.noSendHint.setVisibility(View.VISIBLE);
            } else {
                holder.noSendHint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindReceive(ViewHolderText holder, final MsgData data) {
        try {
            ImageLoaderUtilsKt.loadAvatar(holder.avatar, receiveAvatar);
            holder.avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 0 tells the callback that the other party's avatar was tapped.
                    callBack.onAvatarClick(0);
                }
            });
            holder.message.setText(Reflect2SmileUtils.getSmiledText(context, data.getContent()));
            holder.date.setText(YDatetime.formatMessageTime(data.getDatetime()));

            if (data.isChatShowDate) {
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the remaining-message count and hides the hint text. With remainingCount 3 the count
     * reads "当前剩余搭讪消息：3条".
     */
    private void bindRemaining(ViewHolderText holder, final MsgData data) {
        holder.countHint.setText(SpannableUtils.getColoredText("对方为甜心宝贝，快和Ta聊聊", "#FF6094", 3, 7));
        holder.countNum.setText(String.format("当前剩余搭讪消息：%1$s条", remainingCount));
        holder.countHint.setVisibility(View.GONE);
        holder.countNum.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same layout as bindRemaining but shows only the hint text. Both visibilities are
     * set because the two row types recycle the same layout.
     */
    private void bindFriendHint(ViewHolderText holder, final MsgData data) {
        holder.countHint.setText(SpannableUtils.getColoredText("对方为甜心宝贝，快和Ta聊聊", "#FF6094", 3, 7));
        holder.countHint.setVisibility(View.VISIBLE);
        holder.countNum.setVisibility(View.GONE);
    }


    private void bindRecharge(ViewHolderText holder, final MsgData data) {
        holder.hintText.setText(SpannableUtils.getColoredText("搭讪消息用完啦，快去看Ta直播吧~", "#FA4989", 8, 17));
        // The recharge row's button only reports the click, and the callback decides what to do.
        holder.talkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onRechargeClick();
            }
        });

    }

    /**
     * Fills the profile card from anchorGuide, not from the message. Every row of type 5 therefore
     * shows the same profile.
     */
    private void bindUserCard(ViewHolderUserCard holder, final MsgData data) {
        ImageLoaderUtilsKt.loadAvatar(holder.avatar, anchorGuide.headImg);
        holder.nickname.setText(anchorGuide.nickName);
        holder.autograph.setText(String.format("\"%s\"", anchorGuide.remark));

        int age = anchorGuide.age;
        // An age of 0 shows a blank label instead of "0".
        holder.sex.setText(age == 0 ? "" : String.valueOf(age));
        // The label is selected only when sex is 2, so its selected state can give it a different
        // look.
        holder.sex.setSelected(anchorGuide.sex == 2);
        // An empty or null city is shown as the fixed text "火星".
        holder.address.setText(TextUtils.isEmpty(anchorGuide.city) ? "火星" : anchorGuide.city);
        holder.widget.setText(anchorGuide.getHeightAndWeight());
        // The height-and-weight label is hidden when that text is empty.
        holder.widget.setVisibility(TextUtils.isEmpty(anchorGuide.getHeightAndWeight()) ? View.GONE : View.VISIBLE);

        holder.liveGif.setMovieResource(R.raw.gif_online3);
        // The online GIF and its message appear only when liveState is 1.
        holder.liveGif.setVisibility(anchorGuide.liveState == 1 ? View.VISIBLE : View.GONE);
        holder.liveMessage.setVisibility(anchorGuide.liveState == 1 ? View.VISIBLE : View.GONE);
        holder.accostTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onTalkClick();
            }
        });
    }

    @Override
    public void onScrollIdle(AbsListView v) {
        super.onScrollIdle(v);
    }

    /**
     * Row events go back to the screen through this interface. onAvatarClick gets 1 for the sent
     * side and 0 for the received side.
     */
    public interface MessageAdapter2CallBack {
        void onTalkClick();

        void onAvatarClick(int avatarType);

        void onRechargeClick();
    }

}
