/*
 * An empty class: it declares no fields or methods, so an instance carries no data.
 */
package com.obvotix.aquatic.main.module.pay.bean;

public class OrderDetailsOrderMsgModel {
}
