/*
 * Drives the profile and settings screens of the mine section under Robolectric against a stub
 * server, then checks both what the screens show and what the server stored. The modify-info case
 * starts from the mine tab, uploads a picked portrait, saves a new nickname and waits for the
 * still-open main activity's header to show it. The settings case opens two sub-pages and checks
 * the cache-clean toast, the consult case checks a static page, and the feedback case walks
 * through both validation toasts before a send succeeds. Uploaded files are recognised by the URL
 * prefix that upload() builds.
 */
package com.obvotix.aquatic.mine;

import static com.obvotix.aquatic.mine.MineHelper.tap;
import static com.obvotix.aquatic.mine.MineHelper.click;
import static com.obvotix.aquatic.mine.MineHelper.field;
import static com.obvotix.aquatic.mine.MineHelper.open;
import static com.obvotix.aquatic.mine.MineHelper.pick;
import static com.obvotix.aquatic.mine.MineHelper.shows;
import static com.obvotix.aquatic.mine.MineHelper.started;
import static com.obvotix.aquatic.mine.MineHelper.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.mine.activity.AboutUsActivity;
import com.obvotix.aquatic.main.module.mine.activity.FeedBackActivity;
import com.obvotix.aquatic.main.module.mine.activity.MessageNotifyActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineConsultActivity;
import com.obvotix.aquatic.main.module.mine.activity.ModifyInfoActivity;
import com.obvotix.aquatic.main.module.mine.activity.SettingActivity;
import com.obvotix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private StubServer mServer;

    @Before
    public void setUp() {
        // Each case gets a freshly reset stub server from TestEnv, so users, uploads and feedbacks
        // left by earlier cases are not seen.
        mServer = TestEnv.reset();
    }

    /**
     * Upload URLs the server hands back start with its base URL plus "upload/". The rest of the
     * URL is the key the server's db keeps the file under, which is how the first case looks the
     * file up.
     */
    private String upload() {
        return mServer.baseUrl() + "upload/";
    }

    @Test
    public void modifyInfoSavesPortraitAndNicknameAndTheHeaderShowsThem() throws Exception {
        MainActivity main = MineTabTest.mineTab("13800000001").get();
        click(main, "渔友老王");
        ModifyInfoActivity m = started(ModifyInfoActivity.class);
        pick(m.findViewById(R.id.rl_portrait), 1);
        // Polls the private mFilePath, read by reflection through field, so the save tap only
        // happens once the portrait upload has come back.
        TestEnv.await("portrait uploaded", () -> field(m, "mFilePath") != null);
        ((EditText) m.findViewById(R.id.et_nickname)).setText("塘主小张");
        tap(m.findViewById(R.id.tv_modify));
        // The edit page finishing is taken as the sign that the save request has been answered.
        TestEnv.await("saved", m::isFinishing);

        JsonObject user = mServer.db().find("users", "phone", "13800000001");
        assertEquals("塘主小张", user.get("nickname").getAsString());
        String icon = user.get("icon").getAsString();
        assertTrue(icon, icon.startsWith(upload()));
        // Cutting off the prefix leaves the stored file's key. A non-null file shows that the
        // upload really reached the server and not just a URL.
        assertNotNull(mServer.db().file(icon.substring(upload().length())));
        // The main activity stays alive behind the edit page, so its header is polled until it
        // refreshes with the saved nickname.
        TestEnv.await("header shows the new nickname", () -> shows(main, "塘主小张"));
    }

    @Test
    public void settingsOpenPagesAndCleanCache() {
        TestEnv.login("13800000001", "123456");
        SettingActivity s = open("/app/setting", SettingActivity.class);
        tap(s.findViewById(R.id.rl_about_us));
        assertTrue(shows(started(AboutUsActivity.class), "关于我们"));
        tap(s.findViewById(R.id.rl_message_nofity));
        assertTrue(shows(started(MessageNotifyActivity.class), "消息通知"));
        tap(s.findViewById(R.id.rl_clean_cache));
        // Advances the main looper by 600 ms so work posted with a delay up to that long runs
        // before toast() is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("清理缓存成功！", toast());
    }

    @Test
    public void staticConsultPageShowsItsEmptyView() {
        TestEnv.login("13800000001", "123456");
        MineConsultActivity c = open("/app/mine/consult", MineConsultActivity.class);
        assertTrue(shows(c, "我的咨询"));
        assertNotNull(c.findViewById(R.id.tv_consult));
    }

    @Test
    public void feedbackNeedsTextAndImagesThenTheServerKeepsIt() throws Exception {
        TestEnv.login("13800000001", "123456");
        FeedBackActivity f = open("/app/mine/feedback", FeedBackActivity.class);
        tap(f.findViewById(R.id.tv_commit));
        assertEquals("请填写反馈信息", toast());
        ((EditText) f.findViewById(R.id.et_content)).setText("希望增加水质检测记录");
        tap(f.findViewById(R.id.tv_commit));
        assertEquals("请上传反馈图片", toast());

        // The add-image cell is found by its label and its parent is handed to pick with 2. The
        // server later holds exactly two photo URLs, matching that count.
        pick((View) TestEnv.findText(f.getWindow().getDecorView(), "添加图片").getParent(), 2);
        tap(f.findViewById(R.id.tv_commit));
        TestEnv.await("feedback sent", f::isFinishing);
        JsonObject fb = mServer.db().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加水质检测记录", fb.get("feedbackContent").getAsString());
        // The server keeps the photos as one comma-joined string of URLs, so splitting gives one
        // entry per uploaded image.
        String[] photos = fb.get("photo").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String p : photos) assertTrue(p, p.startsWith(upload()));
    }
}
