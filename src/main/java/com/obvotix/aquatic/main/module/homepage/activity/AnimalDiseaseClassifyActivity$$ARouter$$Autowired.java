/*
 * When ARouter injection is run on an AnimalDiseaseClassifyActivity, fills its mSort and mTitle
 * from the "sort" and "title" string extras of its launching intent. The object passed to inject
 * must be that activity, or the cast throws.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnimalDiseaseClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnimalDiseaseClassifyActivity substitute = (AnimalDiseaseClassifyActivity)target;
    substitute.mSort = substitute.getIntent().getStringExtra("sort");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
