/*
 * Declares an empty type with no fields or methods.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class CartCountModel {
}
