/*
 * Fills OrderDetailsActivity's orderSn field from the launching Intent's "orderSn" string extra
 * when ARouter injection runs; it also looks up a SerializationService before reading it.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an OrderDetailsActivity, or this cast throws.
        OrderDetailsActivity substitute = (OrderDetailsActivity)target;
        substitute.orderSn = substitute.getIntent().getStringExtra("orderSn");
            }
}
