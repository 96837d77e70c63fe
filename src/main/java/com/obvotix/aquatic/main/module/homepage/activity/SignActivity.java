/*
 * Shows the sign-in screen: the cached user's nickname, points and avatar, a seven-day grid of
 * sign-in days, and a three-digit count of signed days. loadData reads the user from Hawk and
 * starts two requests. The signed-days list leads to a rule request that builds the grid, and the
 * total-days request fills the digit views. The rule text from that response is kept in mSignRules
 * and handed to the rule screen from the title bar. Tapping sign calls the sign API and, on
 * success, reloads everything and posts an event, and the activity itself listens on EventBus for
 * user-info updates.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.image.RoundImageView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.adapter.ScoreExchangeAdapter;
import com.obvotix.aquatic.main.module.homepage.adapter.SignAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.SignBean;
import com.obvotix.aquatic.main.module.homepage.bean.SignRuleBean;
import com.obvotix.aquatic.main.module.homepage.bean.SignedBean;
import com.obvotix.aquatic.main.module.homepage.constant.HomepageARouterConstant;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName SignActivity
 * @Description 签到
 */
public class SignActivity extends BaseActivity {
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.rv_score_exchange)
    RecyclerView rvScoreExchange;
    @BindView(R.id.tv_hundreds)
    TextView tvHundreds;
    @BindView(R.id.tv_decade)
    TextView tvDecade;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_sportrait)
    RoundImageView ivSportrait;
    /**
     * Created in initSignRv and filled only by the rule response, so it must exist before that
     * response arrives or setNewData fails.
     */
    private SignAdapter mSignAdapter;
    /**
     * Rule text from the latest rule response; it stays null until one succeeds.
     */
    private String mSignRules;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the EventBus registration made before super.onCreate, so both are
        // in place before the base class's creation work runs.
        setContentView(R.layout.activity_sign);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; EventBus throws if the same subscriber is
        // registered twice, so the two must stay matched.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Requires a user to be cached under HawkContants.USER_INFO, since its fields are read without
     * a null check.
     */
    private void loadData() {
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        tvNick.setText(userInfo.getNickname());
        tvScore.setText("积分：" + userInfo.getIntegration());
        ImageLoaderManager.getInstance().displayImageForView(ivSportrait, userInfo.getIcon());
        // The two requests are independent and may complete in either order, because each updates
        // separate views.
        getSignedList(userInfo);
        getSignTotalDays(userInfo);
    }

    private void getSignTotalDays(UserInfoModel.DataBean userInfo) {
        ApiRequest.getSignTotalDays(this, new MyObserver<BasePageResponse<SignedBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<SignedBean> basePageResponse) throws IOException {
                if (NetUtils.isSuccess(basePageResponse.getCode())) {
                    // The count is the number of items in the returned list, not a field of the
                    // response.
                    int totalSignedDay = basePageResponse.getData().getList().size();
                    // Splits the total into hundreds, tens and units.
                    // For example, 123 gives 1, 2, 3. Totals of 1000 or more show only their last
                    // three digits, so 1234 gives 2, 3, 4.
                    int hundreds = totalSignedDay / 100 % 10;
                    int tens = totalSignedDay / 10 % 10;
                    int units = totalSignedDay % 10;
                    tvHundreds.setText(hundreds + "");
                    tvDecade.setText(tens + "");
                    tvUnit.setText(units + "");
                } else {
                    // Any non-success code is handed to NetUtils.loginFailure together with the
                    // server message.
                    NetUtils.loginFailure(SignActivity.this, basePageResponse.getMessage(), basePageResponse.getCode());
                }
            }
            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.onFailure(SignActivity.this, msg);
            }
        }, userInfo.getId());
    }

    /**
     * The response holds the day numbers already signed, and only on success is the rule request
     * started, so the grid appears after both requests succeed in turn.
     */
    private void getSignedList(UserInfoModel.DataBean userInfo) {
        ApiRequest.getSignedList(this, new MyObserver<BaseResponse<List<Integer>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<Integer>> listBaseResponse) throws IOException {
                if (NetUtils.isSuccess(listBaseResponse.getCode())) {
                    List<Integer> data = listBaseResponse.getData();
                    SignActivity.this.getUnSignList(data);

                } else {
                    NetUtils.loginFailure(SignActivity.this, listBaseResponse.getMessage(), listBaseResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.onFailure(SignActivity.this, msg);
            }
        }, userInfo.getId());
    }

    /**
     * Takes the signed day numbers and builds seven SignBean entries from the rule response, then
     * replaces the grid contents.
     */
    private void getUnSignList(List<Integer> data) {
        ApiRequest.getUnSignList(this, new MyObserver<BaseResponse<SignRuleBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<SignRuleBean> signRuleBeanBaseResponse) throws IOException {
                if (NetUtils.isSuccess(signRuleBeanBaseResponse.getCode())) {
                    SignRuleBean signRuleBean = signRuleBeanBaseResponse.getData();
                    List<SignBean> signBeanList = new ArrayList<>();
                    // one entry per day of the week; days already signed are marked selected
                    for (int i = 0; i < 7; i++) {
                        SignBean signBean = new SignBean();
                        // Day numbers are 1-based to match the values in data.
                        int days = i + 1;
                        signBean.setDay("第" + days + "天");
                        // Only the seventh day gets type 1 and all others get 0; for example, i =
                        // 6 yields "第7天" with type 1.
                        if (i == 6) {
                            signBean.setType(1);
                        } else {
                            signBean.setType(0);
                        }
                        // Every day carries both the handsel and ordinary values of the same rule.
                        signBean.setHandsel(signRuleBean.getHandsel());
                        signBean.setOrdinary(signRuleBean.getOrdinary());
                        // For example, data [1, 3] marks day 1 and day 3 selected. Values outside
                        // 1 to 7 mark nothing, and a null entry throws NullPointerException when
                        // unboxed for the comparison.
                        for (int j = 0; j < data.size(); j++) {
                            if (days == data.get(j)) {
                                signBean.setSelect(true);
                            }
                        }
                        signBeanList.add(signBean);
                    }
                    mSignAdapter.setNewData(signBeanList);
                    // This is the only place mSignRules is set.
                    mSignRules = signRuleBean.getRule();
                } else {
                    NetUtils.loginFailure(SignActivity.this, signRuleBeanBaseResponse.getMessage(), signRuleBeanBaseResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.onFailure(SignActivity.this, msg);
            }
        });
    }

    @Override
    protected void initView() {
        initSignRv();
        initScoreExchangeRv();
    }

    private void initScoreExchangeRv() {
        // Two-column grid bound to an empty ScoreExchangeAdapter that is not kept in a field.
        rvScoreExchange.setLayoutManager(new GridLayoutManager(this, 2));
        ScoreExchangeAdapter scoreExchangeAdapter = new ScoreExchangeAdapter(R.layout.module_sign_exchange_goods_item_layout, new ArrayList<>());
        scoreExchangeAdapter.bindToRecyclerView(rvScoreExchange);
    }

    private void initSignRv() {
        // With four columns the seven days wrap as a row of four and a row of three.
        rvSign.setLayoutManager(new GridLayoutManager(this, 4));
        mSignAdapter = new SignAdapter(new ArrayList<SignBean>());
        mSignAdapter.bindToRecyclerView(rvSign);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
        setMiddleTitle("签到");
        getTitleBar().getTvRightSignRule().setVisibility(View.VISIBLE);
        // The lambda reads mSignRules at click time, so a tap after the rule response passes the
        // latest rule and a tap before it passes null.
        getTitleBar().getTvRightSignRule().setOnClickListener(v -> ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.SIGN_RULE)).withString("rule", mSignRules).navigation(this));
    }

    @OnClick({R.id.tv_score_exchange, R.id.tv_sign_rightaway})
    public void onViewClicked(View view) {
        // Both bound views route here, and the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.tv_score_exchange:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_INTEGRAL_STORE).navigation();
                break;
            case R.id.tv_sign_rightaway:
                // On success, loadData reloads the header, the grid and the day count. The sign-in
                // event is then posted for other subscribers.
                ApiRequest.sign(this, new MyObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) throws IOException {
                        if (NetUtils.isSuccess(stringBaseResponse.getCode())) {
                            SignActivity.this.loadData();
                            // loadData only starts requests, so this event is posted before the
                            // reloaded data reaches the views.
                            EventBus.getDefault().post(new EventType(EventConstant.SIGNED_SUCCESS, null));
                        } else {
                            NetUtils.loginFailure(SignActivity.this, stringBaseResponse.getMessage(), stringBaseResponse.getCode());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.onFailure(SignActivity.this, msg);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // Only the user-info update is handled, and it refreshes just the header from Hawk, not the
        // lists. MAIN delivery lets it touch views directly.
        if (eventType.getType() == EventConstant.UPDATE_USER_INFO) {
            UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
            tvNick.setText(userInfo.getNickname());
            tvScore.setText("积分：" + userInfo.getIntegration());
            ImageLoaderManager.getInstance().displayImageForView(ivSportrait, userInfo.getIcon());
        }
    }
}
