package com.obvotix.aquatic.main.module.integral.bean;

public class IntegralListBean {
}
