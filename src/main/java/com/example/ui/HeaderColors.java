package com.example.ui;

/**
 * @description :状态栏颜色
 */
public enum HeaderColors {
    WHITE, RED, BLUE
}
