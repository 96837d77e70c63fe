/*
 * Fills SendEvaluateActivity's orderSn from the launching Intent's "orderSn" string extra when
 * ARouter calls inject with that activity; the target is cast, so any other object type throws
 * ClassCastException.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendEvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendEvaluateActivity substitute = (SendEvaluateActivity)target;
    substitute.orderSn = substitute.getIntent().getStringExtra("orderSn");
  }
}
