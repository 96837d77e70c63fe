/*
 * Route path strings for home-page screens, passed to ARouter's build to open the sign-in, share,
 * invite, disease, lottery, award and consult pages. Every value starts with the same /app/
 * segment, which ARouter takes as the route group, so all these routes fall in one group.
 */
package com.obvotix.aquatic.main.module.homepage.constant;

public class HomepageARouterConstant {
    //签到
    public static final String SIGN = "/app/sign";
    //分享
    public static final String SHARE = "/app/share";
    //好友邀请
    public static final String FRIEND_INVITE = "/app/friend_invite";
    //签到规则
    public static final String SIGN_RULE = "/app/sign_rule";
    //重大疫病
    public static final String ANIMAL_DISEASE_CLASSIFY = "/app/disease_classify";
    //时令
    public static final String SEASON_DISEASE = "/app/season_disease";
    //大转盘
    public static final String LOTTERY_TURNTABLE = "/app/lottery_turntable";
    //奖励记录
    public static final String AWARD_RECORD = "/app/award_record";
    //问题详情
    public static final String CONSULT_DETAIL = "/app/consult_detail";
    //问诊专家
    public static final String CONSULT_PROFESSOR = "/app/consult_professor";
}
