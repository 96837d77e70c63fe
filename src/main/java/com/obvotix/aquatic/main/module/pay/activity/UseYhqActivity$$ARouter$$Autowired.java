/*
 * Fills the activity's couponId field from the launching intent's "couponId" string extra whenever
 * ARouter injects into it, looking up the serialization service first on each call.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UseYhqActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UseYhqActivity substitute = (UseYhqActivity)target;
    substitute.couponId = substitute.getIntent().getStringExtra("couponId");
  }
}
