package com.cn.melritia.entity;

/**
 * 登陆来源
 * */
public class LoginSource {

	/**
	 * 其他
	 */
	public final static int SOURCE_TYPE_OTHER = 0;

	/**
	 * 魅力团申请
	 */
	public final static int SOURCE_TYPE_COQUETTISH_TEAM_APPLY = 1;

	/**
	 * 魅力团首页
	 */
	public final static int SOURCE_TYPE_COQUETTISH_TEAM_HOME = 2;

	/**
	 * 动态-操作
	 */
	public final static int SOURCE_TYPE_DYNAMIC_OPERATION = 3;

	/**
	 * 动态-发布动态
	 */
	public final static int SOURCE_TYPE_DYNAMIC_PUBLISH = 4;

	/**
	 * 首页-关注
	 */
	public final static int SOURCE_TYPE_HOME_ATTENTION = 5;

	/**
	 * 首页-我
	 */
	public final static int SOURCE_TYPE_HOME_ME = 6;

	/**
	 * 切换账号
	 */
	public final static int SOURCE_TYPE_SWITCH_ACCOUNT = 7;

	/**
	 * 直播间-发送红包
	 */
	public final static int SOURCE_TYPE_LIVE_SEND_RED_PACKETS = 8;

	/**
	 * 直播间-用户信息面板
	 */
	public final static int SOURCE_TYPE_LIVE_USER_INFO = 9;

	/**
	 * 直播间-发送socket
	 */
	public final static int SOURCE_TYPE_LIVE_SEND_SOCKET = 10;

	/**
	 * 直播间-送礼
	 */
	public final static int SOURCE_TYPE_LIVE_GIVE_GIFT = 11;

	/**
	 * 直播间-快捷送礼
	 */
	public final static int SOURCE_TYPE_LIVE_SHORTCUT_GIFT = 12;

	/**
	 * 直播间-分享
	 */
	public final static int SOURCE_TYPE_LIVE_SHARE = 13;

	/**
	 * 直播间-更多
	 */
	public final static int SOURCE_TYPE_LIVE_MORE = 14;

	/**
	 * 直播间-活动
	 */
	public final static int SOURCE_TYPE_LIVE_ACT = 15;

	/**
	 * 直播间-观众
	 */
	public final static int SOURCE_TYPE_LIVE_AUDIENCE = 16;

	/**
	 * 直播间-关注
	 */
	public final static int SOURCE_TYPE_LIVE_ATTENTION = 17;

	/**
	 * 直播间-蜜桃
	 */
	public final static int SOURCE_TYPE_LIVE_PEACHES = 18;
	/**
	 * 直播间-开通守护
	 */
	public final static int SOURCE_TYPE_LIVE_OPEN_GUARD = 19;
	/**
	 * 直播间-宝箱
	 */
	public final static int SOURCE_TYPE_LIVE_TREASURE_BOX = 20;
	/**
	 * 首页-全部主播
	 */
	public final static int SOURCE_TYPE_HOME_ALL_ANCHOR = 21;
	/**
	 * 直播间-主播抽奖
	 */
	public final static int SOURCE_TYPE_LIVE_ANCHOR_LUCK_DRAW = 22;

	/**
	 * 我-登录
	 */
	public final static int SOURCE_TYPE_ME_LOGIN = 23;

	/**
	 * 设置
	 */
	public final static int SOURCE_TYPE_SETTING = 24;

	/**
	 * 魅力
	 */
	public final static int SOURCE_TYPE_COQUEETTISH = 25;
	/**
	 * 发现
	 */
	public final static int SOURCE_TYPE_DISCOVER = 26;

	/**
	 * 首充
	 */
	public final static int SOURCE_TYPE_FIRST_RECHARGE = 27;

	/**
	 * 私聊
	 */
	public final static int SOURCE_TYPE_PRIVATE_CHAT = 28;


	/**
	 * 小窗登录
	 */
	public final static int SOURCE_TYPE_SMALL_LOGIN = 29;

	/**
	 * 首页-挂件
	 */
	public final static int SOURCE_TYPE_PENDANT_HOME = 30;

	/**
	 * 房间-挂件
	 */
	public final static int SOURCE_TYPE_PENDANT_ROOM = 31;

    /** 直播间-充值 */
    public final static int SOURCE_TYPE_LIVE_RECHARGE = 32;

    /**米饭*/
    public final static int SOURCE_TYPE_MIFAN = 33;

    /** 主界面-未成年模式 */
    public final static int SOURCE_MAIN_YOUNG_MODE = 1000;

}
