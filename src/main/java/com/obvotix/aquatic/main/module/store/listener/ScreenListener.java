/*
 * Callback that reports one chosen item by its integer position.
 */
package com.obvotix.aquatic.main.module.store.listener;

public interface ScreenListener {
    void check(int position);
}
