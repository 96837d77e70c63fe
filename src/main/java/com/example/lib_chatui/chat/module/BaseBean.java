package com.example.lib_chatui.chat.module;

/**
 *
 * Data Model abstract base layer - Model 数据模型抽象基层
 *
 */
public abstract class BaseBean {}
