/*
 * Runs the app as a single Robolectric test driven from standard input. A list of
 * ActivityControllers stands for the back stack, and its last entry is the shown screen. settle
 * pushes started Activities and pops finished ones, while step acts on the topmost layer: a
 * showing dialog, else a showing popup, else the top Activity. After each command come
 * settle(1500) and show; the loop ends on end of input, quit, or an empty stack.
 */
package com.obvotix.aquatic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvotix.aquatic.main.module.login.WelcomeActivity;
import com.obvotix.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (README): the stand-in server, then the app under Robolectric from its launcher, as its host runs it.
 * After each step it prints the texts of the screen that shows and writes target/screen.png. Steps come from standard input:
 * click TEXT (a shown text or content description) | click #id | type #id TEXT | back | open /ROUTE/PATH (as a link from
 * outside the app would) | wait MS | quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    /**
     * Controllers in start order, the last being the top screen. An empty list means the app has
     * closed, and it ends both the command loop and settle.
     */
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    /**
     * The last toast already printed. ShadowToast keeps returning the latest toast, so this keeps
     * each toast to one report.
     */
    private Toast mLastToast;

    @Test
    public void run() throws Exception {
        // The port comes from the system property "port", 8080 if unset.
        StubServer server = new StubServer().start(Integer.getInteger("port", 8080));
        // The server's addresses are set as system properties before any Activity is built.
        System.setProperty("aquatic.server.url", server.baseUrl());
        System.setProperty("aquatic.socket.url", server.socketUrl());
        System.out.println("Stand-in server: " + server.baseUrl() + "  notify socket: " + server.socketUrl());
        // the person at the device allows what the app asks for (camera, microphone, storage)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        // setup takes the launcher Activity through create, start and resume before the first
        // settle.
        mStack.add(Robolectric.buildActivity(WelcomeActivity.class, launcher).setup());
        settle(1000);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Stops at end of input, or as soon as the app has closed even if lines remain.
        for (String line; (line = in.readLine()) != null && !mStack.isEmpty(); ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            step(line);
            settle(1500);
            show();
        }
        server.stop();
    }

    private void step(String line) {
        // Split into at most three parts so typed text keeps its spaces: "type #et_search red
        // fish" gives type, #et_search and "red fish".
        String[] w = line.split(" ", 3);
        View root = topRoot();
        if (w[0].equals("click") && w.length > 1) {
            // Dropping the first six characters, "click ", keeps a target with spaces whole, such
            // as "hot search".
            String target = line.substring(6).trim();
            // If the matched view is not clickable, the nearest clickable ancestor is clicked
            // instead, such as a row around a label. When none is clickable the walk stops at the
            // root, which gets the click.
            View v = find(root, target);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v == null) System.out.println("no view: " + target);
            else v.performClick();
        } else if (w[0].equals("type") && w.length > 2) {
            View v = find(root, w[1]);
            // Only an EditText accepts typed text, and setText replaces its content.
            if (v instanceof EditText) ((EditText) v).setText(w[2]);
            else System.out.println("no text field: " + w[1]);
        } else if (w[0].equals("back")) {
            // back closes the innermost layer: a showing dialog first, then a showing popup, and
            // only then the top Activity.
            Dialog d = ShadowDialog.getLatestDialog();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (d != null && d.isShowing()) d.onBackPressed();
            else if (p != null && p.isShowing()) p.dismiss();
            else top().onBackPressed();
        } else if (w[0].equals("open") && w.length > 1) {
            // Any Activity this navigation starts is pushed by the settle that follows every step.
            ARouter.getInstance().build(w[1]).navigation();
        } else if (w[0].equals("wait") && w.length > 1) {
            // A value that is not a number throws here and ends the run.
            settle(Long.parseLong(w[1]));
        } else {
            System.out.println("steps: click TEXT | click #id | type #id TEXT | back | open /ROUTE/PATH | wait MS | quit");
        }
    }

    /** Runs the main looper for a while, starting the Activities the app starts and closing the ones it finishes. */
    private void settle(long millis) {
        // Calls TestEnv.idle(20) per pass until the clock deadline. As a do-while it makes one
        // pass even for "wait 0", and an empty stack ends it early.
        long end = System.currentTimeMillis() + millis;
        do {
            TestEnv.idle(20);
            for (Intent next; (next = TestEnv.nextStarted()) != null; ) {
                // An Intent with no component names no Activity here, so it is only reported.
                if (next.getComponent() == null) {
                    System.out.println("started outside the app (no such device here): " + next);
                    continue;
                }
                // The old top is paused and stopped before the new one is set up.
                if (!mStack.isEmpty()) mStack.get(mStack.size() - 1).pause().stop();
                mStack.add(Robolectric.buildActivity(activityClass(next), next).setup());
            }
            // Scans from the top down, so a removal does not shift indexes still to be visited.
            for (int i = mStack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = mStack.get(i);
                if (c.get().isFinishing()) {
                    mStack.remove(i);
                    // After the removal, i equals the new size only if the removed entry was last,
                    // the shown screen. Only that one needs pausing, since covered ones were
                    // already stopped.
                    boolean wasTop = i == mStack.size();
                    if (wasTop) c.pause();
                    c.stop().destroy();
                    if (wasTop && !mStack.isEmpty()) {
                        // the result of a screen started for result goes back to the screen that started it
                        ShadowActivity below = shadowOf(top());
                        // Null when the screen below started nothing for result; then no result is
                        // delivered.
                        ShadowActivity.IntentForResult started = below.getNextStartedActivityForResult();
                        if (started != null) {
                            below.receiveResult(started.intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        }
                        mStack.get(mStack.size() - 1).restart().resume();
                    }
                }
            }
        } while (System.currentTimeMillis() < end && !mStack.isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class name must resolve on the test classpath; otherwise the run stops with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return mStack.get(mStack.size() - 1).get();
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The shown popup's content, laid out over the screen if its window has not been. */
    private View shownPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) return null;
        View v = p.getContentView();
        View decor = top().getWindow().getDecorView();
        // Width 0 means the popup content was never laid out. It is then measured at the screen's
        // width, up to its height, and placed at the top-left so its texts can be found and drawn.
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        return v;
    }

    private View topRoot() {
        Dialog d = shownDialog();
        View popup = shownPopup();
        // Dialog, then popup, then Activity: the same order back uses.
        return d != null ? d.getWindow().getDecorView() : popup != null ? popup : top().getWindow().getDecorView();
    }

    private static View find(View root, String target) {
        if (target.startsWith("#")) {
            // "#name" is looked up as an id in the app's package; an unknown name gives 0 and so
            // null.
            int id = root.getResources().getIdentifier(target.substring(1), "id", RuntimeEnvironment.getApplication().getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }
        ArrayList<View> described = new ArrayList<>();
        root.findViewsWithText(described, target, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : described) {
            // findViewsWithText also matches partial, case-insensitive descriptions, so an exact
            // match on a shown view is required here.
            if (v.isShown() && target.contentEquals(v.getContentDescription())) return v;
        }
        return TestEnv.findText(root, target);
    }

    private void show() throws Exception {
        if (mStack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        Activity a = top();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != mLastToast) {
            mLastToast = toast;
            System.out.println("-- toast:");
            // A toast with its own view is printed through that view's texts, otherwise through
            // ShadowToast's text.
            if (toast.getView() != null) printTexts(toast.getView(), "  ");
            else System.out.println("  " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== " + a.getClass().getSimpleName());
        Dialog d = shownDialog();
        if (d != null) {
            System.out.println("-- dialog:");
            printTexts(d.getWindow().getDecorView(), "  ");
            System.out.println("-- under it:");
        }
        View popup = shownPopup();
        if (popup != null) {
            System.out.println("-- popup:");
            printTexts(popup, "  ");
            System.out.println("-- under it:");
        }
        printTexts(a.getWindow().getDecorView(), "  ");
        // The picture is the Activity with the dialog or popup drawn over it; a dialog wins when
        // both show.
        writePng(a, d != null ? d.getWindow().getDecorView() : popup);
    }

    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Views with a resource id get it as a prefix, as in "#tv_search" followed by the
            // text.
            String name = v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) + " " : "";
            // An empty EditText with a hint shows the hint in parentheses; every other view shows
            // its text as is.
            CharSequence text = t.getText().length() > 0 || !(v instanceof EditText) || t.getHint() == null ? t.getText() : "(" + t.getHint() + ")";
            // Empty texts are skipped, and line breaks become spaces so each view stays on one
            // output line.
            if (text != null && text.length() > 0) System.out.println(indent + name + text.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }

    private static void writePng(Activity a, View over) throws Exception {
        View decor = a.getWindow().getDecorView();
        // A window not yet laid out has width 0, and no picture is written.
        if (decor.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (over != null) {
            // Dims the screen with black at alpha 96 of 255, then draws the overlay centred. On a
            // 360×640 screen a 300×200 dialog is drawn from (30, 220).
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.translate((decor.getWidth() - over.getWidth()) / 2f, (decor.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        // Relative to the working directory; each show overwrites the same file.
        File out = new File("target/screen.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("(picture: " + out.getPath() + ")");
    }
}
