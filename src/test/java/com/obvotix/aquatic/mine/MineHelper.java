package com.obvotix.aquatic.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_widget.pickerview.view.BasePickerView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvotix.aquatic.TestEnv;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Mine tests: clicking shown texts, the picked files (the test plays the gallery), toast texts, routed screens. */
final class MineHelper {
    private MineHelper() {}

    static void click(Activity a, String text) {
        View v = TestEnv.findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** A deliberate tap: ButterKnife's debounce flag is static and stays off when a test ends before its reset runs. */
    static void tap(View v) {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    static boolean shows(Activity a, String text) {
        return TestEnv.findText(a.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view that opens PictureSelector, then hands the picked files to the callback the screen registered. */
    static void pick(View opener, int count) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        tap(opener);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCutPath(f.getPath());
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }

    /** The text of the latest toast, plain or with the custom view of ToastUtils. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        if (t.getView() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) t.getView();
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i) instanceof TextView) return ((TextView) g.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** Waits for the toast (late answers of other tabs may toast in between). */
    static void awaitToast(String text) {
        TestEnv.await("toast " + text, () -> text.equals(toast()));
    }

    /** Starts the route as the app does and builds the started screen. */
    static <T extends Activity> T open(String path, Class<T> cls, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
        return TestEnv.launch(TestEnv.awaitStarted(cls));
    }

    static <T extends Activity> T started(Class<T> cls) {
        return TestEnv.launch(TestEnv.awaitStarted(cls));
    }

    static <T extends Activity> T open(String path, Class<T> cls) {
        ARouter.getInstance().build(path).navigation();
        return TestEnv.launch(TestEnv.awaitStarted(cls));
    }

    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks 确定 on the picker dialog shown last, after setting its wheels to the values given (first wheels first). */
    static void choose(int... values) {
        TestEnv.await("picker shown", () -> picker() != null);
        View root = picker().getWindow().getDecorView();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        TestEnv.findText(root, "确定").performClick();
        TestEnv.idle(10);
    }

    private static android.app.Dialog picker() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof BasePickerView && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private static void collect(View v, List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
