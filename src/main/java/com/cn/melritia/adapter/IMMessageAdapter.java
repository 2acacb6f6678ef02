/*
 * Turns each chat-room message into one styled line of text inside a RecyclerView row, choosing a
 * renderer from the message's numeric type. Every renderer clears the row's TextView and sets its
 * colour and background. It then appends plain text, clickable spans from IMSpannableUtils and
 * inline images; each image is an HTML img tag parsed by YHtml with an image getter that resolves
 * its src. The finished CharSequence is stored in textCache under the message id, so a recycled
 * row that shows the same message reuses it instead of rebuilding spans and image getters.
 * setCurrentUserInfo supplies the room and viewer details and must be called before the first
 * bind, because several renderers compare against them; clearCache drops every built line.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.custom.YHtml;
import com.cn.melritia.entity.Gift;
import com.cn.melritia.entity.TeamMedalVo;
import com.cn.melritia.entity.im.CarPark;
import com.cn.melritia.entity.im.Chat2Act;
import com.cn.melritia.entity.im.Chat2BetweenUserGiveGift;
import com.cn.melritia.entity.im.Chat2Guard;
import com.cn.melritia.entity.im.Chat2LuckyGift;
import com.cn.melritia.entity.im.Chat2MFans;
import com.cn.melritia.entity.im.Chat2MultipleAct;
import com.cn.melritia.entity.im.Chat2User;
import com.cn.melritia.entity.im.Chat2UserUpGrade;
import com.cn.melritia.entity.im.Chat2Valentines;
import com.cn.melritia.entity.im.ChatHorn;
import com.cn.melritia.entity.im.Chest;
import com.cn.melritia.entity.im.MedalLoveVo;
import com.cn.melritia.entity.im.UserDecorate;
import com.cn.melritia.entity.im.forsocket.MsgData;
import com.cn.melritia.util.HtmlImageGetter;
import com.cn.melritia.util.HtmlImageGetter2Car;
import com.cn.melritia.util.HtmlImageGetter2SrcATop;
import com.cn.melritia.util.HtmlImageGetter2SrcMFans;
import com.cn.melritia.util.HtmlImageGetterSrcATop2Text;
import com.cn.melritia.util.IMSpannableUtils;
import com.cn.melritia.util.Reflect2CarportUtils;
import com.cn.melritia.util.Reflect2LevelAnchorUtils;
import com.cn.melritia.util.Reflect2LevelPopularityUtils;
import com.cn.melritia.util.Reflect2LevelUserUtils;
import com.cn.melritia.util.Reflect2SmileHtmlUtils;
import com.cn.melritia.util.Utils;
import com.cn.bravatix.util.YUnitUtil;
import com.cn.bravatix.util.YValidateUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Binds MsgData items to a single TextView per row. convert is the only entry point. All renderers
 * write into the view they are given and share textCache and the room fields, so the output
 * depends on the state set through setCurrentUserInfo at the moment a line is first built.
 */
public class IMMessageAdapter extends RecyclerViewAdapter<MsgData> {
    /**
     * Built lines keyed by message id. A renderer writes its entry only after it has appended
     * every piece, so a renderer that throws leaves no entry and the line is rebuilt on the next
     * bind. HashMap accepts a null key, so all messages whose getMsgId returns null share one
     * entry. Cached text keeps whatever room, viewer and level values applied when it was built
     * until clearCache empties the map.
     */
    public HashMap<String, CharSequence> textCache;
    /**
     * Default hex colour for system-style lines. Color.parseColor parses it on every such bind, so
     * it must stay a parseable colour string such as #RRGGBB; otherwise each renderer that uses it
     * throws before appending anything.
     */
    private String textColor = "#d89bff";
    /**
     * Room id from setCurrentUserInfo. The treasure, guard-pay and guard-medal code call equals on
     * it, so while it is still null those renderers throw and their catch blocks log and cache
     * nothing.
     */
    private String roomId;
    private String roomName;
    /**
     * Id of the current user from setCurrentUserInfo. It decides whether level, good-code, guard
     * and decoration icons count as the viewer's own, and equals is called on it directly, so it
     * must be set before binding.
     */
    private String currentUserId;
    /**
     * 背景资源id
     */
    private int backgroundRes = R.drawable.chat_item_bg_r5;

    /**
     * Handed to the IMSpannableUtils link builders for upgrade, horn, guide and parking spans, so
     * that tapping a span can reach the host; this adapter never calls it itself.
     */
    private OnChatContentViewClickListener clickListener;

    /**
     * Callbacks the host implements for the tappable parts of a line. This adapter only stores the
     * instance and forwards it to the span builders.
     */
    public interface OnChatContentViewClickListener {
        void onUpgradeClick(Chat2UserUpGrade chat);

        void onHornClick(ChatHorn horn);

        void onRoomClick(int roomId);
    }

    /**
     * Source of string resources and dp conversion, and passed to every image getter; taken from
     * the constructor.
     */
    protected Context context;
    /**
     * Overwritten on every convert call with the row being bound. Renderers receive the view as a
     * parameter, so this field only ever holds the most recently bound row.
     */
    protected TextView contentView;
    /**
     * Set only through setCurrentUserInfo and written into the src of guard-medal and fan-badge
     * images. Before that call it is null, and string concatenation then writes the text "null"
     * into the attribute.
     */
    private String imageBaseUrl;

    /**
     * Keeps the context and listener for later binds and starts with an empty cache. roomId,
     * roomName, currentUserId and imageBaseUrl stay null until setCurrentUserInfo runs.
     */
    public IMMessageAdapter(Context context, int layoutId, List<MsgData> items, OnChatContentViewClickListener clickListener) {
        super(context, layoutId, items);
        this.context = context;
        this.clickListener = clickListener;
        //初始化可重用的缓存
        textCache = new HashMap<>();
    }

