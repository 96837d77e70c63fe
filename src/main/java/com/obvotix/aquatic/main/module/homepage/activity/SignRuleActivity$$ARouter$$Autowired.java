/*
 * Reads the "rule" string extra from SignRuleActivity's intent into mRules when ARouter injects
 * that activity; a missing extra leaves mRules null.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignRuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if the target is not a SignRuleActivity.
    SignRuleActivity substitute = (SignRuleActivity)target;
    substitute.mRules = substitute.getIntent().getStringExtra("rule");
  }
}
