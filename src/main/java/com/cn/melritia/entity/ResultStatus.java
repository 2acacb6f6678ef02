/*
 * Collects integer status codes that a Result's status field may carry: 0 for a correct request,
 * 7000 and 7001 for system errors, and codes in the 3000s for account and live-room problems. It
 * has only constants and no behaviour, so callers compare a parsed status against these fields
 * directly.
 */
package com.cn.melritia.entity;

public class ResultStatus {
    /**
     * 请求正确
     */
    public static final int RESPONSE_STATUS_0 = 0;
    //7000 系统异常  7001 系统繁忙
    public static final int RESPONSE_STATUS_7000 = 7000;
    public static final int RESPONSE_STATUS_7001 = 7001;

    //用户账号存在问题
    public static final int RESPONSE_STATUS_3089 = 3089;// 用户账号冻结
    public static final int RESPONSE_STATUS_3006 = 3006;// 被关闭
    public static final int RESPONSE_STATUS_3005 = 3005;// 不存在
    public static final int RESPONSE_STATUS_3132 = 3132;// 用户token过期或登录操作异常
    public static final int RESPONSE_STATUS_3065 = 3065;// 被限制
    public static final int RESPONSE_STATUS_3102 = 3102;// 账号未完善,直播界面是这个错误
    public static final int RESPONSE_STATUS_3169 = 3169;// 密码错误
    public static final int RESPONSE_STATUS_3231 = 3231;// 账户需要绑定手机号
    public static final int RESPONSE_STATUS_3230 = 3230;// 账户需要验证
    public static final int RESPONSE_STATUS_3111 = 3111;// 您残忍拒绝了 管理员的邀请
    public static final int RESPONSE_STATUS_3022 = 3022;// 您被禁言
    /**
     * Named by meaning instead of by number, unlike its neighbours, and its value 2097 lies
     * outside the 3000s used by the other account codes.
     */
    public static final int RESPONSE_STATUS_ACCOUNT_VERIFY = 2097;// 账号未核实

    //直播相关错误编码
    public static final int RESPONSE_STATUS_3010 = 3010;// 没有登录 # 3010
    public static final int RESPONSE_STATUS_3266 = 3266;// 您需要绑定手机号# 3266
    public static final int RESPONSE_STATUS_3277 = 3277;// 您的账号预警,请松心...# 3277
    public static final int RESPONSE_STATUS_3012 = 3012;// 主播不存在# 3012
    public static final int RESPONSE_STATUS_3109 = 3109;// 房间不存在# 3109
    public static final int RESPONSE_STATUS_3174 = 3174;// 您的账号强制录用了# 3174

}
