/*
 * Robolectric tests of the app's chat: the conversation list, text, voice, picture, video and
 * product messages, the one-time rating, the unread badge, and refused or failed requests. Each
 * test starts from TestEnv.reset and logs in through the login screen. It opens screens through
 * ARouter routes and launches the started activity by hand, then waits on the main looper until
 * the expected text or row shows. What the app sent is checked against the newest row of the
 * server's messages table and the bytes stored for an uploaded URL. Tests with two users log in
 * again in the same process and switch between them.
 */
package com.obvotix.aquatic.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_chatui.chat.widget.EaseVoiceRecorderView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.message.activity.ChatingActivity;
import com.obvotix.aquatic.main.module.message.activity.ChooseProductActivity;
import com.obvotix.aquatic.main.module.message.activity.MessageActivity;
import com.obvotix.aquatic.main.module.message.activity.RecordVideoActivity;
import com.obvotix.aquatic.main.module.message.bean.ChatListBean;
import com.obvotix.aquatic.main.module.message.bean.MessageType;
import com.obvotix.aquatic.main.module.message.im.WBSocketHelper;
import com.obvotix.stub.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhangke.websocket.WebSocketHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Each test gets a fresh Application under this runner, which is why setUp hands it to
 * TestEnv.reset every time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Set in setUp. Its db() is read to check what the app stored, and its reset() is called
     * mid-test to make the server forget the login session.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        // Must run first: it clears the server data, rebinds ARouter, drops EventBus subscribers
        // and empties Hawk, so no login from an earlier test remains.
        mServer = TestEnv.reset();
        // Grants the recording, camera and storage permissions that the voice, picture and video
        // tests use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Guarded by getDefault() being non-null, so a test that never set up the socket handler
        // does not call disconnect.
        if (WebSocketHandler.getDefault() != null) WBSocketHelper.getInstance().disconnect();
    }

    @Test
    public void conversationListShowsLastMessageAndOpensChat() {
        TestEnv.login("13800000001", "123456");
        ARouter.getInstance().build("/app/message_center").navigation();
        MessageActivity list = TestEnv.launch(TestEnv.awaitStarted(MessageActivity.class));
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously, so the test first waits for the row's name. The other
        // texts are then looked up anywhere on the screen, without waiting.
        TestEnv.await("conversation row", () -> TestEnv.findText(root, "水产专家李工") != null);
        assertNotNull(TestEnv.findText(root, "您好，先测一下溶氧和氨氮"));
        assertNotNull(TestEnv.findText(root, "1"));
        assertNotNull(TestEnv.findText(root, "2024-05-06"));

        ((View) TestEnv.findText(root, "水产专家李工").getParent().getParent().getParent().getParent()).performClick();
        // The row is clicked through the fourth ancestor of the name's TextView. The started
        // chat's extras must carry the other user's id, nickname and type "1".
        Intent chat = TestEnv.awaitStarted(ChatingActivity.class);
        assertEquals("2", chat.getStringExtra("userId"));
        assertEquals("水产专家李工", chat.getStringExtra("nickname"));
        assertEquals("1", chat.getStringExtra("type"));
    }

    @Test
    public void textReachesTheOtherUserOverTheServerAndItsSocket() throws Exception {
        // User 2 logs in first and opens MainActivity, and the test waits until the server counts
        // user 2's socket as connected. Only then can the later send be pushed to that user.
        TestEnv.login("13800000002", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.await("socket of user 2", () -> mServer.isConnected("2"));

        // Logging in as user 1 next is what the "from" field of the stored message checks below.
        TestEnv.login("13800000001", "123456");
        ChatingActivity chat = openChat("2", "水产专家李工");
        // Waiting for the history row makes sure the chat has loaded before the input is typed
        // into.
        awaitShown(chat, "您好，先测一下溶氧和氨氮");
        sendText(chat, "溶氧偏低，怎么办");
        awaitShown(chat, "溶氧偏低，怎么办");
        // lastMessage reads the newest row of the server's messages table, so this is what the
        // server stored for the send.
        JsonObject sent = lastMessage();
        assertEquals("1", sent.get("from").getAsString());
        assertEquals("TIMTextElem", sent.get("type").getAsString());
        // The push to user 2 is waited for, not asserted at once, because the sent row can show
        // before the server counts the frame.
        TestEnv.await("frame to user 2", () -> mServer.pushCount("2") == 1);

        // User 2 then opens the chat with user 1 and must find the sent text in the history.
        TestEnv.login("13800000002", "123456");
        ChatingActivity other = openChat("1", "渔友老王");
        awaitShown(other, "溶氧偏低，怎么办");
        // Checks the type of the last adapter row, the one just received, and not only that its
        // text is on screen.
        assertEquals(1, rows(other).get(rows(other).size() - 1).getItemType());
        // The expert check: an expert sees the history but no rating row.
        assertNull(TestEnv.findText(other.getWindow().getDecorView(), "请为本次服务评分"));

        // User 1 writes from another device: the frame makes the open chat reload.
        ChatHttp.send(mServer, "13800000001", "2", "开增氧机了");
        // The chat already open on user 2's screen must show the new text without being reopened.
        // The second push brings the server's count to 2.
        awaitShown(other, "开增氧机了");
        assertEquals(2, mServer.pushCount("2"));
    }

    @Test
    public void voiceClipIsRecordedUploadedAndSent() throws Exception {
        TestEnv.login("13800000001", "123456");
        ChatingActivity chat = openChat("2", "水产专家李工");
        View root = chat.getWindow().getDecorView();
        // Switches the input to voice mode, which brings up the press-to-talk button found next.
        TestEnv.findText(root, "语音").performClick();
        View speak = TestEnv.findText(root, "按住 说话");
        // The press starts recording. The recorder's mVoiceFile field is then read by reflection,
        // and four known bytes are written into that file, so the upload can be compared byte for
        // byte.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Field f = EaseVoiceRecorderView.class.getDeclaredField("mVoiceFile");
        f.setAccessible(true);
        File recorded = (File) f.get(chat.findViewById(R.id.voice_recorder_chatting));
        Files.write(recorded.toPath(), new byte[]{1, 2, 3, 4});
        // Waits 2.1 s on Robolectric's SystemClock and 2.1 s of real time, so the press lasts
        // about two seconds by either clock before the release sends the clip.
        SystemClock.sleep(2100);
        TestEnv.idle(2100);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        // The 2.1 s hold shows as 2 followed by two apostrophes, and the stored "second" field
        // holds 2 as well.
        awaitShown(chat, "2''");
        JsonObject sent = lastMessage();
        assertEquals("TIMSoundElem", sent.get("type").getAsString());
        assertEquals(2, sent.get("second").getAsInt());
        // The message text is the upload URL. assertUploaded checks that it points at the server's
        // upload path and that the stored file holds the same bytes.
        assertUploaded(sent.get("message").getAsString(), new byte[]{1, 2, 3, 4});
    }

    @Test
    public void pictureFromTheGalleryIsUploadedAndShown() throws Exception {
        TestEnv.login("13800000001", "123456");
        ChatingActivity chat = openChat("2", "水产专家李工");
        // Tapping the picture entry comes first. The test then calls
        // PictureSelectionConfig.listener directly with a chosen file, in place of running the
        // gallery.
        clickMenu(chat, "图片");
        File picture = File.createTempFile("pond", ".jpg");
        Files.write(picture.toPath(), new byte[]{9, 8, 7});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        // Waits on the image view of the last message row, because a picture row has no text to
        // search for.
        TestEnv.await("image row", () -> lastRowShows(chat, R.id.iv_image));
        JsonObject sent = lastMessage();
        assertEquals("TIMImageElem", sent.get("type").getAsString());
        assertUploaded(sent.get("message").getAsString(), new byte[]{9, 8, 7});
    }

    @Test
    public void videoIsRecordedByTheCameraUploadedAndShown() throws Exception {
        TestEnv.login("13800000001", "123456");
        ChatingActivity chat = openChat("2", "水产专家李工");
        // The stored message count before either attempt, so the cancelled attempt can be shown to
        // add nothing.
        int before = mServer.db().list("messages").size();

        // Cancelled at the camera: nothing is returned, nothing sent.
        clickMenu(chat, "视频");
        // RecordVideoActivity is built by hand from the started intent. On setup it starts a video
        // capture for a result, which the test then answers.
        Intent record = TestEnv.awaitStarted(RecordVideoActivity.class);
        ActivityController<RecordVideoActivity> recorder = Robolectric.buildActivity(RecordVideoActivity.class, record).setup();
        Intent camera = shadowOf(recorder.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        shadowOf(recorder.get()).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A cancel must finish the recorder with RESULT_CANCELED. No result reaches the chat in
        // this case.
        assertTrue(recorder.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder.get()).getResultCode());

        clickMenu(chat, "视频");
        record = TestEnv.awaitStarted(RecordVideoActivity.class);
        recorder = Robolectric.buildActivity(RecordVideoActivity.class, record).setup();
        camera = shadowOf(recorder.get()).getNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{5, 5, 5});
        // The camera answer carries the clip as a file URI. The recorder's own result intent is
        // then delivered to the chat, as it would be when the recorder closes.
        shadowOf(recorder.get()).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals(Activity.RESULT_OK, shadowOf(recorder.get()).getResultCode());
        shadowOf(chat).receiveResult(record, Activity.RESULT_OK, shadowOf(recorder.get()).getResultIntent());

        TestEnv.await("video row", () -> lastRowShows(chat, R.id.videoview));
        // Exactly one new stored message, which comes from the second attempt.
        assertEquals(before + 1, mServer.db().list("messages").size());
        JsonObject sent = lastMessage();
        assertEquals("TIMVideoFileElem", sent.get("type").getAsString());
        assertTrue(sent.get("message").getAsString().endsWith(".mp4"));
        assertUploaded(sent.get("message").getAsString(), new byte[]{5, 5, 5});
    }

    @Test
    public void expertSharesAProductPickedFromTheList() {
        // Runs as user 2, who sees no report entry in this chat and can share a product.
        TestEnv.login("13800000002", "123456");
        ChatingActivity chat = openChat("1", "渔友老王");
        awaitShown(chat, "您好，先测一下溶氧和氨氮");
        assertNull(TestEnv.findText(chat.getWindow().getDecorView(), "举报"));
        clickMenu(chat, "商品");
        Intent pick = TestEnv.awaitStarted(ChooseProductActivity.class);
        ChooseProductActivity products = TestEnv.launch(pick);
        RecyclerView list = products.findViewById(R.id.recyclerview);
        // Waits for the first product row to be bound, then reads its name, so the checks below
        // follow whatever product data the server returns.
        TestEnv.await("products", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        // Tapping send in the row sets the picker's result, from which the product id is read.
        // That result is then handed to the chat by hand.
        list.getChildAt(0).findViewById(R.id.tv_send).performClick();
        String productId = shadowOf(products).getResultIntent().getStringExtra("product_id");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());

        awaitShown(chat, name);
        JsonObject sent = lastMessage();
        assertEquals("TIMProductElem", sent.get("type").getAsString());
        // The stored message text is itself JSON that holds the shared product's id and proName.
        JsonObject shared = com.google.gson.JsonParser.parseString(sent.get("message").getAsString()).getAsJsonObject();
        assertEquals(productId, shared.get("id").getAsString());
        assertEquals(name, shared.get("proName").getAsString());
    }

    @Test
    public void userRatesTheExpertOnce() {
        TestEnv.login("13800000001", "123456");
        ChatingActivity chat = openChat("2", "水产专家李工");
        awaitShown(chat, "请为本次服务评分");
        View stars = chat.findViewById(R.id.rating_star);
        ((android.view.ViewGroup) stars).getChildAt(3).performClick();
        // The star at child index 3 must save a score of 4. The wait covers both a missing score
        // row and a JSON null score until the save arrives.
        TestEnv.await("score saved", () -> {
            JsonObject score = mServer.db().find("scores", "userId", "1");
            return score != null && !score.get("score").isJsonNull() && score.get("score").getAsInt() == 4;
        });
        TestEnv.await("stars hidden", () -> chat.findViewById(R.id.rating_star).getVisibility() == View.GONE);

        // Reopening the same chat as the same user must not show the rating prompt again, which
        // makes the rating a one-time step.
        ChatingActivity again = openChat("2", "水产专家李工");
        awaitShown(again, "您好，先测一下溶氧和氨氮");
        assertNull(TestEnv.findText(again.getWindow().getDecorView(), "请为本次服务评分"));
    }

    @Test
    public void unreadBadgeCountsTheServersUnreadMessages() {
        TestEnv.login("13800000001", "123456");
        // Kept as a controller so MainActivity can be paused and resumed later in the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = main.get().findViewById(R.id.tv_unread_num);
        // The badge starts visible at 1, matching the server's unread count for user 1.
        TestEnv.await("badge 1", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        // After the chat has shown the history, pausing and resuming MainActivity is expected to
        // hide the badge.
        ChatingActivity chat = openChat("2", "水产专家李工");
        awaitShown(chat, "您好，先测一下溶氧和氨氮");
        main.pause().resume();
        TestEnv.await("badge hidden", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void refusedStatusQueryStillBuildsTheChat() {
        TestEnv.login("13800000001", "123456");
        mServer.reset(); // the server forgets the session: the status query answers code 2
        ARouter.getInstance().build("/chat/message_chat").withString("userId", "2").withString("nickname", "水产专家李工").navigation();
        // Launched by hand and waits only for the adapter, unlike openChat, which would also wait
        // for history rows.
        ChatingActivity chat = TestEnv.launch(TestEnv.awaitStarted(ChatingActivity.class));
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        TestEnv.await("chat layout", () -> rv.getAdapter() != null);
        // Even after the status query is refused, the plus button must open the menu with its
        // video entry.
        TestEnv.findText(chat.getWindow().getDecorView(), "+").performClick();
        TestEnv.idle(10);
        assertNotNull(TestEnv.findText(chat.getWindow().getDecorView(), "视频"));
    }

    @Test
    public void failedProductRefreshCanBeRetried() throws Exception {
        TestEnv.login("13800000002", "123456");
        // Opens the product picker directly through its route, without going through a chat.
        ARouter.getInstance().build("/chat/message_product").navigation();
        ChooseProductActivity products = TestEnv.launch(TestEnv.awaitStarted(ChooseProductActivity.class));
        RecyclerView list = products.findViewById(R.id.recyclerview);
        TestEnv.await("products", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        SmartRefreshLayout refresh = products.findViewById(R.id.refreshLayout);
        // Failed: the server is down.
        TestEnv.offline(() -> assertTrue(refresh.autoRefresh()));
        // Refused: the server forgets the session and answers code 2.
        mServer.reset();
        // With the session dropped, a new refresh must start; the server then answers it with code
        // 2.
        assertTrue(refresh.autoRefresh());
        // autoRefresh returns false while a refresh is still running. Polling it until it returns
        // true shows that the code 2 refresh has ended.
        TestEnv.await("refresh ended on code 2", refresh::autoRefresh);
    }

    @Test
    public void messageTypesCarryTheirValues() {
        // Each MessageType's value must equal its position plus one, so the first constant has
        // value 1. The type field labels a failing assertion.
        for (MessageType t : MessageType.values()) assertEquals(t.type, t.ordinal() + 1, t.value);
    }

    // ---- helpers ----

    private ChatingActivity openChat(String userId, String nickname) {
        // Goes through the chat route and launches the started activity by hand. It returns only
        // once the adapter has at least one row, so callers get a chat whose history has loaded.
        ARouter.getInstance().build("/chat/message_chat").withString("userId", userId).withString("nickname", nickname).navigation();
        ChatingActivity chat = TestEnv.launch(TestEnv.awaitStarted(ChatingActivity.class));
        TestEnv.await("history", () -> !rows(chat).isEmpty());
        return chat;
    }

    /**
     * Returns an empty list until the adapter is set, so waits on it never meet a null adapter.
     */
    private static List<ChatListBean> rows(ChatingActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        return rv.getAdapter() == null ? Collections.emptyList()
                : ((com.obvotix.aquatic.main.module.message.adapter.ChatListAdapter) rv.getAdapter()).getData();
    }

    private static void awaitShown(ChatingActivity chat, String text) {
        TestEnv.await(text, () -> TestEnv.findText(chat.getWindow().getDecorView(), text) != null);
    }

    /**
     * Returns false until the newest message row has a laid-out view holder whose view with the
     * given id is visible.
     */
    private static boolean lastRowShows(ChatingActivity chat, int viewId) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        List<ChatListBean> rows = rows(chat);
        int last = rows.size() - 1;
        // A last row of item type 2 is skipped and the row before it is checked. For example, with
        // item types [1, 2], index 0 is checked.
        if (last >= 0 && rows.get(last).getItemType() == 2) last--;
        RecyclerView.ViewHolder holder = last < 0 ? null : rv.findViewHolderForAdapterPosition(last);
        // findViewHolderForAdapterPosition gives null for a position without a laid-out view, so a
        // wait on this keeps going until the row is bound.
        return holder != null && holder.itemView.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    private static void sendText(ChatingActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        // Taps the view whose text is the send label, so the input must already hold the text.
        TestEnv.findText(chat.getWindow().getDecorView(), "发送").performClick();
    }

    private static void clickMenu(ChatingActivity chat, String name) {
        View root = chat.getWindow().getDecorView();
        // The plus button is tapped only when the entry is not yet on screen, so a menu that is
        // already open is left as it is.
        if (TestEnv.findText(root, name) == null) TestEnv.findText(root, "+").performClick();
        TestEnv.idle(10);
        // Idling first lets the menu show. An entry that is still missing then ends the test with
        // a NullPointerException.
        TestEnv.findText(root, name).performClick();
        TestEnv.idle(10);
    }

    private JsonObject lastMessage() {
        // Assumes the table is not empty; the newest message is its last element.
        com.google.gson.JsonArray all = mServer.db().list("messages");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private void assertUploaded(String url, byte[] bytes) {
        // The URL must start with the server's upload path. The rest of it is the key of the
        // stored file, whose bytes are compared as strings.
        String prefix = mServer.baseUrl() + "upload/";
        assertTrue(url, url.startsWith(prefix));
        assertEquals(new String(bytes), new String(mServer.db().file(url.substring(prefix.length()))));
    }
}
