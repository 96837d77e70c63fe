/*
 * Single-method callback whose delete method receives an int position.
 */
package com.obvotix.aquatic.main.module.pay.listener;

public interface SqtkImageListener {
    void delete(int position);
}
