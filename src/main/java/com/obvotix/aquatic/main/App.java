/*
 * Application entry point that stores a static reference to itself and, on creation, sets up the
 * Hawk key-value store, the screen-size helpers and routing. getInstance returns null until
 * onCreate has run.
 */
package com.obvotix.aquatic.main;

import android.app.Application;

import com.alibaba.android.arouter.core.RouteIndex;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.example.lib_utils.screen.ScreenUtils;
import com.orhanobut.hawk.Hawk;

/**
 * Application：初始化 Hawk、ARouter 与屏幕尺寸
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Hawk has to be built here, before any other code reads or writes through it.
        Hawk.init(this).build();
        ScreenUtils.init(this);
        initRouter(this);
    }

    /**
     * 路由表在 ARouter.init 之前登记（代替 ARouter 对 dex 的扫描）
     */
    public static void initRouter(Application application) {
        RouteIndex.register(new ARouter$$Root$$arouterapi(), new ARouter$$Root$$app());
        RouteIndex.registerProviders(new ARouter$$Providers$$arouterapi());
        ARouter.init(application);
    }
}
