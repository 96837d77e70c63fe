/*
 * Login response whose data part holds only the token that LoginUtils passes to loginSuccess.
 */
package com.obvotix.aquatic.main.module.login.bean;

import com.example.lib_net.BaseResponse;

/**
 * 登录
 */
public class LoginModel extends BaseResponse<LoginModel.DataBean> {

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
