/*
 * Injector for CourierInfoActivity's autowired field: inject casts the given target and copies the
 * intent's "orderSn" string extra into its orderSn field, after looking up a SerializationService.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourierInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourierInfoActivity substitute = (CourierInfoActivity)target;
    substitute.orderSn = substitute.getIntent().getStringExtra("orderSn");
  }
}
