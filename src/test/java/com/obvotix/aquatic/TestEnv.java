package com.obvotix.aquatic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.internal.DebouncingOnClickListener;
import com.obvotix.aquatic.main.App;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.login.LoginActivity;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test set-up shared by all tests: the stand-in server, app singletons reset, waiting and finding views. */
public final class TestEnv {
    private static StubServer sServer;

    private TestEnv() {}

    /** One stand-in server per class loader; the app is pointed at it through the system properties. */
    public static StubServer server() {
        if (sServer == null) {
            try {
                sServer = new StubServer().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("aquatic.server.url", sServer.baseUrl());
            System.setProperty("aquatic.socket.url", sServer.socketUrl());
        }
        return sServer;
    }

    /** Call from @Before: fresh server data, ARouter bound to this test's Application, no EventBus subscribers, clicks enabled, empty Hawk. */
    public static StubServer reset() {
        StubServer server = server();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        App.initRouter(app);
        try {
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
            // ButterKnife re-enables clicks by a posted runnable, which a test's end may drop
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Hawk.deleteAll();
        return server;
    }

    /** Logs in through the app's login screen, as a person would; the user info is then stored in Hawk. */
    public static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        awaitStarted(MainActivity.class);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for: " + what);
            idle(10);
        }
    }

    /** Runs the step with the stand-in server stopped, so the app's requests fail to connect, waits for the failure toast, and starts the server again. */
    public static void offline(Runnable step) {
        int port = sServer.port();
        sServer.stop();
        ShadowToast.reset();
        try {
            step.run();
            await("failure toast", () -> ShadowToast.getLatestToast() != null
                    && findText(ShadowToast.getLatestToast().getView(), "网络连接失败，请检查网络") != null);
        } finally {
            try {
                sServer.start(port);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("aquatic.socket.url", sServer.socketUrl());
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next Activity the app started (ARouter or startActivity), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an Activity and returns its intent. */
    public static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        await("start of " + cls.getSimpleName(), () -> {
            Intent i = nextStarted();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Creates, starts and resumes the Activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown view whose text is exactly the given text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findText(group.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
