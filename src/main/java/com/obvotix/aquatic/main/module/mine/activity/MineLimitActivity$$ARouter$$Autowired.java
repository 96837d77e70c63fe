/*
 * Copies the "limit" intent extra into MineLimitActivity.mLimit when ARouter injects the activity.
 * It first looks up ARouter's SerializationService and keeps it in a field.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineLimitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineLimitActivity substitute = (MineLimitActivity)target;
    // getStringExtra returns null when the intent has no "limit" extra.
    substitute.mLimit = substitute.getIntent().getStringExtra("limit");
  }
}
