package com.obvotix.aquatic.pay;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small helpers for the pay tests: start a route, reach rows, dialogs, toasts and server records. */
final class Pay {
    private Pay() {}

    /** TestEnv.reset() and login. */
    static StubServer start() {
        StubServer s = TestEnv.reset();
        TestEnv.login("13800000001", "123456");
        return s;
    }

    /** Navigates the postcard as the app does and builds the Activity it started. */
    static <T extends Activity> T open(Postcard card, Class<T> cls) {
        card.navigation();
        return TestEnv.launch(TestEnv.awaitStarted(cls));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The resumed fragment's root view (the shown tab). */
    static View shownTab(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) return f.getView();
        }
        throw new AssertionError("no shown tab");
    }

    /** The rows' data count (an empty list shows its empty view as one item). */
    static int rows(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of the given id in the row at the position, after laying the list out. */
    static View row(View root, int rvId, int pos, int id) {
        RecyclerView rv = root.findViewById(rvId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Clicks the button of that text in the dialog shown last. */
    static void inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        TestEnv.findText(d.getWindow().getDecorView(), text).performClick();
        TestEnv.idle(10);
    }

    /** All the texts of the latest toast's view (ToastUtils shows its own view). */
    static String toast() {
        StringBuilder sb = new StringBuilder();
        collect(ShadowToast.getLatestToast().getView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static JsonObject order(StubServer s, String orderSn) {
        return s.db().find("orders", "orderSn", orderSn);
    }

    static int status(StubServer s, String orderSn) {
        return order(s, orderSn).get("status").getAsInt();
    }

    static JsonObject last(StubServer s, String list) {
        JsonElement e = s.db().list(list).get(s.db().list(list).size() - 1);
        return e.getAsJsonObject();
    }
}
