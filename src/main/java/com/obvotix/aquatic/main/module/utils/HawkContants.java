/*
 * String keys under which login state, user details, privacy-policy consent and search history are
 * stored locally with Hawk; reads and writes must use the same constant for a value to round-trip.
 */
package com.obvotix.aquatic.main.module.utils;

/**
 * @describe:  Hawk存储本地数据key值
 */
public class HawkContants {
    //登录业务
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String PASS_WORD = "password";
    public static final String USER_NAME = "userName";
    public static final String MEMBER = "member";
    public static final String USER_INFO = "userInfo";
    public static final String IS_LOGIN = "isLogin";
    public static final String AGREEMENT = "agreement";  //已同意隐私政策
    //搜索
    public static final String SEARCH_HISTORY = "search_history";   //搜索历史
}
