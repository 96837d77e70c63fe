/*
 * Callback pair for the product category request: success gets the parsed model, and error gets
 * the failure message.
 */
package com.obvotix.aquatic.net.listener;

import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;

/**
 * 描述：商品分类
 */
public interface ProductCategoryListener {
    void productCategorySuccess(ProductCategoryModel model);

    void productCategoryError(String message);
}
