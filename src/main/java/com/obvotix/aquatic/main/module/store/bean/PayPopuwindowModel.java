/*
 * Declares an empty model type with no fields, methods or behaviour.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class PayPopuwindowModel {
}
