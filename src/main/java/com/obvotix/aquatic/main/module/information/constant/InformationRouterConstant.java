package com.obvotix.aquatic.main.module.information.constant;

public class InformationRouterConstant {

    public static final String INFORMATION_DETAIL = "/app/information_detail";


}
