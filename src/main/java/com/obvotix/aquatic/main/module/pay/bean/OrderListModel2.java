/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.obvotix.aquatic.main.module.pay.bean;

public class OrderListModel2 {

}
