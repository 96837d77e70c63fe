package com.obvotix.aquatic.main.module.address.activity;

import android.app.Activity;

/** Not written yet: a bare declared screen so that the route table compiles. */
public class AddAddressActivity extends Activity {
}
