/*
 * Fills in and submits the two application forms reached from the Mine tab for user 13800000001.
 * It checks the record the stub server stores, then checks that the same shortcut now only toasts
 * the under-review message. The forms are driven through MineHelper: tap for debounced clicks,
 * choose for picker wheels, pick for the image selector, and field to read private upload paths.
 */
package com.obvotix.aquatic.mine;

import static com.obvotix.aquatic.mine.MineHelper.tap;
import static com.obvotix.aquatic.mine.MineHelper.choose;
import static com.obvotix.aquatic.mine.MineHelper.click;
import static com.obvotix.aquatic.mine.MineHelper.field;
import static com.obvotix.aquatic.mine.MineHelper.pick;
import static com.obvotix.aquatic.mine.MineHelper.shows;
import static com.obvotix.aquatic.mine.MineHelper.started;
import static com.obvotix.aquatic.mine.MineHelper.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.mine.activity.ApplyAgencyJoinActivity;
import com.obvotix.aquatic.main.module.mine.activity.ApplyProfessorJoinActivity;
import com.obvotix.aquatic.main.module.utils.ProvinceListManager;
import com.obvotix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplyJoinTest {
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Back on the Mine tab the shortcut no longer opens the form: the application is under review. */
    private static void showsUnderReview(ActivityController<MainActivity> main, String shortcut) {
        // Pauses and resumes MainActivity as when coming back from the closed form, then lets
        // queued work run.
        main.pause().resume();
        TestEnv.idle(300);
        // Drains every intent already started, so the assertion below sees only what the shortcut
        // click starts.
        while (TestEnv.nextStarted() != null) { }
        click(main.get(), shortcut);
        awaitToast("申请正在审核中，请耐心等待");
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void agencyFormWithCitiesIsHeldAndThenUnderReview() {
        ActivityController<MainActivity> main = MineTabTest.mineTab("13800000001");
        // The "代理入驻" shortcut starts ApplyProfessorJoinActivity, which holds the agency form.
        click(main.get(), "代理入驻");
        ApplyProfessorJoinActivity f = started(ApplyProfessorJoinActivity.class);
        // The province list loads while the test waits; the city picker is opened only once it has
        // items.
        TestEnv.await("city list", () -> !ProvinceListManager.getInstance().options1Items.isEmpty());
        type(f, R.id.et_name, "王大塘");
        type(f, R.id.et_telphone, "13800000001");
        type(f, R.id.et_content, "本地养殖户多");
        // choose() with no values confirms the wheels as they stand, which gives "广东省广州市番禺区".
        tap(f.findViewById(R.id.rl_select_city));
        choose();
        assertEquals("广东省广州市番禺区", ((TextView) f.findViewById(R.id.tv_area)).getText().toString());
        tap(f.findViewById(R.id.tv_commit));
        // A city alone is refused: the form also asks for the agency area, picked below through
        // iv_select_area.
        awaitToast("请选择代理区域");
        tap(f.findViewById(R.id.iv_select_area));
        choose();
        TestEnv.idle(10);
        assertTrue(shows(f, "广东省广州市番禺区"));
        tap(f.findViewById(R.id.tv_commit));
        TestEnv.await("submitted", f::isFinishing);

        JsonObject a = mServer.db().find("agencyApplies", "userId", "1");
        // The address keeps the three picked ids joined by commas, and the first area entry holds
        // the last of them, 440113.
        assertEquals("44,4401,440113", a.get("address").getAsString());
        assertEquals("440113", a.getAsJsonArray("areas").get(0).getAsJsonObject().get("areaId").getAsString());
        assertEquals("本地养殖户多", a.get("content").getAsString());
        showsUnderReview(main, "代理入驻");
    }

    @Test
    public void expertFormWithSpecialtyAndImagesIsHeldAndThenUnderReview() throws Exception {
        ActivityController<MainActivity> main = MineTabTest.mineTab("13800000001");
        click(main.get(), "专家入驻");
        ApplyAgencyJoinActivity f = started(ApplyAgencyJoinActivity.class);
        type(f, R.id.et_name, "张工");
        type(f, R.id.et_telphone, "13800000001");
        type(f, R.id.et_work_year, "8");
        type(f, R.id.et_address, "江苏省苏州市");
        type(f, R.id.et_content, "从事淡水养殖病害防治");
        tap(f.findViewById(R.id.rl_select_special));
        // Setting the first wheel to 1 gives "对虾", which the server stores as field "2".
        choose(1);
        assertEquals("对虾", ((TextView) f.findViewById(R.id.tv_special)).getText().toString());
        tap(f.findViewById(R.id.tv_commit));
        awaitToast("请上传身份证正面");

        // One temporary image goes into each slot. The uploads finish later, so the private path
        // fields are polled before the form is committed.
        pick(f.findViewById(R.id.iv_idcard), 1);
        pick(f.findViewById(R.id.iv_idcard_reverse), 1);
        pick(f.findViewById(R.id.iv_real_portrait), 1);
        TestEnv.await("uploads", () -> field(f, "mIdObservePath") != null && field(f, "mIdReversePath") != null
                && field(f, "mAvatar") != null);
        tap(f.findViewById(R.id.tv_commit));
        TestEnv.await("submitted", f::isFinishing);

        JsonObject e = mServer.db().find("expertApplies", "userId", "1");
        assertEquals("2", e.get("field").getAsString());
        assertEquals(4, e.get("status").getAsInt());
        // The icon must be a URL under the stub server's "upload/" path.
        assertTrue(e.get("icon").getAsString().startsWith(mServer.baseUrl() + "upload/"));
        showsUnderReview(main, "专家入驻");
    }
}
