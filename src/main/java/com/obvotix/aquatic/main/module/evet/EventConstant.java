/*
 * Declares int codes, each marking one kind of app event such as a refreshed collection, a payment
 * result or a chosen address, with the doc comments naming the event. Every value is distinct, but
 * they are not consecutive: 10 to 15 and 27 to 31 are not assigned, and CANCEL_ORDER takes 26
 * though it is declared before 22.
 */
package com.obvotix.aquatic.main.module.evet;

public class EventConstant {

    /**
     * These two codes have no doc comment, so their names are the only description.
     */
    public static final int SKIP_MEMBER = 1;
    public static final int SKIP_INFORMATION = 2;
    /** 刷新收藏 **/
    public static final int REFRESH_COLLECT = 3;
    /** 刷新商品收藏 **/
    public static final int REFRESH_PRODUCT_COLLECT = 4;
    /** 修改个人资料 **/
    public static final int MODIFY_INFO_SUCCESS = 5;
    /** 添加地址成功 **/
    public static final int ADD_ADDRESS_SUCCESS = 6;
    /** 选择地址 **/
    public static final int SELECT_ADDRESS = 7;
    /** 更新消息中心未读消息数 **/
    public static final int UPDATE_MESSAGE_UNREAD = 8;
    /** 通知接受环信消息 **/
    public static final int RECEIVE_MESSAGE = 9;
    /** 发送消息到主页面 **/
    public static final int SEND_MSG_SUCCESS = 16;
    /** 全部标注已读 **/
    public static final int READ_MSG = 17;
    /** 支付成功 **/
    public static final int PAY_SUCCESS = 18;
    /** 微信登录成功 **/
    public static final int WX_LOGIN_SUCCESS = 19;
    /** 支付取消 **/
    public static final int PAY_CANCEL = 20;
    /** 删除订单成功 **/
    public static final int DEL_ORDER = 21;
    /** 取消订单成功 **/
    public static final int CANCEL_ORDER = 26;
    /** 分享成功 **/
    public static final int SHARE_SUCCESS = 22;
    /** 结束订单 **/
    public static final int OVER_ORDER_SUCCESS = 23;
    /** 优惠券选择 **/
    public static final int SELECT_COUPON = 24;
    /** 兑换VIP成功 **/
    public static final int SCORE_EXCHANGE_VIP_SUCCESS = 25;
    /** 刷新用户信息 **/
    public static final int UPDATE_USER_INFO = 32;
    /** 签到成功 **/
    public static final int SIGNED_SUCCESS = 33;

}
