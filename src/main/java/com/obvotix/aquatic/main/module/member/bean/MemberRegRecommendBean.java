/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.obvotix.aquatic.main.module.member.bean;

public class MemberRegRecommendBean {
}
