/*
 * Fills the activity's mPosition from the int intent extra "position", keeping the field's current
 * value when the extra is absent. The cast requires target to be an InSeasonDiseaseActivity.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InSeasonDiseaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InSeasonDiseaseActivity substitute = (InSeasonDiseaseActivity)target;
    substitute.mPosition = substitute.getIntent().getIntExtra("position", substitute.mPosition);
  }
}
