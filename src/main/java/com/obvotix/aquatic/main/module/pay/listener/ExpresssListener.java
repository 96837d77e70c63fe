/*
 * Callback that receives the index of the chosen delivery option; SelectedExpressDialog calls it
 * when a row is tapped.
 */
package com.obvotix.aquatic.main.module.pay.listener;

/**
 * 选择配送方式
 */
public interface ExpresssListener {
    void check(int position);
}
