/*
 * Copies the "position" int extra from the target activity's intent into its position field,
 * keeping the field's current value when the extra is absent; the target must be a
 * StoreClassifyListActivity or the cast fails.
 */
package com.obvotix.aquatic.main.module.store.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreClassifyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreClassifyListActivity substitute = (StoreClassifyListActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
