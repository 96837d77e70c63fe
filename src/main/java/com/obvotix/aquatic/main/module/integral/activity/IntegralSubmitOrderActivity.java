package com.obvotix.aquatic.main.module.integral.activity;

import android.app.Activity;

/** Not written yet: a bare declared screen so that the route table compiles. */
public class IntegralSubmitOrderActivity extends Activity {
}
