/*
 * Holds the app's shared values as static fields: broadcast action names, gift IDs, keys named
 * INTENT_KEY, other string keys, and groups of integer codes. The integer groups are marked by
 * prefix and cover recharge sources, menu entries, rank types, login types, feature switches,
 * price items, message types and statistics events. Every field except LIVETVACTIVITY_PATH is a
 * literal or constant expression, so javac copies its value into each class that reads it, and
 * changing one means recompiling those readers. LIVETVACTIVITY_PATH is read at run time instead,
 * and its first read initializes this class, which consults LiveStartActionHelper.
 */
package com.cn.melritia.entity;

import com.cn.melritia.helper.LiveStartActionHelper;

/**
 * Only static fields live here, so instances carry no state.
 */
public class Constants {
    /**
     * Chosen once, when Constants is initialized; later changes to LiveStartActionHelper.hasLiveActivity do not
     * change it. Each branch is a fully qualified class name, so renaming or moving either class
     * needs this string updated too.
     */
    public static final String LIVETVACTIVITY_PATH = LiveStartActionHelper.hasLiveActivity
            ? "com.cn.melritia.activity.live.LiveActivity" : "com.cn.melritia.activity.room.LiveTvActivity";
    /**
     * Broadcast names from here through ACTION_SYS_AUTO_LOGIN_CHANGE_INFO share the
     * com.cn.melritia.broadcast prefix. Each succeed or fail name is its request name plus a
     * suffix, for example ACTION_GET_USER_INFO followed by ".succeed"; the full text is the
     * identifier, so sender and receiver should both use the constant.
     */
    public static final String ACTION_SHIELD_USER_GET = "com.cn.melritia.broadcast.get.shield.user";
    public static final String ACTION_GET_USER_INFO = "com.cn.melritia.broadcast.get.user.info";
    public static final String ACTION_GET_USER_INFO_SUCCEED = "com.cn.melritia.broadcast.get.user.info.succeed";
    public static final String ACTION_GET_USER_INFO_FAIL = "com.cn.melritia.broadcast.get.user.info.fail";
    public static final String ACTION_SHIELD_USER_SUCCEED = "com.cn.melritia.broadcast.get.shield.user.succeed";
    public static final String ACTION_SHIELD_USER_FAIL = "com.cn.melritia.broadcast.get.shield.user.fail";
    public static final String ACTION_SYS_AUTO_LOGIN_CHANGE_INFO = "com.cn.melritia.broadcast.sys.auto.change.info";
    /**
     * Gift IDs are strings, not ints, so compare them with equals; an ID parsed from a response is
     * a separate String object, and == against the constant would be false even when the text
     * matches.
     */
    public static final String SPECIAL_EFFECTS_GIFT_ID = "1000003";//特效礼物ID
    public static final String OPEN_GUARD_SILVER_GIFT_ID = "1000002";//白银守护
    public static final String OPEN_GUARD_GOLD_GIFT_ID = "1000001";//黄金守护
    /**
     * redPackets_id and MT_MATURE_GIFT_ID hold the same text "1000000", so any ID equal to one is
     * equal to the other and checks against either match the same gift.
     */
    public static final String redPackets_id = "1000000";//红包
    public static final String MT_MATURE_GIFT_ID = "1000000";//包成熟礼物ID
    /**
     * These action names do not share the com.cn.melritia.broadcast prefix. SHARE_WX_SUCCEED
     * begins with com.cn.share, ACTION_UPDATE_CHECKIN begins with com.cn.show, and
     * ACTION_SUBMIT_REQUEST_FAIL_INFO has no package-style prefix at all.
     */
    public static final String ACTION_LOGIN_STATE_CHANGE = "com.cn.melritia.broadcast.login.state.change";
    public static final String SHARE_WX_SUCCEED = "com.cn.share.wx.succeed";
    public static final String ACTION_UPDATE_CHECKIN = "com.cn.show.update.checkin.succeed";
    public static final String ACTION_SUBMIT_STATISTICS = "com.cn.melritia.broadcast.submit.statistics";
    public static final String ACTION_SUBMIT_REQUEST_FAIL_INFO = "request.fail.info";//数据接口失败信息
    /**
     * The only anchor type defined in this class.
     */
    public static final int ANCHOR_TYPE_GAME = 1;//游戏主播
    /**
     * The two permission request codes differ, so a result callback can tell which request
     * returned by comparing against them.
     */
    public static final int REQUEST_PERMISSIONS_WRITE_EXT_STORAGE_CODE = 224;
    public static final int REQUEST_PERMISSIONS_READ_EXT_STORAGE_CODE = 223;
    /**
     * Ranking periods are strings rather than int codes; TOTAL is the only value longer than one
     * character.
     */
    public final static String SCORE_BOARD_WEEK = "w";
    public final static String SCORE_BOARD_MONTH = "m";
    public final static String SCORE_BOARD_DAY = "d";
    public final static String SCORE_BOARD_TOTAL = "3m";
    public static final int PORT = 9999;//服务端口号
    /**
     * Recharge sources run 1 to 15 with no gaps. The last four drop the SOURCE_ part of the name
     * but continue the same numbering, so 16 is the next free value.
     */
    public static final int RECHARGE_SOURCE_GIFT = 1;//礼物
    public static final int RECHARGE_SOURCE_GROUP_CHAT = 2;//群聊
    public static final int RECHARGE_SOURCE_SINGLE_CHAT = 3;//单聊
    public static final int RECHARGE_SOURCE_ROOM_MORE = 4;//直播间更多
    public static final int RECHARGE_SOURCE_CAR_PAY = 5;//坐骑支付
    public static final int RECHARGE_SOURCE_HORN = 6;//喇叭
    public static final int RECHARGE_SOURCE_EGG = 7;//砸蛋
    public static final int RECHARGE_SOURCE_LUCKY_TREASURE = 8;//幸运宝盒
    public static final int RECHARGE_SOURCE_SHOP = 9;//商店
    public static final int RECHARGE_SOURCE_ME = 10;//我的
    public static final int RECHARGE_SOURCE_WALL_THUMP = 11;//锤墙
    public static final int RECHARGE_PRIVATE_CHAT = 12;//私聊充值
    public static final int RECHARGE_PRIVATE_LUCK_GIFT_PACKAGE = 13;//私聊背包充值弹框类型
    public static final int RECHARGE_FIRST_CHARGE = 14;//首冲充值
    public static final int RECHARGE_MIFAN = 15;//侨宝
    /**
     * Menu entry codes run 0 to 11 with no gaps and start at 0, so an int left at its default of 0
     * reads as the first entry rather than as "none".
     */
    public static final int MORE_TYPE_PERSONAL = 0;//个人资料
    public static final int MORE_TYPE_COQUETTISH = 1;//公会
    public static final int MORE_TYPE_RECHARGE = 2;//充值
    public static final int MORE_TYPE_REPORT = 3;//举报
    public static final int MORE_TYPE_PACKAGE = 4;//背包
    public static final int MORE_TYPE_CONTACT_US = 5;//联系我们
    public static final int MORE_TYPE_QUESTIONNAIRE = 6;//问卷调查
    public static final int MORE_TYPE_SWITCH = 7;//自动上麦换麦
    public static final int MORE_TYPE_SHARE = 8;//分享
    public static final int MORE_TYPE_PULL_PATH = 9;//拉踩玩法
    public static final int MORE_TYPE_MY_TASK = 10;//我的任务
    public static final int MORE_TYPE_CHECK_IN = 11;//每日签到
    /**
     * Guide steps run 1 to 5. CHAT_GUIDE_CAR continues at 6 under a different prefix, so it is not
     * interchangeable with PCHAT_GUIDE_CAR (3) even though both comments name the same target.
     */
    public static final int PCHAT_GUIDE_KNAPSACK = 1;//引导->背包
    public static final int PCHAT_GUIDE_RECHARGE = 2;//引导->充值
    public static final int PCHAT_GUIDE_CAR = 3;//引导->坐骑
    public static final int PCHAT_GUIDE_ATTENTION = 4;//引导->关注
    public static final int PCHAT_GUIDE_COMPLETED_RECHARGE = 5; //完成引导->充值
    public static final int CHAT_GUIDE_CAR = 6;//引导->坐骑
    /**
     * RANK_EMPTY (0) marks a list with no data. The rank types are 1, 2, 4, 5, 6, 7 and 8,
     * declared out of numeric order, and no type 3 is defined here.
     */
    public static final int RANK_EMPTY = 0;//排行->没有数据
    public static final int RANK_TYPE_STAR = 1;//排行榜类型主播榜
    public static final int RANK_TYPE_MONEY = 2;//排行榜类型富豪榜
    public static final int RANK_TYPE_GIFT_WEEK_STAR = 8;//排行榜类型周星榜
    public static final int RANK_TYPE_POPULARITY = 4;//排行榜类型人气榜
    public static final int RANK_TYPE_LUCKY_HUT = 5;//排行榜类型幸运小屋
    public static final int RANK_TYPE_LUCKY_PEOPLE = 6;//排行榜类型幸运
    public static final int RANK_TYPE_NEW_PEOPLE = 7;//排行榜类型新人
    /**
     * Login types take every value from 0 to 10 exactly once. VISITOR (0) is declared after the
     * others, and an int left at its default of 0 reads as visitor.
     */
    public static final int LOGIN_TYPE_PHONE = 1;//手机登录
    public static final int LOGIN_TYPE_EMAIL = 2;//邮箱登录
    public static final int LOGIN_TYPE_QQ = 3;//QQ登录
    public static final int LOGIN_TYPE_WX = 4;//微信登录
    public static final int LOGIN_TYPE_WB = 5;//威博登录
    public static final int LOGIN_TYPE_VISITOR = 0;//游客
    public static final int LOGIN_TYPE_AUTO = 6;//自动登录
    public static final int LOGIN_TYPE_MORE = 7;//更多登录类型点击事件
    public static final int LOGIN_TYPE_HMS = 8;
    public static final int LOGIN_TYPE_ONE_KEY = 9;//极光一键登录
    public static final int LOGIN_TYPE_VERIFY_CODE = 10;//滑动验证码登录
    /**
     * Send sources start at 0 for gifts, so a default int selects the gift source.
     */
    public static final int SEND_SOURCE_GIFT = 0;//礼物
    public static final int SEND_SOURCE_MIFAN = 1;//麦粉
    public static final int SEND_SOURCE_ACCOST = 2;//搭讪
    public static final int BINDING_TYPE_PHONE = 1;//绑定手机
    public static final int BINDING_TYPE_EMAIL = 2;//绑定邮箱
    /**
     * String keys and integer codes share the APP_CONTROL prefix and are interleaved. Check a
     * constant's type before passing it where the other kind is expected.
     */
    public static final String APP_CONTROL_DISPLAY_HEAD_KEY = "appControlDisplayClose";//业务控制
    public static final String APP_CONTROL_EASY_MODE = "appControlEasyMode";//业务控制--简洁模式
    /**
     * The integer feature-switch codes below are declared in no numeric order. Their 42 values are
     * all distinct, lie between 1 and 54, and leave gaps, so scan the whole list for a free number
     * before adding a code.
     */
    public static final int APP_CONTROL_LUCKY_PANEL = 6;
    public static final int APP_CONTROL_FORCE_PUSH = 8;
    public static final int APP_CONTROL_MOON_CAKE = 9;
    public static final int APP_CONTROL_KNOT = 10;
    public static final int APP_CONTROL_CAR = 4;
    public static final int APP_CONTROL_EGG = 3;
    public static final int APP_CONTROL_HORN = 2;
    public static final int APP_CONTROL_PCHAT = 1;
    public static final int APP_CONTROL_LOTTERY = 7;
    public static final int APP_CONTROL_SKY = 11;
    public static final int APP_CONTROL_WISHING_TREE = 14;
    public static final int APP_CONTROL_DRAGON_BALL = 13;
    public static final int APP_CONTROL_STEAL_PEACH = 12;
    public static final int APP_CONTROL_RED_PACKET_CALL_TOGETHER = 39;
    public static final int APP_CONTROL_DICE_GAME = 15;
    public static final int APP_CONTROL_CUCUM_EXCHANGE = 16;
    public static final int APP_CONTROL_CREATE_CENTURY = 19;
    public static final int APP_CONTROL_COQUETTISH_HORN = 25;
    public static final int APP_CONTROL_CATCH_FISH_HIGHER = 53;
    public static final int APP_CONTROL_OPEN_GAME_PROPS_FISH_HIGHER = 54;
    public static final int APP_CONTROL_TREASURE_DETAIL_EXPLAIN = 37;
    public static final int APP_CONTROL_HIT_EGG_DETAIL_EXPLAIN = 36;
    public static final int APP_CONTROL_OPEN_EXPRESS_DETAIL_EXPLAIN = 38;
    public static final int APP_CONTROL_CATCH_FISH_DETAIL_EXPLAIN = 44;
    public static final int APP_CONTROL_CATCH_FISH = 45;
    public static final int APP_CONTROL_MAGIC_CRYSTAL_HIGHER_DETAIL_EXPLAIN = 52;
    public static final int APP_CONTROL_MAGIC_CRYSTAL_DETAIL_EXPLAIN = 47;
    public static final int APP_CONTROL_OPEN_GAME_PROPS_FISH = 46;//礼物打开-水晶球
    public static final int APP_CONTROL_OPEN_EXPRESS = 31;//礼物打开-快递
    public static final int APP_CONTROL_OPEN_GAME_PROPS = 41;//礼物打开-游戏道具
    public static final int APP_CONTROL_MY_TASK = 35;//我的任务
    public static final int APP_CONTROL_RABBIT_GAME = 34;//兔子快跑
    public static final int APP_CONTROL_ALI_PLAY_TO_APP = 33;//直播间配置--阿里播放器
    public static final int APP_CONTROL_RED_PACKET = 32;//红包显示控制
    public static final int APP_CONTROL_WEEK_ACE_COQUETTISH_TEAM = 30;//td直播间显示控制
    public static final int APP_CONTROL_HOME_DATA_LIMIT = 18;//数据控制
    public static final int APP_CONTROL_WX_PAY_TO_APP = 20;//微信打赏(微信支付)
    public static final int APP_CONTROL_SPECICAL_GROUP = 21;//官方明星会，大侨会，TD家族
    public static final int APP_CONTROL_IS_SHOW_GAME_LIVE = 22;//  是否显示游戏直播
    public static final int APP_CONTROL_IS_SHOW_NEARBY_LIVE = 24;//  是否显示同城
    public static final int APP_CONTROL_IS_SHOW_ROOM_QUESTIONNAIRE = 27;//  是否直播间问卷调查
    public static final int APP_CONTROL_IS_SHOW_HOME_QUESTIONNAIRE = 26;//  是否首页问卷调查
    /**
     * More string keys, distinct from the integer feature codes above.
     */
    public static final String APP_CONTROL_BG_HEAD_KEY = "appControlUrlBG";//背景
    public static final String APP_CONTROL_LEVEL = "appControlLevel";//级别
    public static final String PRICE_CONFIG_KEY = "appPriceConfig";//价格配置
    /**
     * Price item codes run 1 to 5 and overlap numerically with the feature codes (4 here and
     * APP_CONTROL_CAR are both 4), so an int alone does not say which set it belongs to.
     */
    public static final int PRICE_CONFIG_HORN_PARTITION = 1;//喇叭分区广播
    public static final int PRICE_CONFIG_HORN_TRANSFER = 2;//喇叭传话
    public static final int PRICE_CONFIG_FORCE_PUSH = 3;//强推
    public static final int PRICE_CONFIG_STEAL_PEACH = 4;//榨桃
    public static final int PRICE_CONFIG_BOX = 5;//包成熟
    /**
     * Keys for game-display and tip settings, stored as camelCase strings like the keys above.
     */
    public static final String DICE_GAME_IS_DISPLAY = "diceGameIsDisplay";//瓜炸弹显示定制
    public static final String DICE_GAME_UN_SHOW_SCRAMBLE_TIP = "diceGameUnShowScrambleTip";//瓜炸弹不显示抢庄提示
    public static final String PCHAT_GUIDE_KEY = "pChatGuideHead";//私聊引导->头部
    public static final String PUSH_SET_IS_LIVE_REMIND = "pushSetIsLivingRemind";//推送设置->直播开始
    /**
     * Message types 1, 2, 3, 4 and 6 share a prefix, while OFFBEAT_FOUR_MSG_TYPE_DYNAMIC fills 5
     * under another name. All six values are distinct.
     */
    public static final int MSG_TYPE_REPORT = 1;//用户位置上报
    public static final int MSG_TYPE_DYNAMIC = 2;//用户动态消息
    public static final int MSG_TYPE_P_CHAT = 3;//用户私聊消息
    public static final int MSG_TYPE_SYS = 4;//系统消息
    public static final int MSG_TYPE_RANK = 6;//排行榜消息
    public static final int OFFBEAT_FOUR_MSG_TYPE_DYNAMIC = 5;//私聊语音
    /**
     * Each INTENT_KEY value is a short camelCase string, and all of them differ from one another,
     * so no two entries collide when several are used on one object.
     */
    public static final String INTENT_KEY_SHOW_TOAST = "showToast";//是否显示提示
    public static final String INTENT_KEY_IS_SHOW_PCHAT = "isShowPChat";//私聊消息
    public static final String INTENT_KEY_IS_JPUSH_LIVE = "jpushLive";//极光推送->添加直接间页
    public static final String INTENT_KEY_IS_JPUSH_WEB = "jpushWeb";//极光推送->网页
    public static final String INTENT_KEY_NICKNAME = "nickname";//昵称
    public static final String INTENT_KEY_AVATAR = "avatar";//用户头像
    public static final String INTENT_KEY_GOLD = "gold";//金币
    public static final String INTENT_KEY_ANCHOR_LEVEL = "anchorLevel";//主播等级
    public static final String INTENT_KEY_USER_LEVEL = "userLevel";//用户等级
    public static final String INTENT_KEY_IS_SHOW_SECRET_REWARD = "isShowSecretReward";//是否显示神秘奖励弹框
    public static final String INTENT_KEY_USER_INFO = "userInfo";//用户基本信息
    public static final String INTENT_KEY_URL = "url";//URL
    public static final String INTENT_KEY_NEW_PEOPLE_GIFT = "newPeopleGift";//新人礼包
    public static final String INTENT_KEY_SOURCE = "source";//来源
    public static final String INTENT_KEY_ANCHOR_TYPE = "anchorType";//主播类型
    public static final String INTENT_KEY_USER_ID = "userId";//ID
    public static final String INTENT_KEY_IS_LOGIN = "isLogin";//是否登录
    public static final String INTENT_KEY_IS_AUTO_CHECK_IN = "isAutoCheckIn";//是否自动签到
    public static final String INTENT_KEY_IS_TEST_MODE = "isTestMode";//true:测试模式   false：正常模式
    public static final String INTENT_KEY_LOGIN_SOURCE = "loginSource";//登录来源
    public static final String INTENT_KEY_POSITION = "position";//位置
    public static final String INTENT_KEY_ROOM_ID = "roomId";//房间ID
    public static final String INTENT_KEY_IS_ROOM = "isRoom";//是否直播
    public static final String INTENT_KEY_IS_PLAYBACK = "isPlayback";//是否回播
    public static final String INTENT_KEY_IS_FORCE_LOGIN = "isForceLogin";//强制登录
    public static final String INTENT_KEY_LIVE_EXTRA_DATA = "liveExtraData";//直播间扩展数据
    public static final String INTENT_KEY_TARGET_ID = "targetId";//目标ID
    public static final String INTENT_KEY_CURR_INDEX = "currIndex";//当前位置
    /**
     * Socket-related action names have no package-style prefix, unlike most broadcast names in
     * this class.
     */
    public static final String ACTION_GET_MSG = "socket.get.msg";//接收优化消息广播
    public static final String ACTION_SEND_MSG = "socket.send.msg";//发送聊天消息的广播
    public static final String ACTION_WHAT_RECEIVER_FAIL = "socket.wait.receiver.fail";//消息回执超时
    public static final String ACTION_SEND_HEART_PACKAGE = "socket.heart.action";//发送心跳包广播
    /**
     * 40 * 1000 is folded at compile time to 40000 milliseconds, which is 40 seconds, held as an
     * int.
     */
    public static final int MAX_AUTO_REFRESH_VIEW_TIME = 40 * 1000;//推荐首页刷新时间（毫秒）
    /**
     * Statistics event codes run 1 to 21 with no gaps, so 22 is the next free value.
     */
    public static final int STATISTICS_TYPE_ACTIVATION = 1;
    public static final int STATISTICS_TYPE_LOGIN_TIME = 2;
    public static final int STATISTICS_TYPE_LOAD_HOME_SUCCEED_TIME = 3;
    public static final int STATISTICS_TYPE_LOAD_HOME_FAIL_TIME = 4;
    public static final int STATISTICS_TYPE_NOT_LIVE_DURATION = 5;
    public static final int STATISTICS_TYPE_LOAD_VIDEO_TIME = 6;
    public static final int STATISTICS_TYPE_ADD_ROOM_TIME = 7;
    public static final int STATISTICS_TYPE_LIVE_DURATION = 8;
    public static final int STATISTICS_TYPE_CHECK_IN = 9;
    public static final int STATISTICS_TYPE_WX_WEB_MOVE_TIME = 10;
    public static final int STATISTICS_TYPE_CLICK_LOGIN = 11;
    public static final int STATISTICS_TYPE_LOGIN_OAUTH = 12;
    public static final int STATISTICS_TYPE_LOAD_HOME_SUCCEED_IMPL_TIME = 13;
    public static final int STATISTICS_TYPE_OPEN_LIVE = 14;
    public static final int STATISTICS_TYPE_LOAD_HOT_SUCCEED_TIME = 15;
    public static final int STATISTICS_TYPE_LOAD_HOT_FAIL_TIME = 16;
    public static final int STATISTICS_TYPE_JOIN_ROOM_FIRST_FAIL = 17;//直播间首次进入失败
    public static final int STATISTICS_TYPE_JOIN_ROOM_FINAL_FAIL = 18;//直播间最终进入失败数
    public static final int STATISTICS_TYPE_ROOM_BACKGROUND = 19;//直播间退到后台的次数
    public static final int STATISTICS_TYPE_AGREE_USER_AGREEMENT = 20;//同意用户协议
    public static final int STATISTICS_TYPE_SHIELD_CHAT = 21;//屏蔽聊天
}
