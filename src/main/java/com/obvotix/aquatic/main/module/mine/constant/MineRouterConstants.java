/*
 * Collects the route path strings used to open pages in the mine module. Some paths sit under
 * /app/mine/ and others directly under /app/. Route matching works on the string value, not on the
 * constant's name, so each value must equal the path its target page registers.
 */
package com.obvotix.aquatic.main.module.mine.constant;

/**
 * Every member is a public static final String, so each value is a compile-time constant inlined
 * into the classes that use it; changing one requires recompiling those callers.
 */
public class MineRouterConstants {

    /**
     * 修改用户信息
     */
    public static final String MODIFY_USER_INFO = "/app/mine/modify_userinfo";


    /**
     * 消息通知
     */
    public static final String MESSAGE_NOTIFY = "/app/message_notify";
    /**
     * 收藏
     */
    public static final String MINE_COLLECT = "/app/mine/collect";

    /**
     * 设置
     */
    public static final String SETTING = "/app/setting";

    /**
     * 清除缓存
     */
    public static final String CLEAN_CACHE = "/app/clean_cache";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK = "/app/mine/feedback";

    /**
     * 关于我们
     */
    public static final String ABOUT_US = "/app/about_us";

    /**
     * 退出登录
     */
    public static final String LOGIN_OUT = "/app/login_out";

    /**
     * 教授详情
     */
    public static final String PROFESSOR_DETAIL = "/app/mine/professor_detail";
    /**
     * 代理商详情
     */
    public static final String AGENCY_DETAIL = "/app/mine/agency_detail";

    /**
     * 我的咨询
     */
    public static final String MINE_CONSULT = "/app/mine/consult";

    /**
     * 教授申请
     */
    public static final String PROFESSOR_JOIN = "/app/mine/agency_join";

    /**
     * 代理商申请
     */
    public static final String AGENCY_JOIN = "/app/mine/apply_join";

    /**
     * 分享额度
     */
    public static final String MINE_LIMIT = "/app/mine_limit";

    /**
     * 积分
     */
    public static final String MINE_SCORE = "/app/mine_score";


}
