/*
 * Copies the launching intent's order_data string and isCart flag into a ConfirmOrderActivity when
 * ARouter injection runs on it. If the isCart extra is absent, the field keeps its current value.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ConfirmOrderActivity; any other object makes this cast throw
    // ClassCastException.
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.mOrderData = substitute.getIntent().getStringExtra("order_data");
    substitute.isCart = substitute.getIntent().getBooleanExtra("isCart", substitute.isCart);
  }
}
