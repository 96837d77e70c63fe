/*
 * When ARouter injection runs on a DiseaseConsultDetailActivity, sets its beanJson from the
 * "bean_json" string extra of its launching intent. inject expects that activity as its target, or
 * the cast throws.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiseaseConsultDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiseaseConsultDetailActivity substitute = (DiseaseConsultDetailActivity)target;
    substitute.beanJson = substitute.getIntent().getStringExtra("bean_json");
  }
}
