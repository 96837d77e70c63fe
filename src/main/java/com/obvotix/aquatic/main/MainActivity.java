/*
 * Hosts five tab fragments under a RadioGroup. Each tab is added under a fixed tag the first time
 * its button is checked and is afterwards only shown or hidden. Tabs switch from a user tap, from
 * the "tab" extra of the launching or a new intent, or from EventBus events. Every onResume
 * fetches the unread message count and posts it as a sticky event, so tab fragments created later
 * still receive it. Events that signal profile changes reload the user info and then broadcast an
 * update.
 */
package com.obvotix.aquatic.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.fragment.HomePageFragment;
import com.obvotix.aquatic.main.module.information.fragment.InformationFragment;
import com.obvotix.aquatic.main.module.login.utils.LoginUtils;
import com.obvotix.aquatic.main.module.message.im.WBSocketHelper;
import com.obvotix.aquatic.main.module.member.fragment.MemberRegFragment;
import com.obvotix.aquatic.main.module.mine.fragment.MineFragment;
import com.obvotix.aquatic.main.module.store.fragment.StoreFragment;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、会员、商城、资讯、我的 五个标签；extra "tab" 为 "member" 或 "store" 时打开对应标签
 */
public class MainActivity extends BaseActivity {
    /**
     * TAGS and TAB_IDS are parallel arrays: index i gives both the button id and the fragment tag,
     * and newTab uses the same index.
     */
    private static final String[] TAGS = {HomeType.ONE, HomeType.TWO, HomeType.THREE, HomeType.FOUR, HomeType.FIVE};
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_member, R.id.rb_store, R.id.rb_information, R.id.rb_mine};

    private RadioGroup mRgMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitleRootView();
        mRgMain = findViewById(R.id.rg_main);
    }

    @Override
    protected void setListener() {
        // Every route to a tab ends here, including selectTab and onEvent, because
        // RadioGroup.check fires this listener with the new id.
        mRgMain.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Registering here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
        selectTab(getIntent().getStringExtra("tab"));
        WBSocketHelper.getInstance().init();
    }

    /**
     * 各标签页的消息角标等待 EventConstant.UPDATE_MESSAGE_UNREAD（未读数）
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Failures are ignored, so subscribers keep the last sticky count.
        ApiRequest.getUnReadMsgNumber(this, new MyObserver<BaseResponse<String>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (NetUtils.isSuccess(response.getCode())) {
                    // postSticky keeps the latest count, and subscribers that register later
                    // receive it as soon as they register.
                    EventBus.getDefault().postSticky(new EventType(EventConstant.UPDATE_MESSAGE_UNREAD, response.getData()));
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        selectTab(intent.getStringExtra("tab"));
    }

    private void selectTab(String tab) {
        if ("member".equals(tab)) {
            mRgMain.check(R.id.rb_member);
        } else if ("store".equals(tab)) {
            mRgMain.check(R.id.rb_store);
        } else if (mRgMain.getCheckedRadioButtonId() == -1) {
            mRgMain.check(R.id.rb_home);
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking fragments up by tag also finds ones the FragmentManager restored after
        // recreation, so no tab is added twice.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_main_container, newTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // The transaction runs right away and does not throw if the activity state was already
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        // Index 0, or any index without its own case, gives the home tab.
        switch (index) {
            case 1:
                return new MemberRegFragment();
            case 2:
                return new StoreFragment();
            case 3:
                return new InformationFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomePageFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // The SKIP_* events switch tabs through check(), which runs the change listener and so
        // showTab.
        if (eventType.getType() == EventConstant.SKIP_MEMBER) {
            mRgMain.check(R.id.rb_member);
        } else if (eventType.getType() == EventConstant.SKIP_INFORMATION) {
            mRgMain.check(R.id.rb_information);
        } else if (eventType.getType() == EventConstant.MODIFY_INFO_SUCCESS || eventType.getType() == EventConstant.SCORE_EXCHANGE_VIP_SUCCESS || eventType.getType() == EventConstant.SIGNED_SUCCESS) {
            // After a profile change, user info is reloaded and only then is a non-sticky
            // UPDATE_USER_INFO event posted.
            LoginUtils.loadUserInfo(this, () -> EventBus.getDefault().post(new EventType(EventConstant.UPDATE_USER_INFO, null)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
