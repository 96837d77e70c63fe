/*
 * Robolectric tests drive the information tab, article and video lists, and the article detail
 * screen against a stub server, then check both the views and the records the server stores. Each
 * test resets the server and signs in first. The private helpers open screens, wait for text to
 * appear, read the latest toast, and post a comment through the input dialog. Tests that check
 * stored data read rows back through mServer.db() after the UI action has finished.
 */
package com.obvotix.aquatic.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.information.activity.InformationDetailActivity;
import com.obvotix.aquatic.main.module.information.fragment.InformationFragment;
import com.obvotix.aquatic.main.module.information.fragment.InformationListFragment;
import com.obvotix.aquatic.main.module.information.fragment.InformationVideoFragment;
import com.example.lib_widget.dialog.InputKeybordDialogFragment;
import com.example.lib_widget.video.MyVideoView;
import com.obvotix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * The stub server returned by the reset; tests read its tables to check what the app sent.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        // Every test starts from fresh server data, so comment and collect records from earlier
        // tests are gone.
        mServer = TestEnv.reset();
        // The stored user with id "1" is expected to be the one signed in here; the comment test
        // checks userId "1" on the new comment.
        TestEnv.login("13800000001", "123456");
    }

    /** The information tab of the main screen, once its pages are built. */
    private ViewPager openTab() {
        MainActivity main = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_information).performClick();
        TestEnv.idle(10);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager's adapter is only set once the category pages are built, so callers get a
        // pager whose pages can be switched.
        TestEnv.await("information pages", () -> pager.getAdapter() != null);
        return pager;
    }

    private static View shows(View root, String text) {
        // A one-slot array lets the polled lambda keep the view it found, so the caller gets it
        // without searching again.
        View[] found = new View[1];
        TestEnv.await("shown: " + text, () -> (found[0] = TestEnv.findText(root, text)) != null);
        return found[0];
    }

    private static String toast() {
        // Takes the toast view's second child as its text, so it depends on that toast layout and
        // fails if no toast has been shown yet.
        return ((TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }

    private InformationDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class).putExtra("id", id);
        InformationDetailActivity a = TestEnv.launch(intent);
        // A non-empty title is taken as the sign that the article's data has arrived.
        TestEnv.await("detail " + id, () -> !((TextView) a.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        return a;
    }

    private static String title(InformationDetailActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void comment(InformationDetailActivity a, String text) {
        a.findViewById(R.id.tv_comment).performClick();
        TestEnv.idle(10);
        // The input dialog is looked up by the tag "inputkeybord" after idling, because it is
        // added asynchronously on click.
        InputKeybordDialogFragment d = (InputKeybordDialogFragment) a.getSupportFragmentManager().findFragmentByTag("inputkeybord");
        View root = d.getDialog().getWindow().getDecorView();
        // The input box is the first child of the send button's parent, so it is found through the
        // button's text rather than an id.
        EditText input = (EditText) ((android.view.ViewGroup) TestEnv.findText(root, "发送").getParent()).getChildAt(0);
        input.setText(text);
        TestEnv.findText(root, "发送").performClick();
        // Returns only after the new comment shows on the detail screen, so the server record
        // exists when the caller reads it.
        shows(a.getWindow().getDecorView(), text);
    }

    private JsonObject lastComment() {
        JsonArray all = mServer.db().list("topicComments");
        // Reads the newest row of topicComments; with an empty table get(-1) throws, so it is
        // called only after comment().
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void tabHasOnePagePerCategoryAndVideoPageForSortFour() {
        ViewPager pager = openTab();
        SlidingTabLayout tabs = ((View) pager.getParent()).findViewById(R.id.slidingTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("养殖技术", tabs.getTitleView(0).getText().toString());
        assertEquals("视频", tabs.getTitleView(3).getText().toString());
        FragmentManager fm = ((InformationFragment) ((MainActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("four")).getChildFragmentManager();
        // Selecting the fourth tab forces its page to be built alongside the neighbouring pages
        // the pager keeps.
        pager.setCurrentItem(3);
        TestEnv.idle(10);
        int videos = 0, lists = 0;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof InformationVideoFragment) videos++;
            if (f instanceof InformationListFragment) lists++;
        }
        assertEquals(1, videos);
        // Several list pages can stay alive next to the video page, so only a lower bound is
        // checked.
        assertTrue(lists >= 1);
    }

    @Test
    public void articleListShowsCategoryAndTapOpensDetail() {
        ViewPager pager = openTab();
        View item = shows(pager, "南美白对虾冬棚管理");
        // This article belongs to another category, so the first page must not show it.
        assertNull(TestEnv.findText(pager, "鱼类烂鳃病的防治"));
        TestEnv.nextStarted();
        ((View) item.getParent()).performClick();
        assertEquals("3", TestEnv.awaitStarted(InformationDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void categoryVisitedTwiceListsItsArticlesOnce() {
        ViewPager pager = openTab();
        shows(pager, "南美白对虾冬棚管理");
        pager.setCurrentItem(3, false);
        TestEnv.idle(10);
        pager.setCurrentItem(0, false);
        View item = shows(pager, "南美白对虾冬棚管理");
        // The text view sits in an item layout, whose parent is the list itself.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) item.getParent().getParent();
        // Leaving the page and returning must not append the category's articles again: the count
        // must equal the stored topics with categorySort "1".
        assertEquals(mServer.db().findAll("topics", "categorySort", "1").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void videoListFiltersFreeAndPaidAndTapOpensDetail() {
        ViewPager pager = openTab();
        pager.setCurrentItem(3);
        shows(pager, "池塘清塘消毒演示");
        // The free list is shown first, so the paid video is absent until the paid button is
        // pressed.
        assertNull(TestEnv.findText(pager, "专家讲解：对虾白斑病"));
        pager.findViewById(R.id.rb_pay_video).performClick();
        View item = shows(pager, "专家讲解：对虾白斑病");
        assertNull(TestEnv.findText(pager, "池塘清塘消毒演示"));
        TestEnv.nextStarted();
        ((View) item.getParent()).performClick();
        assertEquals("7", TestEnv.awaitStarted(InformationDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void detailShowsArticleReadCountAndNewComment() {
        InformationDetailActivity a = detail("1");
        assertEquals("草鱼高产养殖要点", title(a));
        TextView content = a.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(content.getText().toString().contains("适时增氧"));
        // "13" is the read count the screen shows for article 1 with the stub data.
        assertEquals("13", ((TextView) a.findViewById(R.id.tv_look_num)).getText().toString());
        assertNotNull(TestEnv.findText(a.getWindow().getDecorView(), "密度控制很关键，赞同。"));

        comment(a, "学到了");
        assertEquals("学到了", lastComment().get("commentContent").getAsString());
        assertEquals("1", lastComment().get("topicId").getAsString());
        assertEquals("1", lastComment().get("userId").getAsString());
        // The poster's nickname appears with the new comment, showing the list was refreshed with
        // the user's data.
        assertNotNull(TestEnv.findText(a.getWindow().getDecorView(), "渔友老王"));
    }

    @Test
    public void collectThenUncollectIsKeptByServer() {
        InformationDetailActivity a = detail("1");
        View collect = a.findViewById(R.id.ll_collect);
        // Waits until the collect status has loaded and its progress dialog has closed, so the
        // first click is not overwritten by that reply.
        TestEnv.await("status", () -> !collect.isSelected() && ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        collect.performClick();
        TestEnv.await("collected", collect::isSelected);
        JsonObject c = mServer.db().find("topicCollects", "userId", "1");
        assertEquals("1", c.get("topicId").getAsString());
        // A collect is stored with type "w" for this article.
        assertEquals("w", c.get("type").getAsString());
        collect.performClick();
        TestEnv.await("un-collected", () -> !collect.isSelected());
        // Un-collecting deletes the user's row while the rows of other users stay, leaving 2.
        assertNull(mServer.db().find("topicCollects", "userId", "1"));
        assertEquals(2, mServer.db().list("topicCollects").size());
    }

    @Test
    public void nextAndPreviousSwapTextAndVideoAndCommentGoesToArticleShown() {
        InformationDetailActivity a = detail("1");
        a.findViewById(R.id.ll_before_information).performClick();
        // Going back from the first article only shows a toast and keeps the same article.
        TestEnv.await("first toast", () -> ShadowToast.getLatestToast() != null && toast().equals("已经是第一篇了"));

        a.findViewById(R.id.ll_next_information).performClick();
        TestEnv.await("video article", () -> title(a).equals("投喂技巧视频讲解"));
        MyVideoView video = a.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_content).getVisibility());
        video.findViewById(R.id.start_play).performClick();
        // Playback starts on tap, so the next step can check that moving on stops it.
        assertTrue(video.isPlaying());

        a.findViewById(R.id.ll_next_information).performClick();
        TestEnv.await("text article", () -> title(a).equals("南美白对虾冬棚管理"));
        assertEquals(View.GONE, video.getVisibility());
        // Switching to a text article must hide the player and also stop it.
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_content).getVisibility());

        comment(a, "冬棚保温很重要");
        // The comment is tied to the article now shown (id "3"), not the one the screen was opened
        // with.
        assertEquals("3", lastComment().get("topicId").getAsString());
        assertEquals("南美白对虾冬棚管理", title(a));
    }

    @Test
    public void shareWithoutWeChatShowsMessageAndLeavesScreenUsable() {
        InformationDetailActivity a = detail("1");
        // Waits for the collect-status dialog to close so the check below sees only what sharing
        // does.
        TestEnv.await("collect status", () -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.ll_share_information).performClick();
        TestEnv.idle(10);
        assertEquals("您还没有安装微信", toast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // After the message no dialog may stay open and block the screen.
        assertTrue(latest == null || !latest.isShowing());
    }
}
