package com.obvotix.aquatic.main.module.login;

import android.app.Activity;

/** Not written yet: a bare declared screen so that the route table compiles. */
public class ProtocolWebViewActivity extends Activity {
}