    /**
     * Runs for every bind of a recycled row. The movement method is set each time so that
     * ClickableSpans in the line receive taps. The background is reset to backgroundRes before
     * dispatch because a recycled row may still carry the background a different renderer set for
     * an earlier message. Renderers that need another background then override it.
     */
    @Override
    public void convert(RecyclerViewHolder holder, MsgData chatEntity) {
        // The row layout passed to the constructor must contain a TextView with this id; every
        // renderer writes only into it.
        contentView = holder.getView(com.mt.daxiuzb.R.id.textView);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setBackgroundResource(backgroundRes);
        // Dispatches on MsgData.getType(). Several codes share one renderer: 0, 13 and 37 all go
        // to showNotice, and 10, 15, 27, 28 and 39 all reach showSystemMessage, which recolours
        // only type 27. Codes with no case do nothing beyond the movement-method and background
        // setup above.
        switch (chatEntity.getType()) {
            case 0:
            case 13:
            case 37:
                showNotice(contentView, chatEntity);
                break;
            case 1:
                showText(contentView, chatEntity);
                break;
            case 2:
                showWelcomeSimulate(contentView, chatEntity);
                break;
            case 3:
                showJoinPauper(contentView, chatEntity);
                break;
            case 4:
                showJoinToff(contentView, chatEntity);
                break;
            case 5:
                showGift(contentView, chatEntity);
                break;

            // Types 6, 7 and 22 share one renderer, which looks at the type again to pick gag,
            // cancel-gag or kick-out wording.
            case 6:
            case 7:
            case 22:
                showGagOrKickOut(contentView, chatEntity);
                break;
            case 8:
                showRedPacket(contentView, chatEntity);
                break;
            case 9:
                showGiveCar(contentView, chatEntity);
                break;
            case 10:
            case 15:
            case 28:
            case 39:
                //公告
                showSystemMessage(contentView, chatEntity);
                break;
            case 11:
                showCarport(contentView, chatEntity);
                break;
            case 27:
                //公告
                showSystemMessage(contentView, chatEntity);
                break;
            case 12:
                showHorn(contentView, chatEntity);
                break;
            case 14:
                showChest(contentView, chatEntity);
                break;
            case 16:
                showEgg(contentView, chatEntity);
                break;
            case 17:
                showValentines(contentView, chatEntity);
                break;
            case 18:
                showMtMature(contentView, chatEntity);
                break;
            case 19:
                showMedalLove(contentView, chatEntity);
                break;
            case 20:
                showActReward(contentView, chatEntity);
                break;
            case 21:
                showPlainContent(contentView, chatEntity);
                break;
            case 23:
                showGuardPay(contentView, chatEntity);
                break;
            case 24:
                showPlainContent(contentView, chatEntity);
                break;
            case 25:
                showLuckyGift(contentView, chatEntity);
                break;
            case 26:
                showUpgrade(contentView, chatEntity);
                break;
            case 29:
                showTreasure(contentView, chatEntity);
                break;
            case 30:
                showBetweenGift(contentView, chatEntity);
                break;
            case 31:
                showTransferHorn(contentView, chatEntity);
                break;
            case 32:
                showShare(contentView, chatEntity);
                break;
            // These banner types share showTypedBanner, which switches on the type a second time
            // to pick the icon, background and whether the content becomes a clickable span.
            case 33: //关注提示
            case 34://充值提示
            case 35:
            case 36:
            case 38:
            case 42://签到领礼物
                showTypedBanner(contentView, chatEntity);
                break;
            case 40:
                showNewUserCarGuide(contentView, chatEntity);
                break;
            case 41:
                showLogout(contentView, chatEntity);
                break;
            // All of these activity types use one layout; only the chat2MultipleAct payload the
            // message carries changes what is shown.
            case 46:
            case 47:
            case 54:
            case 55:
            case 62:
            case 65:
            case 66:
                showMultipleAct(contentView, chatEntity);
                break;
            case 49:
                showAttentionGuide(contentView, chatEntity);
                break;
            // Guide banners take no message data beyond their type, except the fan guide, which is
            // still handed the entity.
            case 52://游戏引导
                showGameGuide(contentView);
                break;
            case 56://打开更多消息引导
                showOpenMoreGuide(contentView);
                break;
            case 57://蜜粉引导
                showMFanGuide(contentView, chatEntity);
                break;
            case 58:
                showMFanGive(contentView, chatEntity);
                break;
            case 61://通知提示横幅
                showNotificationGuide(contentView);
                break;
            case 63:
                showAnchorWelcome(contentView, chatEntity);
                break;
            case 64:
                showUnLoginChatMe(contentView, chatEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Line addressed to the viewer: header icons, the sender's name span, then "@", the app user's
     * nickname, "：" and the message content. The background follows the same priority as showText:
     * a noble icon wins, then a fan badge, otherwise the default rounded background. The
     * background is set before the cache check because backgrounds are not part of the cached
     * text.
     */
    private void showUnLoginChatMe(TextView contentView, MsgData entity) {
        try {
            Chat2User user = entity.getUser();
            contentView.setText("");
            contentView.setTextColor(Color.WHITE);
            if (!YValidateUtil.isEmpty(user.nobleIcon)) {
                contentView.setBackgroundResource(R.drawable.noble_bg);
            } else {
                if (user.chat2MFans != null) {
                    contentView.setBackgroundResource(R.drawable.bg_mifan_chat);
                } else {
                    contentView.setBackgroundResource(R.drawable.chat_item_bg_r5);
                }
            }
            if (textCache.get(entity.getMsgId()) == null) {

                // showGuard false skips guard medals, fan level and decorations; showMedal true
                // only adds the leading spacer.
                initBaseHolder(contentView, entity, false, true);

                // 昵称显示
                contentView.append(IMSpannableUtils.buildSpeakerSpan(user.getNickname(), false));

                // 消息显示
                contentView.append("@");
                // The addressed nickname is read from the application instance at build time, so
                // the cached line keeps that nickname until clearCache.
                contentView.append(MelritiaApplication.getInstance().getNickname());
                contentView.append("：");
                contentView.append(entity.content);

                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("unLoginChatMeHolder", e.getMessage());
        }
    }

    /**
     * Builds the anchor badge, user crown, anchor star, team medal and fan badge, then "name说："
     * and the welcome text. The result is not cached, so the spans are rebuilt on every bind. A
     * null user returns right after the clear, leaving an empty line.
     */
    private void showAnchorWelcome(TextView contentView, MsgData msgData) {

        try {
            contentView.setText("");

            // 文本颜色
            contentView.setTextColor(Color.WHITE);

            // The message's user is the speaker here; all icons below describe that user, not the
            // viewer.
            Chat2User user = msgData.getUser();

            if (user == null) {
                return;
            }

            // 认证开播
            appendResImage(contentView, R.drawable.ic_usertype_anchorinfo, 20, true);

            // 等级皇冠显示
            appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(user.userLevel), 20, true);

            // 主播等级显示
            appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(user.anchorLevel), 20, true);

            // 团队勋章
            appendTeamMedal(contentView, user);

            // 粉丝信息显示
            appendMFansIcon(contentView, user);

            // 用户名
            contentView.append(IMSpannableUtils.buildSpeakerSpan(user.getNickname() + "说：", false));

            // 消息显示
            contentView.append(msgData.chat2Content.chat2Welcome.welcomeMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //游戏引导
    private void showGameGuide(TextView contentView) {
        // Fixed guide line on the attention-guide background: icon, localized text, then a
        // trailing button image. No message data and no caching are involved.
        try {
            contentView.setText("");
            appendResImage(contentView, R.drawable.icon_game_guide, 20, true);
            contentView.setTextColor(Color.BLACK);
            contentView.setBackgroundResource(R.drawable.bg_chat_attention_guide);
            contentView.append(context.getString(R.string.guide_chat_game));
            appendResImage(contentView, R.drawable.icon_game_guide_button, 20, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知提示横幅
     */
    private void showNotificationGuide(TextView contentView) {
        // Fixed notification banner: localized hint text followed by a button image, in white on
        // the row's default background.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.WHITE);
            contentView.append(context.getString(R.string.notification_guide_hint));
            appendResImage(contentView, R.drawable.icon_notification_guide_button, 20, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关注引导
    public void showAttentionGuide(TextView contentView, MsgData msgData) {
        // The trailing button image is added only when effectLevel is 0; any other value shows the
        // icon and text without it.
        try {
            contentView.setText("");
            appendResImage(contentView, R.drawable.icon_attention_guide, 20, true);
            contentView.setTextColor(Color.BLACK);
            contentView.setBackgroundResource(R.drawable.bg_chat_attention_guide);
            contentView.append(context.getString(R.string.guide_chat_attention));
            if (msgData.effectLevel == 0) {
                appendResImage(contentView, R.drawable.icon_attention_guide_button, 20, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //部分横幅显示
    private void showTypedBanner(TextView contentView, MsgData entity) {
        // The text colour comes from the message's fontColor. If that is not a parseable colour,
        // parseColor throws before anything is appended and the line stays empty. Banner lines are
        // never cached, so they are rebuilt on every bind.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(entity.getFontColor()));
            // Each case sets its own background over the default that convert applied. Types 35
            // and 38 differ from the rest only by having no leading icon.
            switch (entity.getType()) {
                case 33:
                    appendResImage(contentView, R.drawable.ic_chat_attention, 20, true);
                    contentView.setBackgroundResource(R.drawable.cc_fc2466_r5);
                    contentView.append(entity.getContent());
                    break;
                case 34:
                    appendResImage(contentView, R.drawable.ic_chat_recharge, 20, true);
                    contentView.setBackgroundResource(R.drawable.cc_bf16d9_r5);
                    contentView.append(entity.getContent());
                    break;
                case 42:
                    appendResImage(contentView, R.drawable.ic_chat_sign_get_gift, 20, true);
                    contentView.setBackgroundResource(R.drawable.shape_sign_bg);
                    contentView.append(entity.getContent());
                    break;
                case 35:
                case 38:
                    contentView.setBackgroundResource(R.drawable.chat_gradient_bg);
                    contentView.append(entity.getContent());
                    break;
                // Only type 36 wraps the content in a clickable guide span built with the
                // listener; the other types append the content as plain text.
                case 36://公聊引导，带可点击文本
                    contentView.setBackgroundResource(R.drawable.chat_gradient_bg);
                    appendResImage(contentView, R.drawable.pchat_new_guidance_title, 20, true);
                    contentView.append(IMSpannableUtils.buildGuideLinkSpan(entity.getContent(), clickListener));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公告消息
     */
    private void showNotice(TextView contentView,
                            MsgData chatEntity) {
        // Used for types 0, 13 and 37. The colour is set before the cache check because the cache
        // stores text only, and a recycled view may carry another renderer's colour.
        try {

            // 文字颜色
            contentView.setTextColor(Color.parseColor(textColor));

            //放这里可以避免重复出现
            contentView.setText("");

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);
                // The notice icon follows the spacer span, so every notice starts with the same
                // indent and icon before the server text.
                appendResImage(contentView, R.drawable.ic_notice, 20, true);

                //完成拼接
                contentView.append(chatEntity.getContent());

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("noticeHolder", e.getMessage());
        }
    }

    //多人活动消息
    private void showMultipleAct(TextView contentView, MsgData msgData) {
        // Activity broadcast: optional "通知：" prefix, the sender's name, where it happened, the
        // activity message, an optional gift list, a closing text and a horn link. The presence of
        // act.roomId decides between the broadcast form and the in-room form.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.WHITE);

            // This second setTextColor replaces the white set just above, so these lines appear in
            // #fac88c.
            contentView.setTextColor(Color.parseColor("#fac88c"));

            Chat2MultipleAct act = msgData.chat2Content.chat2MultipleAct;
            Chat2User user = msgData.getUser();

            // 未缓存时重新拼接
            if (textCache.get(msgData.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //是否主播
                String userTypeStr = String.valueOf(user.getUserType());
                int identity = user.getIdentity();
                // The sender counts as an anchor when userType is 1 or identity is 1; for example
                // userType 2 with identity 1 still counts.
                boolean isAnchor = "1".equals(userTypeStr) || identity == 1;

                //活动类展示头前缀
                boolean hasRoomId = !YValidateUtil.isEmpty(act.roomId);
                // A non-empty act.roomId selects the broadcast form: a "通知：" prefix, "在<anchor
                // nickname>房间" after the name, and no user crown. An empty one shows the crown
                // instead, and the gift spans get the highlight flag set.
                if (hasRoomId) {
                    //通知前缀
                    contentView.append("通知：");
                }

                //认证头标
                if (isAnchor && currentUserId.equals(user.getUserId())) {
                    // The anchor badge appears only when the sender is an anchor and is also the
                    // current user given to setCurrentUserInfo.
                    appendResImage(contentView, R.drawable.ic_usertype_anchorinfo, 20, true);
                }

                //无房间时显示用户皇冠
                if (!hasRoomId)
                    appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(user.getUserLevel()), 20, true);

                contentView.append(IMSpannableUtils.buildHighlightSpan(user.getNickname(), false));

                //前缀(在)房间
                if (hasRoomId) {
                    contentView.append(" 在");
                    //主播昵称
                    contentView.append(act.nickname);
                    contentView.append("房间 ");
                }
                contentView.append(act.msg);
                //礼物列表
                if (act.giftArray != null) {
                    // Each gift appends its name, its image at height 20, and "X<n>个". The
                    // separator "、" goes after every entry except the last: with 3 gifts it
                    // follows indices 0 and 1 only. A null list skips the whole block.
                    int size = act.giftArray.size();
                    for (int i = 0; i < size; i++) {
                        //礼物名
                        contentView.append(IMSpannableUtils.buildHighlightSpan(act.giftArray.get(i).name, !hasRoomId));
                        //礼物图像
                        appendImageUrl(contentView, act.giftArray.get(i).imgUrl, 20, false);
                        //数量
                        contentView.append(IMSpannableUtils.buildHighlightSpan("X" + act.giftArray.get(i).number + "个", !hasRoomId));

                        //逗号
                        if (i < size - 1)
                            contentView.append(IMSpannableUtils.buildHighlightSpan("、", !hasRoomId));

                    }
                }
                // Closing text and link are optional and are checked independently, so either can
                // appear without the other.
                if (!YValidateUtil.isEmpty(act.sufMsg)) {
                    //收尾
                    contentView.append(act.sufMsg);
                }

                //链接
                if (!YValidateUtil.isEmpty(act.linkMsg)) {
                    // The link span carries the message's ChatHorn, so tapping it hands that horn
                    // to the listener's horn handling inside IMSpannableUtils.
                    contentView.append(IMSpannableUtils.buildHornLinkSpan(act.linkMsg, msgData.getChat2Content().getChatHorn(), clickListener));
                }
                // 缓存文本显示结果
                textCache.put(msgData.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(msgData.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("multipleActHolder", e.getMessage());
        }
    }

    //座驾引导消息
    private void showNewUserCarGuide(TextView contentView, MsgData chatEntity) {
        // Car guide for new users: the sender's current car image, then a parking hint and a
        // clickable "立即去停车" span. The background and the colour from fontColor are applied on
        // every bind, before the cache check.
        try {
            Chat2User user = chatEntity.getUser();
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(chatEntity.getFontColor()));
            contentView.setBackgroundResource(R.drawable.chat_gradient_bg);
            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //座驾信息显示
                appendSpacer(contentView);
                contentView.append("您当前正在使用");

                // Car ids are wrapped as "[[id]]" to match the keys of
                // Reflect2CarportUtils.carMap; for example car id 7 looks up "[[7]]". A hit uses
                // the bundled resource, and a miss falls back to the user's car image URL.
                String carKey = "[[" + user.getCarId() + "]]";
                if (Reflect2CarportUtils.carMap.containsKey(carKey)) {
                    appendCarImage(contentView, Reflect2CarportUtils.carMap.get(carKey), 25, true);
                } else {
                    appendCarImageUrl(contentView, user.getCarImage(), 25, false);
                }

                contentView.append("，抢车位停车可以获得金币哦，");
                contentView.append(IMSpannableUtils.buildParkingLinkSpan("立即去停车", clickListener));

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("newUserCarGuideHolder", e.getMessage());
        }
    }

    //情人节提示
    private void showValentines(TextView contentView, MsgData chatEntity) {
        // Valentine broadcast: "恭喜", an optional user part, "在" only when both a user and an
        // anchor part are present, an optional anchor part, then the praise text. Both parts are
        // gated by their userLevel fields being non-empty.
        try {
            Chat2Valentines entity = chatEntity.getChat2Content().chat2Valentines;

            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //恭喜
                contentView.append("恭喜");

                //用户头标
                if (!YValidateUtil.isEmpty(entity.user_userLevel)) {
                    //用户皇冠
                    appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(entity.user_userLevel), 20, true);
                    //用户名
                    contentView.append(entity.user_nickname);
                }

                //介词（在）
                if (!YValidateUtil.isEmpty(entity.user_userLevel) && !YValidateUtil.isEmpty(entity.anchor_userLevel)) {
                    //前缀
                    contentView.append("在");
                }

                //主播头标
                if (!YValidateUtil.isEmpty(entity.anchor_userLevel)) {

                    //主播星标
                    String anchorLevel = entity.anchor_anchorLevel.toUpperCase().replace("V", "S");
                    // The anchor level is upper-cased and its V replaced by S, so "v12" becomes
                    // "S12" before the lookup; a result of "S0" means no star is drawn.
                    if (!"S0".equals(anchorLevel)) {
                        appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(entity.anchor_anchorLevel.toUpperCase().replace("V", "S")), 20, true);
                    }
                    //主播名称
                    contentView.append(entity.anchor_nickname);

                    //房间
                    if (!YValidateUtil.isEmpty(entity.user_userLevel))
                        contentView.append("房间");
                }

                //赞颂词
                contentView.append(entity.msg);

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("valentinesHolder", e.getMessage());
        }
    }

    //主播提示
    private void showMtMature(TextView contentView, MsgData chatEntity) {
        // Anchor milestone line: "恭喜", the anchor badge, the anchor star unless the level is "S0",
        // the anchor's name, then the suffix text the message carries. The user comes from
        // chat2Content's user info, not from getUser().
        try {
            Chat2User user = chatEntity.getChat2Content().getUserInfo();
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));
            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //恭喜
                contentView.append("恭喜");

                //主播头标
                appendResImage(contentView, R.drawable.ic_usertype_anchorinfo, 20, true);
                //主播星标
                if (!"S0".equals(user.getAnchorLevel())) {
                    appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(user.getAnchorLevel()), 20, true);
                }
                //主播名称
                contentView.append(user.getNickname());

                //后续
                contentView.append(chatEntity.getChat2Content().mtMatureSuffixMsg);

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("mtMatureHolder", e.getMessage());
        }
    }

    //禁言、取消禁言、踢人
    private void showGagOrKickOut(TextView contentView, MsgData entity) {

        // Gag, cancel-gag and kick-out notices. This renderer calls setText directly and uses no
        // cache, so each bind formats the localized template again with the target name, the
        // actor's role and the actor name.
        try {
            contentView.setTextColor(Color.parseColor(textColor));
            String toName = entity.getTo().getNickname();
            String nickName = entity.getUser().getNickname();
            String role;
            // userType 1 makes the actor's role the anchor string; any other value is described as
            // a room manager.
            if (entity.getUser().getUserType() == 1) {
                //主播
                role = context.getString(R.string.chat_lv_item_anchor);
            } else {
                //房管
                role = context.getString(R.string.chat_lv_item_manager);
            }
            // Type 6 uses the gag template and 22 the cancel-gag template; every other type routed
            // here, which means 7, uses the kick-out template.
            if (entity.getType() == 6) {
                //禁言
                contentView.setText(String.format(context.getString(R.string.chat_lv_item_gag), toName, role, nickName));
            } else if (entity.getType() == 22) {
                //取消禁言
                contentView.setText(String.format(context.getString(R.string.chat_lv_item_cancelGag), toName, role, nickName));
            } else {
                //踢人
                contentView.setText(String.format(context.getString(R.string.chat_lv_item_kickout), toName, role, nickName));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("gagOrKickOutHolder", e.getMessage());
        }
    }

    //夺宝消息
    private void showTreasure(TextView contentView, MsgData entity) {
        // Treasure-draw win. When the draw happened in another room, the line is a broadcast
        // naming that room; in this room it shows the winner's crown and name instead. After that
        // come the prize name, image and "X n 个".
        try {
            Chat2User user = entity.getUser();
            Chat2Act act = entity.getChat2Content().chat2Act;
            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#fac88c"));
            // 未缓存时重新拼接
            if (textCache.get(entity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //是否本房间
                boolean sameRoom = roomId.equals(act.roomId);
                // sameRoom compares the current roomId with the activity's room id, so
                // setCurrentUserInfo must have run first. The same flag is passed as the highlight
                // argument of the prize spans.
                if (!sameRoom) {
                    contentView.append("通知：");
                    contentView.append(IMSpannableUtils.buildHighlightSpan(user.getNickname(), false));
                    contentView.append(" 在");
                    contentView.append(act.userName);
                    contentView.append("房间 ");
                } else {
                    //用户皇冠
                    appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(user.getUserLevel()), 20, true);
                    contentView.append(IMSpannableUtils.buildHighlightSpan(user.getNickname(), false));
                }

                contentView.append("夺宝喜中");
                //奖品名
                contentView.append(IMSpannableUtils.buildHighlightSpan(act.prizeName, sameRoom));
                //奖品图像
                appendImageUrl(contentView, act.prizeImageUrl, 20, false);
                //数量
                contentView.append(IMSpannableUtils.buildHighlightSpan("X", sameRoom));
                contentView.append(IMSpannableUtils.buildHighlightSpan(String.valueOf(act.giftNum), sameRoom));
                contentView.append(IMSpannableUtils.buildHighlightSpan("个", sameRoom));

                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("treasureHolder", e.getMessage());
        }
    }

    //砸蛋消息
    private void showEgg(TextView contentView, MsgData entity) {
        // Egg-smash broadcast. It is always shown in the "通知：<name> 在<room>房间" form regardless of
        // room, then the gold or silver wording and the prize.
        try {
            Chat2User user = entity.getUser();
            Chat2Act act = entity.getChat2Content().chat2Act;
            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#fac88c"));
            // 未缓存时重新拼接
            if (textCache.get(entity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //通知
                contentView.append("通知：");

                contentView.append(IMSpannableUtils.buildHighlightSpan(user.getNickname(), false));

                //前缀
                contentView.append(" 在");
                contentView.append(act.userName);
                contentView.append("房间 ");

                //金蛋或银蛋
                if (5 == act.gameType) {
                    // gameType 5 selects the gold-egg wording; every other value uses the
                    // silver-egg wording.
                    contentView.append("砸金蛋砸出了");
                } else {
                    contentView.append("砸银蛋砸出了");
                }

                //奖品名
                contentView.append(IMSpannableUtils.buildHighlightSpan(act.prizeName, false));

                int type = act.giftType;
                // giftType 0 to 3 shows the prize image and "X n 个". Any other giftType appends
                // act.msg as a highlighted span instead, for example giftType 4 shows only the
                // name and that message.
                if (type == 0 || type == 1 || type == 2 || type == 3) {
                    //奖品图像
                    appendImageUrl(contentView, act.prizeImageUrl, 20, false);
                    //数量
                    contentView.append(IMSpannableUtils.buildHighlightSpan("X", false));

                    //数量
                    contentView.append(IMSpannableUtils.buildHighlightSpan(String.valueOf(act.giftNum), false));
                    //个
                    contentView.append(IMSpannableUtils.buildHighlightSpan("个", false));
                } else {
                    //后续
                    contentView.append(IMSpannableUtils.buildHighlightSpan(act.msg, false));
                }

                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("eggHolder", e.getMessage());
        }
    }

    //开宝箱
    private void showChest(TextView contentView, MsgData entity) {
        // Chest line with two shapes, chosen by giftType: a level-up gift or an opened chest. Both
        // end in a count of the prize and "个", with images drawn at height 30.
        try {
            Chest chest = entity.getChat2Content().getChest();
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));
            // 未缓存时重新拼接
            if (textCache.get(entity.getMsgId()) == null) {
                appendSpacer(contentView);
                int type = chest.giftType;
                // giftType 5, 8, 9, 10 or 42 renders "恭喜<name>升级到<crown>级，获得系统赠送的<box image><n>个";
                // any other value renders the opened-chest form with both the box and the prize
                // images.
                if (type == 5 || type == 8
                        || type == 9 || type == 10 || type == 42) {
                    //升级赠送
                    contentView.append("恭喜");
                    contentView.append(chest.nickname);
                    contentView.append("升级到");
                    appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(chest.userLevel), 20, true);
                    contentView.append("级，获得系统赠送的");
                    appendImageUrl(contentView, chest.boxImageUrl, 30, false);
                    contentView.append(String.valueOf(chest.giftNum));
                    contentView.append("个");
                } else {

                    contentView.append("恭喜");
                    //用户名
                    contentView.append(chest.nickname);

                    //开启
                    contentView.append("开启了");
                    //宝箱图像
                    appendImageUrl(contentView, chest.boxImageUrl, 30, false);

                    //前缀
                    contentView.append("，获得");
                    //奖品图像
                    appendImageUrl(contentView, chest.prizeImageUrl, 30, false);

                    //奖品数量
                    contentView.append(String.valueOf(chest.giftNum));
                    contentView.append("个");

                }
                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("chestHolder", e.getMessage());
        }
    }

    //用户升级信息
    private void showUpgrade(TextView contentView, MsgData entity) {

        // User level-up line. The target user is getTo(), not getUser(). Anchor upgrades are
        // handed to showAnchorUpgrade, which appends into the same view, so its text is cached by
        // this method too.
        try {
            Chat2UserUpGrade upGrade = entity.getChat2Content().getChat2UserUpGrade();

            Chat2User user = entity.getTo();

            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            if (textCache.get(entity.getMsgId()) == null) {

                appendSpacer(contentView);

                // Bands for user levels: up to 10, 11 to 20, 21 to 29, and everything above. Only
                // the two highest bands add the clickable upgrade span, and the top band shows the
                // rank instead of "荣升".
                if (!upGrade.isAnchorUpgrade()) {

                    if (upGrade.getNowLevel() <= 10) {
                        contentView.append("恭喜");
                        contentView.append(user.getNickname());
                        contentView.append("荣升");
                        // The crown key is "V" followed by the new level, for example level 15
                        // looks up "V15" and lands in the second band.
                        int uLevel = Reflect2LevelUserUtils.levelMap.get("V" + upGrade.getNowLevel());
                        appendResImage(contentView, uLevel, 20, true);
                        contentView.append("！生命不止，奋斗不息，加油！");
                    } else if (upGrade.getNowLevel() <= 20 && upGrade.getNowLevel() >= 11) {
                        contentView.append("恭喜");
                        contentView.append(user.getNickname());
                        contentView.append("荣升");
                        int uLevel = Reflect2LevelUserUtils.levelMap.get("V" + upGrade.getNowLevel());
                        appendResImage(contentView, uLevel, 20, true);
                        contentView.append("！从此鲜花怒马，一朝看尽长安花！");
                    } else if (upGrade.getNowLevel() <= 29 && upGrade.getNowLevel() >= 21) {
                        contentView.append("恭喜");
                        contentView.append(user.getNickname());
                        contentView.append("荣升");
                        int uLevel = Reflect2LevelUserUtils.levelMap.get("V" + upGrade.getNowLevel());
                        appendResImage(contentView, uLevel, 20, true);

                        contentView.append("！江山在握，傲视群豪！");
                        //添加等级涨幅信息
                        contentView.append(IMSpannableUtils.buildUpgradeLinkSpan(entity.getChat2Content().getChat2UserUpGrade(), clickListener));
                    } else {
                        //排名提示
                        contentView.append("恭喜");
                        // Level 30 or above takes this branch; for example rank 3 reads
                        // "恭喜<name>跃升蜜桃第3位", followed by the crown for the level and the upgrade
                        // link.
                        contentView.append(user.getNickname());
                        contentView.append("跃升蜜桃第");
                        contentView.append(String.valueOf(upGrade.getRank()));
                        contentView.append("位");

                        int uLevel = Reflect2LevelUserUtils.levelMap.get("V" + upGrade.getNowLevel());
                        appendResImage(contentView, uLevel, 20, true);

                        contentView.append("！至尊无上，为万民敬仰！");
                        //添加等级涨幅信息
                        contentView.append(IMSpannableUtils.buildUpgradeLinkSpan(entity.getChat2Content().getChat2UserUpGrade(), clickListener));
                    }
                } else {
                    //主播升级提示
                    showAnchorUpgrade(contentView, entity);
                }
                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("upGradeHolder", e.getMessage());
        }
    }

    //主播升级提示
    private void showAnchorUpgrade(TextView contentView, MsgData entity) {
        // Appends the anchor-upgrade text into a view that showUpgrade has already cleared and
        // spaced. It does not set text, colour or cache itself. Its own isAnchorUpgrade check
        // means a call for a user upgrade appends nothing.
        try {
            Chat2UserUpGrade upGrade = entity.getChat2Content().getChat2UserUpGrade();
            Chat2User user = entity.getTo();

            if (upGrade.isAnchorUpgrade()) {
                //开头
                contentView.append("恭喜");
                contentView.append(user.getNickname());
                contentView.append("荣升");
                // The star key is "S" followed by the new level; for example level 40 looks up
                // "S40" and falls in the 31 to 45 band, which adds the upgrade link.
                int aLevel = Reflect2LevelAnchorUtils.levelMap.get("S" + upGrade.getNowLevel());
                appendResImage(contentView, aLevel, 20, true);

                // Levels up to 30 share one message across two bands and get no link; above 45 a
                // different message is shown, also with the link.
                if (upGrade.getNowLevel() <= 15) {
                    contentView.append("！艺坛新星正冉冉升起，好好加油，再接再励！");
                } else if (upGrade.getNowLevel() <= 30 && upGrade.getNowLevel() >= 16) {
                    contentView.append("！艺坛新星正冉冉升起，好好加油，再接再励！");
                } else if (upGrade.getNowLevel() <= 45 && upGrade.getNowLevel() >= 31) {
                    contentView.append("！新一代乐坛红人已经诞生，从此暗中有光，锦绣前程！");
                    //添加等级涨幅信息
                    contentView.append(IMSpannableUtils.buildUpgradeLinkSpan(entity.getChat2Content().getChat2UserUpGrade(), clickListener));
                } else {
                    contentView.append("！集万千宠爱于一身、聚百般羡艳为一体！");
                    //添加等级涨幅信息
                    contentView.append(IMSpannableUtils.buildUpgradeLinkSpan(entity.getChat2Content().getChat2UserUpGrade(), clickListener));
                }
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("AnchorUpGradeHolder", e.getMessage());
        }
    }

    //直接显示消息内容
    private void showPlainContent(TextView contentView, MsgData chatEntity) {
        // Used for types 21 and 24: sets the raw content with the default colour, with no spacer,
        // icons or caching.
        try {

            // 文本颜色
            contentView.setTextColor(Color.parseColor(textColor));
            contentView.setText(chatEntity.getContent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //蜜粉引导
    public void showMFanGuide(TextView contentView, MsgData chatEntity) {
        // Fixed fan-club guide: icon, localized text and a button image on white text. The entity
        // is not read.
        try {
            contentView.setText("");
            appendResImage(contentView, R.drawable.icon_mifan_guide, 20, true);
            contentView.setTextColor(Color.WHITE);
            contentView.append(context.getString(R.string.mifan_chat_guide));
            appendResImage(contentView, R.drawable.icon_mifan_guide_button, 20, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //打开更多消息引导
    private void showOpenMoreGuide(TextView contentView) {
        // Unlike the other guides this one has no try block, so an exception here propagates out
        // of convert. The text colour is set after the text, which only changes the view's colour,
        // not its content.
        contentView.setText("");
        contentView.setBackgroundResource(R.drawable.bg_guide_open_more_message);
        contentView.append(context.getString(R.string.chat_guide_open_more));
        contentView.setTextColor(Color.WHITE);
        appendResImage(contentView, R.drawable.icon_guide_open_more_button, 20, true);
    }

    //送礼加入蜜粉团
    private void showMFanGive(TextView contentView, MsgData chatEntity) {
        // Fan-club join line: crown, popularity badge, name, "送出", the gift image,
        // "x<n>，成功加入<team>蜜粉团". The numbers and team come from chat2MFans.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.WHITE);
            Chat2User user = chatEntity.getUser();

            Chat2MFans mFans = chatEntity.chat2Content.chat2MFans;

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //用户皇冠
                appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(user.getUserLevel()), 20, true);

                //人气等级
                if (!YValidateUtil.isEmpty(user.getRenqLevel()) && !"R0".equals(user.getRenqLevel())) {
                    // The popularity badge is drawn only for a non-empty level other than "R0",
                    // the same rule that appendLevelIcons uses.
                    appendResImage(contentView, Reflect2LevelPopularityUtils.levelMap.get(user.getRenqLevel()), 20, true);
                }

                //用户名
                contentView.append(user.getNickname());
                contentView.append("送出");

                appendImageUrl(contentView, mFans.imageUrl, 20, false);

                contentView.append("x");
                contentView.append(mFans.num + "，成功加入");
                contentView.append(mFans.teamName);
                contentView.append("蜜粉团");

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("mFanGiveHolder", e.getMessage());
        }
    }

    //获得勋章讯息
    private void showMedalLove(TextView contentView, MsgData chatEntity) {
        // Medal award line: "恭喜", level badges chosen by medal.type, the name, "获得", the medal
        // image, its validity text and "一枚". The user is the one in chat2Content, not the message
        // sender.
        try {
            Chat2User user = chatEntity.getChat2Content().getUserInfo();
            MedalLoveVo medal = chatEntity.getChat2Content().medalLoveVo;

            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //恭喜
                contentView.append("恭喜");

                //标头
                if (medal.type == 1) {
                    //用户皇冠
                    appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(user.getUserLevel()), 20, true);

                    //人气等级
                    if (!YValidateUtil.isEmpty(user.getRenqLevel()) && !"R0".equals(user.getRenqLevel())) {
                        appendResImage(contentView, Reflect2LevelPopularityUtils.levelMap.get(user.getRenqLevel()), 20, true);
                    }

                } else {
                    // Medal types other than 1 show the anchor star, but only when
                    // isShowAnchorLevelIcon is true and the level is not "S0"; otherwise no badge
                    // precedes the name.
                    String anchorLevel = user.getAnchorLevel();
                    if (user.isShowAnchorLevelIcon() && !"S0".equals(anchorLevel)) {
                        //主播星标
                        appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(user.getAnchorLevel()), 20, true);
                    }
                }

                //用户名
                contentView.append(user.getNickname());

                //获得
                contentView.append("获得");

                //勋章图像
                appendImageUrl(contentView, medal.imgUrl, 20, true);

                //有效期
                contentView.append(medal.validDate);

                //一枚
                contentView.append("一枚");

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            NSLogUtils.INSTANCE.e("medalLoveHolder", e.getMessage());
        }
    }

    //系统消息，公告类型使用下发的文字颜色
    private void showSystemMessage(TextView contentView, MsgData chatEntity) {
        // Used for types 10, 15, 27, 28 and 39: a spacer and the server text in the default
        // colour. Building or restoring from the cache happens first; only type 27 then replaces
        // the colour.
        try {
            // 默认的显示方案
            contentView.setTextColor(Color.parseColor(textColor));
            contentView.setText("");
            if (textCache.get(chatEntity.getMsgId()) == null) {
                appendSpacer(contentView);
                contentView.append(chatEntity.getContent());
                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            // On failure the method logs and returns, so the type-27 colour step below never runs
            // for that bind.
            NSLogUtils.INSTANCE.e(e.getMessage(), chatEntity.type, e.getMessage());
            return;
        }

        // All types other than 27 stop here and keep textColor.
        if (27 != chatEntity.getType()) return;

        try {
            // Applied on every bind, including cache hits, because the cache holds text, not
            // colour; an unparseable colour leaves textColor in place.
            contentView.setTextColor(Color.parseColor(chatEntity.chat2Content.chat2Announcement.color));
        } catch (Exception e) {
            //颜色无效时保留默认颜色
        }
    }

    //赠送座驾
    private void showGiveCar(TextView contentView, MsgData chatEntity) {
        // imgurl and carId keep their defaults of "" and 0 if chat2Content cannot be read, which
        // makes the lookup key "[[0]]".
        String imgurl = "";
        try {
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));
            int carId = 0;
            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                String toname = chatEntity.getTo().getNickname();
                String fromname = chatEntity.getUser().getNickname();

                // Read inside its own try so that a missing payload still produces "from 送给 to"
                // with the fallback image, instead of aborting the whole line.
                try {
                    imgurl = chatEntity.getChat2Content().giveCarImage;
                    carId = chatEntity.getChat2Content().giveCarId;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //前置占位
                appendSpacer(contentView);
                contentView.append(fromname);
                contentView.append("送给");
                contentView.append(toname);

                // Same "[[id]]" key format as the carport map; for example giveCarId 12 looks up
                // "[[12]]", and a miss shows the URL image through the car image getter.
                String carKey = "[[" + carId + "]]";
                if (Reflect2CarportUtils.carMap.containsKey(carKey)) {
                    appendCarImage(contentView, Reflect2CarportUtils.carMap.get(carKey), 25, true);
                } else {
                    appendCarImageUrl(contentView, imgurl, 25, false);
                }

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("giveCarHolder", e.getMessage());
        }
    }

    //已支付守护 (头标)
    private void showGuardPay(TextView contentView, MsgData chatEntity) {
        // Guard-purchase line in #ff7800: a full header in this room, a reduced one for other
        // rooms, then the buyer's nickname and the content.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#ff7800"));
            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                //是本房间?
                if (roomId.equals(chatEntity.getChat2Content().getGuardRoomId())) {
                    //本房间守护支付提示  基础模板
                    initBaseHolder(contentView, chatEntity, true, true);
                } else {
                    //其它房间守护支付提示 简化模板
                    initSimpleHolder(contentView, chatEntity, true);
                }
                contentView.append(chatEntity.getUser().nickname);
                contentView.append(chatEntity.getContent());
                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("guardPayHolder", e.getMessage());
        }
    }

    //转发喇叭
    private void showTransferHorn(TextView contentView, MsgData chatEntity) {
        // Forwarded horn: a spacer, the horn message, then a link span built from the horn's
        // uriMsg text that carries the whole ChatHorn for the listener.
        try {

            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                //转发消息体
                ChatHorn chatHorn = chatEntity.getChat2Content().getChatHorn();

                //前置占位
                appendSpacer(contentView);

                //提醒 信息
                contentView.append(chatHorn.msg);

                //指路
                contentView.append(IMSpannableUtils.buildHornLinkSpan(chatHorn.uriMsg, chatHorn, clickListener));

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("transferHolder", e.getMessage());
        }
    }

    //全站或者主播喇叭
    private void showHorn(TextView contentView, MsgData chatEntity) {
        // Horn line with two shapes. An automatic horn is shown as a room advert with a "速来围观>>"
        // link. A manual horn is shown as a site-wide shout with smiley conversion and an optional
        // "去围观" link.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                ChatHorn chatHorn = chatEntity.getChat2Content().getChatHorn();

                //前置占位
                appendSpacer(contentView);
                // Only the exact string "y" selects the automatic form; null or any other value
                // falls to the manual form.
                if ("y".equals(chatHorn.isAutomatic)) {

                    //用户名
                    contentView.append(IMSpannableUtils.buildHornNameSpan(chatEntity.getUser().getNickname()));

                    //喇叭内容
                    contentView.append(chatHorn.msg);

                    //前缀
                    contentView.append(chatHorn.nickname);
                    contentView.append("直播间");
                    //后缀
                    contentView.append(IMSpannableUtils.buildHornLinkSpan("速来围观>>", chatHorn, clickListener));
                } else {
                    // When the sender is the current user, the anchor star is shown unless the
                    // level is "S0"; for anyone else the user crown is shown.
                    if (currentUserId.equals(chatEntity.getUser().getUserId())) {
                        //主播信息显示
                        if (!"S0".equals(chatEntity.getUser().getAnchorLevel())) {
                            appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(chatEntity.getUser().getAnchorLevel()), 20, true);
                        }
                    } else {
                        //用户信息显示
                        appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(chatEntity.getUser().getUserLevel()), 20, true);
                    }

                    //用户名
                    contentView.append(IMSpannableUtils.buildHornNameSpan(chatEntity.getUser().getNickname()));
                    contentView.append(" 全站喊话:");

                    //表情 显示
                    appendHtml(contentView, Reflect2SmileHtmlUtils.getSmiledText(chatHorn.msg), 20, true);

                    contentView.append("");
                    //有房间号才有后缀
                    if (!YValidateUtil.isEmpty(chatHorn.roomId)) {
                        contentView.append(IMSpannableUtils.buildHornLinkSpan("去围观", chatHorn, clickListener));
                    }
                }
                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("hornHolder", e.getMessage());
        }
    }

    //发红包
    private void showRedPacket(TextView contentView, MsgData chatEntity) {
        // Red-packet line: the header template, the speaker label, a localized sentence, a line
        // break, then a packet image at height 40, so the image sits on its own line below the
        // text.
        try {
            Chat2User user = chatEntity.getUser();

            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                //用户或主播的基类模板
                initBaseHolder(contentView, chatEntity, false, true);

                //发红包的人
                String userStr;
                // A team red packet, marked by a non-empty team id, uses "<team name>团长说：".
                // Otherwise the sender's nickname with "说：" is used, unless the packet is from
                // someone else and isShowSpecialEffect is true, in which case a localized name
                // replaces it.
                if (chatEntity.getChat2Content() != null
                        && !YValidateUtil.isEmpty(chatEntity.getChat2Content().callTogetherRedPackageTeamId)) {
                    userStr = chatEntity.getChat2Content().callTogetherRedPackageTeamName + "团长说：";
                } else {
                    if (user.getUserId().equals(MelritiaApplication.getInstance().getUid())) {
                        userStr = user.getNickname() + "说：";
                    } else {
                        userStr = user.getNickname() + "说：";

                        if (chatEntity.getChat2Content().isShowSpecialEffect()) {
                            userStr = context.getString(R.string.newYear_redPackets_name);
                        }

                    }
                }
                contentView.append(userStr);
                contentView.append(context.getString(R.string.chat_2redPackets));
                contentView.append("\n");

                //红包图像
                appendResImage(contentView, R.drawable.im_red_packets, 40, true);

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("redPacketsHolder", e.getMessage());
        }
    }

    //分享讯息
    private void showShare(TextView contentView, MsgData chatEntity) {
        try {
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //分享语
                contentView.append(chatEntity.content);

                //分享图标
                appendResImage(contentView, R.drawable.dialog_act_anchor_share, 20, true);

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("shareHolder", e.getMessage());
        }
    }

    //公聊
    private void showText(TextView contentView, MsgData chatEntity) {
        // Public chat line. The background priority is noble icon, then fan badge, then the
        // default rounded background. The header is built by hand for msgType 1 and by
        // initBaseHolder otherwise, followed by the speaker label and the content with smileys
        // converted to HTML images.
        try {
            Chat2User user = chatEntity.getUser();


            contentView.setText("");
            contentView.setTextColor(Color.WHITE);
            // 头标背景
            if (YValidateUtil.isEmpty(user.nobleIcon)) {
                if (user.chat2MFans != null) {
                    //粉丝背景
                    contentView.setBackgroundResource(R.drawable.bg_mifan_chat);
                } else {
                    contentView.setBackgroundResource(R.drawable.chat_item_bg_r5);
                }
            } else {
                //贵族背景
                contentView.setBackgroundResource(R.drawable.noble_bg);
            }

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                // msgType 1 builds a shorter header: spacer, official and role badges, and either
                // the anchor star (when shown and not "S0") or the user crown, without noble,
                // medal, fan or decoration icons.
                if (chatEntity.getMsgType() == 1) {

                    //前置占位
                    appendSpacer(contentView);

                    //官方消息
                    appendOfficialIcon(contentView, user);

                    //角色信息
                    String userTypeStr = String.valueOf(user.getUserType());
                    int identity = user.getIdentity();

                    // userType 1 or identity 1 marks an anchor, the same rule as in
                    // showMultipleAct and appendLevelIcons.
                    boolean isAnchor = "1".equals(userTypeStr) || identity == 1;
                    String userLevelStr = user.getUserLevel();
                    String anchorLevelStr = user.getAnchorLevel();
                    if (isAnchor) {
                        if (user.isShowAnchorLevelIcon()) {
                            if (!"S0".equals(anchorLevelStr))
                                //主播星标
                                appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(anchorLevelStr), 20, true);
                        }
                    } else {
                        //用户皇冠
                        appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(userLevelStr), 20, true);
                    }

                } else {
                    //基础信息
                    initBaseHolder(contentView, chatEntity, false, true);
                }

                String userIdStr = user.getUserId();

                String showName = "";
                // The speaker label depends on who sent the line and on msgType. From the app user
                // it is "我说：" for msgType 1 and "<nickname>说：" otherwise. From someone else it is
                // "<nickname>对我说：" for msgType 1 and "<nickname>说：" otherwise.
                if (userIdStr.equals(MelritiaApplication.getInstance().getUid())) {
                    if (chatEntity.getMsgType() == 1) {
                        //是自己说
                        showName = "我说：";
                    } else {
                        //正常说
                        showName = user.getNickname() + "说：";
                    }
                    contentView.append(IMSpannableUtils.buildSpeakerSpan(showName, true));
                } else {
                    //对方说
                    if (chatEntity.getMsgType() == 1) {
                        showName = user.getNickname() + "对我说：";
                    } else {
                        showName = user.getNickname() + "说：";
                    }
                    // In this branch the sender is not the app user, so the comparison yields
                    // false and the span is built with false.
                    contentView.append(IMSpannableUtils.buildSpeakerSpan(showName, MelritiaApplication.getInstance().getUid().equals(user.getUserId())));

                }
                //文本拼接
                appendHtml(contentView, Reflect2SmileHtmlUtils.getSmiledText(chatEntity.getContent()), 20, true);
                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("textHolder", e.getMessage());
        }
    }

    //活动奖励
    private void showActReward(TextView contentView, MsgData entity) {

        // Activity reward line: "恭喜", crown, popularity badge, decorations, the name, "获得", then
        // each reward's image and count. The user comes from chat2Content.
        try {
            Chat2User user = entity.getChat2Content().getUserInfo();
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(entity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                //恭喜
                contentView.append("恭喜");
                //用户皇冠
                appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(user.getUserLevel()), 20, true);
                //人气等级
                if (!YValidateUtil.isEmpty(user.getRenqLevel()) && !"R0".equals(user.getRenqLevel())) {
                    appendResImage(contentView, Reflect2LevelPopularityUtils.levelMap.get(user.getRenqLevel()), 20, true);
                }

                //装饰
                appendDecorateIcons(contentView, user.getUserDecorateList());

                //名称
                contentView.append(user.getNickname());

                //获得
                contentView.append("获得");

                //循环展示
                int size = entity.getChat2Content().operateActInfos.size();
                // Rewards are separated by "、" and the last is followed by "。"; for example two
                // rewards read "<img>3个、<img>1个。". An empty list ends the line at "获得".
                for (int i = 0; i < size; i++) {
                    //图像
                    appendImageUrl(contentView, entity.getChat2Content().operateActInfos.get(i).imgUrl, 20, false);
                    //数量
                    contentView.append(entity.getChat2Content().operateActInfos.get(i).number + "个");

                    if (i == size - 1) {
                        contentView.append("。");
                    } else {
                        contentView.append("、");
                    }
                }
                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //送礼后内容设置
    private void showGift(TextView contentView, MsgData chatEntity) {
        // Gift line in #fff600: the header with guard icons, the sender span, "送出", the gift name
        // if present, an image, then "X" and the count.
        try {
            Chat2User user = chatEntity.getUser();
            Gift gift = chatEntity.getChat2Content().getGift();

            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#fff600"));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                //用户或主播的基类模板
                initBaseHolder(contentView, chatEntity, true, true);

                contentView.append(IMSpannableUtils.buildSenderSpan(user.getNickname()));

                //送礼后内容设置
                contentView.append("送出");
                if (!YValidateUtil.isEmpty(gift.getName())) {
                    contentView.append(gift.getName());
                }
                //礼物图像
                if (YValidateUtil.isEmpty(gift.getGiftId())) {
                    // Only a gift with neither an id nor an image falls back to the bundled
                    // free-gift icon; in every other case the gift's image URL is used, even if it
                    // is empty while an id exists.
                    if (YValidateUtil.isEmpty(gift.getImage())) {
                        appendResImage(contentView, R.drawable.free_gift_small, 20, true);
                    } else {
                        appendImageUrl(contentView, gift.getImage(), 20, false);
                    }
                } else {
                    appendImageUrl(contentView, gift.getImage(), 20, false);

                }
                contentView.append("X");
                contentView.append(String.valueOf(gift.getNum()));

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("giftHolder", e.getMessage());
        }
    }

    //停车场
    private void showCarport(TextView contentView, MsgData chatEntity) {
        // Parking line. Type 1 announces that the sender parked in this room, using roomName; any
        // other type reports the earnings of the target user's car. Both forms use the "[[id]]"
        // car lookup.
        try {

            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);

                CarPark carPark = chatEntity.getChat2Content().getCarPark();

                String carKey = "[[" + carPark.getCarId() + "]]";

                // Type 1 is the parking form; for example parkTime 30 and golds 120 in the other
                // form read "已经停靠了30分钟，获得收益：120金币".
                if (1 == carPark.type) {
                    //停车
                    String nickname = chatEntity.getUser().getNickname();
                    contentView.append(nickname);
                    contentView.append("土豪已经把他心爱的座驾");
                    if (Reflect2CarportUtils.carMap.containsKey(carKey)) {
                        appendCarImage(contentView, Reflect2CarportUtils.carMap.get(carKey), 25, true);
                    } else {
                        appendCarImageUrl(contentView, carPark.getCarImage(), 25, false);
                    }
                    contentView.append(String.format("停靠在%1$s的房间里", roomName));
                } else {
                    //有时间结算
                    String nickname = chatEntity.getTo().getNickname();
                    contentView.append(nickname);
                    contentView.append("土豪的座驾");
                    if (Reflect2CarportUtils.carMap.containsKey(carKey)) {
                        appendCarImage(contentView, Reflect2CarportUtils.carMap.get(carKey), 25, true);
                    } else {
                        appendCarImageUrl(contentView, carPark.getCarImage(), 25, false);
                    }
                    contentView.append(String.format("已经停靠了%1$s分钟，获得收益：%2$s金币", carPark.parkTime, carPark.golds));
                }

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("carportHolder", e.getMessage());
        }
    }

    //幸运礼物
    private void showLuckyGift(TextView contentView, MsgData entity) {
        // Lucky-gift win, with three tiers checked in order: grand prize by value type, big win by
        // multiple, otherwise an ordinary win. All three end with the gold amount.
        try {
            Chat2LuckyGift luckyGift = entity.getChat2Content().getChat2LuckyGift();
            contentView.setText("");
            contentView.setTextColor(Color.parseColor(textColor));
            if (textCache.get(entity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);
                // prizeValType 1 is checked first, so a grand prize with multiple 80 still uses
                // the grand-prize text. A multiple of 50 or more without that type gets the "鸿运当头"
                // form naming the anchor.
                if (1 == luckyGift.getPrizeValType()) {
                    contentView.append("天之骄子");
                    contentView.append(luckyGift.getUserName());
                    contentView.append("获得最终大奖，高达");
                    contentView.append(luckyGift.getPrizeGold() + "金币，普天同庆！");

                } else if (50 <= luckyGift.getPrizeMultiple()) {
                    contentView.append("鸿运当头");
                    contentView.append(luckyGift.getUserName());
                    contentView.append("赠送");
                    contentView.append(luckyGift.getAnchorUserName());
                    contentView.append("主播");
                    appendImageUrl(contentView, luckyGift.getGiftImage(), 25, false);
                    contentView.append("X" + luckyGift.getGiftNum());
                    contentView.append("，斩获");
                    contentView.append(luckyGift.getPrizeGold() + "金币，大家速来膜拜！");

                } else {
                    contentView.append(luckyGift.getUserName());
                    contentView.append("赠送");
                    appendImageUrl(contentView, luckyGift.getGiftImage(), 25, false);
                    contentView.append("X" + luckyGift.getGiftNum());
                    contentView.append("喜获");
                    contentView.append(luckyGift.getPrizeGold() + "金币，运气爆棚！");
                }

                // 缓存文本显示结果
                textCache.put(entity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(entity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("luckyHolder", e.getMessage());
        }
    }

    //用户之间送礼
    private void showBetweenGift(TextView contentView, MsgData chatEntity) {
        // Gift between users: the header and sender span are built for getTo(), then "送给", the
        // receiver's name from the payload, the gift name, its image and "X<n>".
        try {
            Chat2User toUser = chatEntity.getTo();
            Chat2BetweenUserGiveGift giveGift = chatEntity.getChat2Content().chat2BetweenUserGiveGift;

            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#fff600"));

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                //以送礼人作为头部模板的用户
                chatEntity.user = toUser;
                //用户或主播的基类模板
                initBaseHolder(contentView, chatEntity, true, true);

                // chatEntity.user was replaced with the getTo() user just above, so the header is
                // built for that user. The replacement stays on the list item, so any later code
                // reading getUser() on this message sees that user.
                contentView.append(IMSpannableUtils.buildSenderSpan(toUser.getNickname()));
                contentView.append("送给");
                contentView.append(giveGift.getUserName());
                contentView.append(giveGift.getGiftName());

                appendImageUrl(contentView, giveGift.getGiftImage(), 20, false);
                contentView.append("X" + giveGift.getNum());

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("betweenUserGiveGiftHolder", e.getMessage());
        }
    }

    //登出
    private void showLogout(TextView contentView, MsgData chatEntity) {
        // Logout marker: the background drawable carries the visual, and the text is a single tab
        // so that the row still has content to measure.
        try {
            contentView.setText("");
            contentView.setTextColor(Color.WHITE);
            contentView.setBackgroundResource(R.drawable.icon_logout);
            if (textCache.get(chatEntity.getMsgId()) == null) {
                contentView.setText("\t");//占位字符
                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("logoutHolder", e.getMessage());
        }
    }

    /**
     * Empties every cached line so that the next binds rebuild text from current state. Needed
     * after changing room or viewer details, which cached lines captured at build time.
     */
    public void clearCache() {
        this.textCache.clear();
    }

    /**
     * 模拟欢迎语
     */
    private void showWelcomeSimulate(TextView contentView, MsgData chatEntity) {

        // Fixed localized welcome with the default colour; no spacer and no caching.
        contentView.setTextColor(Color.parseColor(textColor));

        contentView.setText(context.getString(R.string.chat_lv_item_welcome2Simulate));
    }

    //进入房间
    private void showJoinPauper(TextView contentView, MsgData chatEntity) {
        // Plain room-entry line on its own background: "蜜粉" or "欢迎", icons, name, how the user
        // arrived, then the localized join text.
        try {
            Chat2User user = chatEntity.getUser();

            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#FF8660"));
            contentView.setBackgroundResource(R.drawable.pauper_join_room_item_bg);

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {
                //前置占位
                appendSpacer(contentView);
                //是否是粉丝
                if (user.chat2MFans != null) {
                    // Fan members are greeted with "蜜粉" instead of "欢迎", keyed only on chat2MFans
                    // being non-null.
                    contentView.append("蜜粉");
                } else {
                    contentView.append("欢迎");
                }

                //不是自己
                if (!currentUserId.equals(user.getUserId())) {
                    //靓号信息显示
                    appendGoodCodeIcon(contentView, user);
                }
                //官方消息
                appendOfficialIcon(contentView, user);

                //角色等级信息
                appendLevelIcons(contentView, user);

                // 团队勋章
                appendTeamMedal(contentView, user);

                //用户名
                contentView.append(user.getNickname());
                //进入途径
                if (!user.getUserId().contains("pesudo")) {
                    // The entry-route text is skipped for user ids containing "pesudo"; for others
                    // the origin maps through getJoinWayText, and an unknown origin adds nothing.
                    contentView.append(getJoinWayText(chatEntity.getOrigin()));
                }
                contentView.append(context.getString(R.string.chat_lv_item_joinRoom_pauper));

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("joinHolder2Pauper", e.getMessage());
        }
    }

    //带座驾进入房间
    private void showJoinToff(TextView contentView, MsgData chatEntity) {
        // Entry line for a user with a car: same header and wording rules as showJoinPauper, with
        // a different background, a different join string, and the car image appended at height
        // 45.
        try {
            Chat2User user = chatEntity.getUser();

            contentView.setText("");
            contentView.setTextColor(Color.parseColor("#FF8660"));
            contentView.setBackgroundResource(R.drawable.join_room_item_bg_r5);

            // 未缓存时重新拼接
            if (textCache.get(chatEntity.getMsgId()) == null) {

                //前置占位
                appendSpacer(contentView);
                if (user.chat2MFans != null) {
                    contentView.append("蜜粉");
                } else {
                    contentView.append("欢迎");
                }
                //不是自己
                if (!currentUserId.equals(user.getUserId())) {
                    //靓号信息显示
                    appendGoodCodeIcon(contentView, user);
                }
                //官方消息
                appendOfficialIcon(contentView, user);

                //角色等级信息
                appendLevelIcons(contentView, user);

                // 团队勋章
                appendTeamMedal(contentView, user);

                //用户名
                contentView.append(user.getNickname());
                //进入途径
                if (!user.getUserId().contains("pesudo")) {
                    contentView.append(getJoinWayText(chatEntity.getOrigin()));
                }
                contentView.append(context.getResources().getString(R.string.chat_lv_item_joinRoom_toff));
                //座驾信息显示
                String carKey = "[[" + user.getCarId() + "]]";
                if (Reflect2CarportUtils.carMap.containsKey(carKey)) {
                    // The car image uses the same "[[id]]" lookup with a local-resource hit or a
                    // URL fallback, drawn larger here than in the other car lines.
                    appendCarImage(contentView, Reflect2CarportUtils.carMap.get(carKey), 45, true);
                } else {
                    appendCarImageUrl(contentView, user.getCarImage(), 45, false);
                }

                // 缓存文本显示结果
                textCache.put(chatEntity.getMsgId(), contentView.getText());
            } else {
                contentView.setText(textCache.get(chatEntity.getMsgId()));
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("joinHolder2Toff", e.getMessage());
        }
    }

    /**
     * 私有方法 区块
     */

    //创建头部模块
    private void initBaseHolder(TextView contentView, MsgData entity, boolean showGuard, boolean showMedal) {
        // Common header appended before most user lines, in a fixed order: spacer, noble,
        // good-code, official and role badges, role levels, team medal, fan badge, then guard
        // medals, fan level and decorations. A null user appends nothing.
        try {
            Chat2User user = entity.getUser();
            if (user == null) {
                return;
            }
            boolean hasSelf = user.getUserId().equals(MelritiaApplication.getInstance().getUid());

            // userSelf compares with currentUserId from setCurrentUserInfo, not the application
            // uid; it hides the good-code icon and the whole guard, fan-level and decoration
            // group.
            boolean userSelf = currentUserId.equals(user.getUserId());
            List<Chat2Guard> guardlist = user.getGuardList(); //守护信息
            List<UserDecorate> decoratelist = user.getUserDecorateList(); //用户装饰信息

            //填充
            if (showMedal) {
                appendSpacer(contentView);
            }
            //贵族标
            appendNobleIcon(contentView, user);

            //靓号图像
            if (!userSelf) {
                appendGoodCodeIcon(contentView, user);
            }

            //官方标
            appendOfficialIcon(contentView, user);

            //角色标
            appendLevelIcons(contentView, user);

            // 团队勋章
            appendTeamMedal(contentView, user);

            //粉丝标
            appendMFansIcon(contentView, user);


            //非本人
            if (!userSelf) {

                // showGuard gates the last group, so callers passing false, such as red packets,
                // never show guard medals even for other users.
                if (showGuard) {
                    //守护勋章
                    appendGuardMedals(contentView, guardlist);

                    //粉丝等级标
                    appendFansLevelIcon(contentView, user);

                    //用户装饰
                    appendDecorateIcons(contentView, decoratelist);
                }
            }

        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("initBaseHolder", e.getMessage());
        }
    }

    //精简版头部模块
    private void initSimpleHolder(TextView contentView, MsgData entity, boolean showMedal) {
        // Reduced header for lines about other rooms: spacer, good-code badge, role levels, team
        // medal, fan badge and decorations, without noble, official, guard or fan-level icons.
        try {
            Chat2User user = entity.getUser();
            if (user == null) {
                return;
            }
            boolean hasSelf = user.getUserId().equals(MelritiaApplication.getInstance().getUid());


            boolean userSelf = currentUserId.equals(user.getUserId());
            List<UserDecorate> decoratelist = user.getUserDecorateList(); //用户装饰信息

            //填充
            if (showMedal) {
                appendSpacer(contentView);
            }
            //靓号图像
            if (!userSelf) {
                appendGoodCodeIcon(contentView, user);
            }

            //角色标
            appendLevelIcons(contentView, user);

            // 团队勋章
            appendTeamMedal(contentView, user);

            //粉丝标
            appendMFansIcon(contentView, user);

            //用户装饰
            if (!userSelf) {
                appendDecorateIcons(contentView, decoratelist);
            }

        } catch (Exception e) {
            NSLogUtils.INSTANCE.e("initBaseHolder2", e.getMessage());
        }
    }

    //粉丝标
    private void appendMFansIcon(TextView contentView, Chat2User user) {
        // Fan badge: imageBaseUrl as the src, Utils.getRes of the fan level as the resource, and
        // "mFan" plus the level as the key, at 17 dp through the fan image getter. A null
        // chat2MFans adds nothing.
        try {
            if (user.chat2MFans != null) {
                appendMFansImage(contentView, imageBaseUrl, Utils.getRes(user.chat2MFans.level), "mFan" + user.chat2MFans.level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //粉丝等级标
    private void appendFansLevelIcon(TextView contentView, Chat2User user) {
        // The fan-level icon is an image URL drawn only when non-empty.
        if (!YValidateUtil.isEmpty(user.getFansLevelIcon())) {
            appendImageUrl(contentView, user.getFansLevelIcon(), 20, false);
        }
    }

    //靓号
    private void appendGoodCodeIcon(TextView contentView, Chat2User user) {
        // The good-code icon is an image URL drawn only when non-empty; callers skip it for the
        // current user.
        if (!YValidateUtil.isEmpty(user.getGoodCodeIconUrl())) {
            appendImageUrl(contentView, user.getGoodCodeIconUrl(), 20, false);
        }
    }

    //角色等级信息拼接处理
    private void appendLevelIcons(TextView contentView, Chat2User user) {
        // Role badges. User ids containing "pesudo" get the "yk0" crown. Anchors get their crown
        // (except for the current user or a "yk0" level) and their star (when shown and not "S0").
        // Everyone else gets the user crown and, when non-empty and not "R0", the popularity
        // badge.
        try {
            String userType = String.valueOf(user.getUserType());
            int identity = user.getIdentity();
            boolean userSelf = currentUserId.equals(user.getUserId());
            boolean fromAnchor = "1".equals(userType) || identity == 1;
            // The id check comes before the anchor check, so a "pesudo" id shows only the "yk0"
            // crown whatever its userType.
            if (user.getUserId().contains("pesudo")) {
                //游客信息
                appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get("yk0"), 20, true);
            } else {
                //用户信息
                String userLevel = user.getUserLevel();
                String anchorLevel = user.getAnchorLevel();
                String renqLevel = user.getRenqLevel();

                if (fromAnchor) {
                    //用户是主播
                    if (!userSelf && !"yk0".equals(userLevel)) {
                        //用户皇冠
                        appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(userLevel), 20, true);
                    }
                    if (user.isShowAnchorLevelIcon() && !"S0".equals(anchorLevel)) {
                        //主播星标
                        appendResImage(contentView, Reflect2LevelAnchorUtils.levelMap.get(anchorLevel), 20, true);
                    }
                } else {
                    //用户头标
                    appendResImage(contentView, Reflect2LevelUserUtils.levelMap.get(userLevel), 20, true);
                    if (!YValidateUtil.isEmpty(renqLevel) && !"R0".equals(renqLevel)) {
                        //人气等级
                        appendResImage(contentView, Reflect2LevelPopularityUtils.levelMap.get(renqLevel), 20, true);
                    }
                }
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }

    //官方及身份标志
    private void appendOfficialIcon(TextView contentView, Chat2User user) {
        // Adds the official icon when isIfOfficialUser is true. It then adds one role icon: anchor
        // for userType 1, manager for 3 or 5, nothing for other types.
        try {
            boolean userSelf = user.getUserId().equals(MelritiaApplication.getInstance().getUid());
            String userType = String.valueOf(user.getUserType());
            //官方消息
            if (user.isIfOfficialUser()) {
                appendResImage(contentView, R.drawable.ic_official, 20, true);
            }
            if (userType.equals("1")) {
                appendResImage(contentView, R.drawable.ic_usertype_anchorinfo, 20, true);
            } else if (userType.equals("3") || userType.equals("5")) {
                appendResImage(contentView, R.drawable.ic_usertype_manage, 20, true);
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }

    /**
     * Appends a guard medal for every guard entry whose room id matches the current room: level 2
     * gives the second medal and any other level the first. Two matching entries append two
     * medals.
     */
    private void appendGuardMedals(TextView contentView, List<Chat2Guard> guardlist) {
        if (guardlist != null) {
            try {
                for (int i = 0; i < guardlist.size(); i++) {
                    if (roomId.equals(guardlist.get(i).getRoomId())) {
                        if (2 == guardlist.get(i).getLevel()) {
                            //守护2
                            appendGuardImage(contentView, imageBaseUrl, R.drawable.ic_guard_medal_2, "medal2");
                        } else {
                            //守护1
                            appendGuardImage(contentView, imageBaseUrl, R.drawable.ic_guard_medal_1, "medal1");
                        }
                    }
                }
            } catch (Exception e) {
                NSLogUtils.INSTANCE.e(e.getMessage());
            }
        }
    }

    /**
     * The noble icon is drawn from its URL only when non-empty; the same field also selects the
     * noble background in showText and showUnLoginChatMe.
     */
    private void appendNobleIcon(TextView contentView, Chat2User user) {
        if (!YValidateUtil.isEmpty(user.nobleIcon)) {
            appendImageUrl(contentView, user.nobleIcon, 20, false);
        }
    }

    /**
     * Team medal: nothing when the medal is absent or teamFlag is 0. teamFlag 3 uses the commander
     * decoration and any other flag the member one, drawn at 36 dp with the team name, the colour
     * and a default resource passed to the image getter.
     */
    private void appendTeamMedal(TextView contentView, Chat2User user) {
        try {
            TeamMedalVo medalVo = user.teamMedalVo;
            if (medalVo == null || medalVo.getTeamFlag() == 0) {
                return;
            }
            appendTeamImage(contentView, medalVo.getTeamFlag() == 3 ? medalVo.getCommanderDec() : medalVo.getMemberDec(),
                    R.drawable.default_team_medal, medalVo.getName(), medalVo.getColor());
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }

    /**
     * Decorations are drawn from their image URLs at height 19, one after another in list order; a
     * null list adds nothing.
     */
    private void appendDecorateIcons(TextView contentView, List<UserDecorate> decoratelist) {
        if (decoratelist != null) {
            //用户装饰信息
            for (int i = 0; i < decoratelist.size(); i++) {
                appendImageUrl(contentView, decoratelist.get(i).imgUrl, 19, false);
            }
        }
    }

    //图片之后追加的默认占位图
    private void appendDefaultImage(TextView contentView) {
        // Appended after every image: a transparent resource at height 1 with fillParent true, so
        // consecutive images are always separated by a placeholder span.
        try {
            contentView.append(YHtml.fromHtml("<img src=\"" + R.drawable.transparent_bg + "\">", new HtmlImageGetter(context, contentView, 1, true), null));
        } catch (Exception e) {
            e.printStackTrace();
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }

    /**
     * Parses a whole HTML fragment, used for smiley-converted text, so its img tags go through the
     * standard image getter at the given height.
     */
    private void appendHtml(TextView contentView, String htmlcontent, int tvHeight, boolean fillParent) {
        contentView.append(YHtml.fromHtml(htmlcontent, new HtmlImageGetter(context, contentView, tvHeight, fillParent), null));
        appendDefaultImage(contentView);
    }

    /**
     * Wraps a URL in a single img tag. The URL is inserted verbatim between quotes, so a URL
     * containing a double quote would change the tag.
     */
    private void appendImageUrl(TextView contentView, String imgurl, int tvHeight, boolean fillParent) {
        contentView.append(YHtml.fromHtml("<img src=\"" + imgurl + "\">", new HtmlImageGetter(context, contentView, tvHeight, fillParent), null));
        appendDefaultImage(contentView);
    }

    /**
     * Writes the resource id into src as its decimal number, so the image getter receives a
     * numeric string rather than a URL.
     */
    private void appendResImage(TextView contentView, int resid, int tvHeight, boolean fillParent) {
        contentView.append(YHtml.fromHtml("<img src=\"" + resid + "\">", new HtmlImageGetter(context, contentView, tvHeight, fillParent), null));
        appendDefaultImage(contentView);
    }

    /**
     * Same as appendResImage but with the car image getter, used for bundled car drawables found
     * in carMap.
     */
    private void appendCarImage(TextView contentView, int resid, int tvHeight, boolean fillParent) {
        contentView.append(YHtml.fromHtml("<img src=\"" + resid + "\">", new HtmlImageGetter2Car(context, contentView, tvHeight, fillParent), null));
        appendDefaultImage(contentView);
    }

    private void appendCarImageUrl(TextView contentView, String imgurl, int tvHeight, boolean fillParent) {
        contentView.append(YHtml.fromHtml("<img src=\"" + imgurl + "\">", new HtmlImageGetter2Car(context, contentView, tvHeight, fillParent), null));
        appendDefaultImage(contentView);
    }

    /**
     * Team medal image: URL src plus a fallback resource, a key and a tint, drawn at 36 dp
     * converted to pixels for this context.
     */
    private void appendTeamImage(TextView contentView, String imageUrl, int resId, String key, String tint) {
        contentView.append(YHtml.fromHtml("<img src=\"" + imageUrl + "\">", new HtmlImageGetterSrcATop2Text(context, contentView, YUnitUtil.dp2px(context, 36.0F), resId, key, tint), null));
        appendDefaultImage(contentView);
    }

    /**
     * Guard medal image at 17 dp, with imageBaseUrl as the src and the medal drawable and key
     * passed to the getter.
     */
    private void appendGuardImage(TextView contentView, String imageUrl, int resId, String key) {
        contentView.append(YHtml.fromHtml("<img src=\"" + imageUrl + "\">", new HtmlImageGetter2SrcATop(context, contentView, YUnitUtil.dp2px(context, 17.0F), resId, key), null));
        appendDefaultImage(contentView);
    }

    /**
     * Fan badge image at 17 dp, built the same way as guard medals but with the fan-specific image
     * getter.
     */
    private void appendMFansImage(TextView contentView, String imageUrl, int resId, String key) {
        contentView.append(YHtml.fromHtml("<img src=\"" + imageUrl + "\">", new HtmlImageGetter2SrcMFans(context, contentView, YUnitUtil.dp2px(context, 17.0F), resId, key), null));
        appendDefaultImage(contentView);
    }


    /**
     * 填补空白
     */
    private void appendSpacer(TextView contentView) {
        // Leading spacer built by IMSpannableUtils from the single character "i"; most renderers
        // start with it so that their lines share one indent.
        contentView.append(IMSpannableUtils.buildSpacerSpan("i"));
    }


    /**
     * 设置房间相关信息
     */
    public void setCurrentUserInfo(String currentUserId, String roomName, String roomId, String imageBaseUrl) {
        // Must run before the first bind: currentUserId, roomId and imageBaseUrl are read while
        // lines are built. Lines already in textCache keep the old values until clearCache is
        // called.
        this.currentUserId = currentUserId;
        this.roomName = roomName;
        this.roomId = roomId;
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Maps the entry origin to the phrase shown before the join text. Origins 1 to 15 each have a
     * phrase, and any other value returns an empty string, so the line reads straight on to the
     * join text.
     */
    private String getJoinWayText(int origin) {
        switch (origin) {
            case 1:
                return "通过「关注」";
            case 2:
                return "通过「亮点」";
            case 3:
                return "「穿越」";
            case 4:
                return "通过「搭讪」";
            case 5:
                return "通过「大厅」";
            case 6:
                return "通过「热播」";
            case 7:
                return "通过「推荐」";
            case 8:
                return "通过「竖屏」";
            case 9:
                return "通过「新秀」";
            case 10:
                return "通过「附近」";
            case 11:
                return "通过「好声音」";
            case 12:
                return "通过「跳舞」";
            case 13:
                return "通过「娱乐」";
            case 14:
                return "「悄悄」";
            case 15:
                return "通过「上下滑」";
            default:
                return "";
        }
    }

}
