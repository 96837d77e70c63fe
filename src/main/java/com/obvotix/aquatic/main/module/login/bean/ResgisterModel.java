package com.obvotix.aquatic.main.module.login.bean;

import com.example.lib_net.BaseResponse;

/**
 * 注册
 */
public class ResgisterModel extends BaseResponse<Object> {
}
