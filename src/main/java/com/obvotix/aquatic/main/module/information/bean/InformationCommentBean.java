package com.obvotix.aquatic.main.module.information.bean;

public class InformationCommentBean {
}
