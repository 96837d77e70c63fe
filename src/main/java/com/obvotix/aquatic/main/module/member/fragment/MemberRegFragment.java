/*
 * Drives a member page that shows a profile header, VIP privileges, VIP purchase tabs, answered
 * questions and recommended products. Each time the page becomes visible, it registers with
 * EventBus and refills the header from the user info cached in Hawk. initData fills four sections.
 * Three of them bind an adapter to a RecyclerView and then start a request whose success callback
 * replaces the adapter's data; the VIP section builds tabs once its response arrives. Each VIP tab
 * page reports the chosen VIP id back through selectVip, and the score-exchange click spends that
 * id. Sticky events update the unread badge and reload the header, and the subscription is dropped
 * whenever the page is hidden.
 */
package com.obvotix.aquatic.main.module.member.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_widget.dialog.dialog.DialogUtil;
import com.example.lib_widget.image.RoundImageView;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.ui.BaseLazyLoadFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.bean.AnswerBean;
import com.obvotix.aquatic.main.module.homepage.constant.HomepageARouterConstant;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.member.adapter.MemberQuestionAnswerAdapter;
import com.obvotix.aquatic.main.module.member.adapter.MemberRecommendAdapter;
import com.obvotix.aquatic.main.module.member.adapter.MemberVipPrivilegeAdapter;
import com.obvotix.aquatic.main.module.member.bean.MemberVipInfoBean;
import com.obvotix.aquatic.main.module.member.bean.MemberVipPrivilegeBean;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.mine.constant.MineRouterConstants;
import com.obvotix.aquatic.main.module.search.constant.SearchARouterConstant;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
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
 * Acts as the OnSelectVipListener for every VIP tab page it creates, so all tabs write their
 * selection into the one mVipId field.
 */
public class MemberRegFragment extends BaseLazyLoadFragment implements MemberVIPTypeFragment.OnSelectVipListener {
    @BindView(R.id.iv_sportrait)
    RoundImageView ivSportrait;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_unread_num)
    TextView tvUnReadNum;

    @BindView(R.id.rv_vip_privilege)
    RecyclerView rvVipPrivilege;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rv_member_recommend)
    RecyclerView rvMemberRecommend;
    @BindView(R.id.rv_question_answer)
    RecyclerView rvQuestionAnswer;


    /**
     * Snapshot read from Hawk by setUserInfo; it stays null until the page is first visible, or if
     * nothing is cached, which is why the click handlers check it before reading score or limit.
     */
    private UserInfoModel.DataBean mUserInfo;
    /**
     * Set only through selectVip; while it is null or empty, the score-exchange click does
     * nothing.
     */
    private String mVipId;

    /**
     * Each adapter is created inside its load method before that method's request is sent, so the
     * asynchronous callbacks always find it assigned.
     */
    private MemberVipPrivilegeAdapter mMemberVipPrivilegeAdapter;
    private MemberQuestionAnswerAdapter mMemberQuestionAnswerAdapter;
    private MemberRecommendAdapter mRecommendAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    /**
     * Runs on every transition to visible and is paired with the unregister in callWhenInvisible.
     * EventBus rejects registering a subscriber that is already registered, so the two calls must
     * stay balanced. Sticky events are delivered during register, before setUserInfo runs.
     */
    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        EventBus.getDefault().register(this);
        setUserInfo();
    }

    /**
     * Re-reads the cache on each call, so an update written to Hawk elsewhere shows on the next
     * visit or the next user-info event. When nothing is cached, the header keeps whatever it
     * showed before.
     */
    private void setUserInfo() {
        mUserInfo = Hawk.get(HawkContants.USER_INFO);
        if (mUserInfo != null) {

            tvNick.setText(mUserInfo != null ? mUserInfo.getNickname() : "吴彦祖");
            ImageLoaderManager.getInstance().displayImageForView(ivSportrait, mUserInfo != null ? mUserInfo.getIcon() : "");
            tvCash.setText(mUserInfo.getBrokeragePrice());
            tvLimit.setText(mUserInfo.getLimit());
            tvScore.setText(mUserInfo.getIntegration());
            // The level label appears only when a level object exists and is hidden otherwise, so
            // a user who loses their level does not keep a stale name.
            if (mUserInfo.getMemberLevelVo() != null) {
                tvMemberLevel.setVisibility(View.VISIBLE);
                tvMemberLevel.setText(mUserInfo.getMemberLevelVo().getName());
            } else {
                tvMemberLevel.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void initData() {
        loadVipPrivilegeData();
        loadVipInfoData();
        loadQuestionAnswer();
        loadRecommendData();
    }

    /**
     * Sets up a vertical list, then requests answers with fixed arguments ("2", 1, 20) and shows
     * them when the response arrives.
     */
    private void loadQuestionAnswer() {

        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        mMemberQuestionAnswerAdapter = new MemberQuestionAnswerAdapter(new ArrayList<>());
        mMemberQuestionAnswerAdapter.bindToRecyclerView(rvQuestionAnswer);

        mMemberQuestionAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on ll_item reacts. The answer at that position in the adapter's
                // current data is serialized with Gson and passed under the key "bean_json" to the
                // consult-detail route.
                switch (view.getId()) {
                    case R.id.ll_item:
                        ARouter.getInstance()
                                .build(HomepageARouterConstant.CONSULT_DETAIL)
                                .withString("bean_json", new Gson().toJson(mMemberQuestionAnswerAdapter.getData().get(position)))
                                .navigation();
                        break;
                }
            }
        });

        ApiRequest.getAnswerList(mContext, new MyObserver<BasePageResponse<AnswerBean>>(mContext) {


            @Override
            public void onSuccess(BasePageResponse<AnswerBean> response) throws IOException {
                // A success code replaces the whole list with the returned page. Any other code is
                // handed to NetUtils.loginFailure along with the server message.
                if (NetUtils.isSuccess(response.getCode())) {
                    mMemberQuestionAnswerAdapter.setNewData(response.getData().getList());
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);

            }
        }, "2", 1, 20);

    }


    /**
     * Shows privileges in a two-column grid that stays empty until the request succeeds with data.
     */
    private void loadVipPrivilegeData() {

        rvVipPrivilege.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMemberVipPrivilegeAdapter = new MemberVipPrivilegeAdapter(new ArrayList<>());
        mMemberVipPrivilegeAdapter.bindToRecyclerView(rvVipPrivilege);
        ApiRequest.getVipPrivilege(mContext, new MyObserver<BaseResponse<MemberVipPrivilegeBean>>(mContext) {

            @Override
            public void onSuccess(BaseResponse<MemberVipPrivilegeBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    MemberVipPrivilegeBean bean = response.getData();
                    // A successful response without data returns early, so the grid keeps its
                    // empty list instead of failing on a null bean.
                    if (bean == null) {
                        return;
                    }
                    mMemberVipPrivilegeAdapter.setNewData(bean.getList());
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(mContext, errorMsg);

            }
        });
    }


    /**
     * Uses no adapter here; the tab layout and its pages are built only when this response
     * succeeds with a non-null list.
     */
    private void loadVipInfoData() {
        ApiRequest.getAllVipMessage(mContext, new MyObserver<BaseResponse<List<MemberVipInfoBean>>>(mContext) {

            @Override
            public void onSuccess(BaseResponse<List<MemberVipInfoBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {

                    List<MemberVipInfoBean> vipInfos = response.getData();
                    // Success with no data leaves the tabs empty, as the privilege grid does.
                    if (vipInfos == null) {
                        return;
                    }
                    // Each successful response builds a new pager adapter, replacing any pages
                    // built earlier.
                    initTabLayout(vipInfos);
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(mContext, errorMsg);

            }
        });


    }

    /**
     * Shows recommended products in a two-column grid, using the first page of up to 20 products
     * with membersRecommended set to 1.
     */
    private void loadRecommendData() {

        rvMemberRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecommendAdapter = new MemberRecommendAdapter(new ArrayList<>());
        mRecommendAdapter.bindToRecyclerView(rvMemberRecommend);


        ProductListReq productListReq = new ProductListReq();

        productListReq.setPage(1);
        productListReq.setLimit(20);
        productListReq.setMembersRecommended(1);
        ApiRequest.quarter(mContext, productListReq, new MyObserver<BasePageResponse<RecommendGoodsBean>>(mContext) {


            @Override
            public void onSuccess(BasePageResponse<RecommendGoodsBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // A success code replaces the grid's data with the returned page's list. Any
                    // other code goes to NetUtils.loginFailure.
                    mRecommendAdapter.setNewData(response.getData().getList());
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(mContext, errorMsg);

            }
        });


        // The click listener is attached after the request starts. This is harmless because the
        // response arrives asynchronously. A click on ll_item opens product details, passing the
        // clicked product's id under the key "id".
        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        ARouter.getInstance()
                                .build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                                .withString("id", (mRecommendAdapter.getData().get(position)).getId())
                                .navigation();
                        break;
                }
            }
        });
    }


    /**
     * Styles the tab strip, then wires a pager whose pages and titles come from the same list in
     * the same order, so tab i always labels page i.
     */
    private void initTabLayout(List<MemberVipInfoBean> vipInfos) {
        slidingTabLayout.setIndicatorWidth(30);
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_63C3FB));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_000000));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        slidingTabLayout.setTextsize(14);
        slidingTabLayout.setIndicatorHeight(2);


        // The child fragment manager ties the VIP pages to this fragment's lifecycle rather than
        // the activity's.
        CommonFragmentPageAdapter adapter = new CommonFragmentPageAdapter(this.getChildFragmentManager(),
                createFragment(vipInfos), initTitle(vipInfos));
        viewpager.setAdapter(adapter);
        // The pager must already have its adapter here, because the tab layout builds its tabs
        // from that adapter.
        slidingTabLayout.setViewPager(viewpager);

    }

    /**
     * Builds one title per VIP entry from getType, in list order. For example, three entries give
     * three titles, and an empty list gives an empty array and no tabs.
     */
    private String[] initTitle(List<MemberVipInfoBean> vipInfos) {
        List<String> titles = new ArrayList<>();
        for (MemberVipInfoBean vipInfo : vipInfos) {
            titles.add(vipInfo.getType());
        }
        return titles.toArray(new String[titles.size()]);
    }

    /**
     * Builds one page per VIP entry. Each page receives its entry's getVipPriceAndLimit serialized
     * to JSON and receives this fragment as its selection listener.
     */
    private List<Fragment> createFragment(List<MemberVipInfoBean> vipInfos) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < vipInfos.size(); i++) {
            fragments.add(MemberVIPTypeFragment.newInstance(new Gson().toJson(vipInfos.get(i).getVipPriceAndLimit()), this));
        }
        return fragments;
    }


    /**
     * Routes each header and menu click to a page. Score and limit are passed as the cached
     * strings, or as null when no user info was loaded.
     */
    @OnClick({R.id.ll_mine_score, R.id.ll_cash, R.id.ll_limit, R.id.rl_message, R.id.ll_search, R.id.ll_score_exchange, R.id.ll_member_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //积分
            case R.id.ll_mine_score:
                ARouter.getInstance()
                        .build(Uri.parse(MineRouterConstants.MINE_SCORE))
                        .withString("score", mUserInfo != null ? mUserInfo.getIntegration() : null)
                        .navigation(mContext);
                break;
            //我的返佣
            case R.id.ll_cash:
                ARouter.getInstance()
                        .build(Uri.parse(HomepageARouterConstant.FRIEND_INVITE))
                        .navigation();
                break;
            //我的额度
            case R.id.ll_limit:
                ARouter.getInstance()
                        .build(Uri.parse(MineRouterConstants.MINE_LIMIT))
                        .withString("limit", mUserInfo != null ? mUserInfo.getLimit() : null)
                        .navigation(mContext);
                break;
            //消息
            case R.id.rl_message:
                ARouter.getInstance()
                        .build(Uri.parse(MessageARouterConstants.MESSAGE_CENTER))


                        .navigation(mContext);
                break;
            //搜索
            case R.id.ll_search:
                ARouter.getInstance()
                        .build(Uri.parse(SearchARouterConstant.SEARCH))
                        .navigation(mContext);
                break;
            case R.id.ll_score_exchange:

                // Without a selected VIP id, the click returns before any dialog is shown, so
                // nothing happens.
                if (TextUtils.isEmpty(mVipId)) {
                    return;
                }
                // The exchange request is sent only after the user confirms. mVipId is read when
                // the confirm button is pressed, not when the dialog opens.
                DialogUtil.showDialog("温馨提示", "确认兑换此会员？", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApiRequest.scorePayMember(mContext,
                                new MyObserver<BaseResponse<String>>(mContext) {


                                    @Override
                                    public void onSuccess(BaseResponse<String> response) throws IOException {
                                        // On success, an event is posted with plain post rather
                                        // than postSticky, so only subscribers registered at that
                                        // moment receive it.
                                        if (NetUtils.isSuccess(response.getCode())) {
                                            // 25: 刷新会员信息
                                            EventBus.getDefault().post(new EventType(25, null));
                                            ToastUtils.showSuccessToast(mContext, response.getMessage());
                                        } else {

                                            NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String errorMsg) {
                                        ToastUtils.onFailure(mContext, errorMsg);

                                    }
                                }, mVipId);
                    }
                }, mContext, true);
                break;
            // Sends the full member agreement text inline under the key "rule" to the sign-rule
            // page, so that page needs no request to show it.
            case R.id.ll_member_protocol:
                ARouter.getInstance()
                        .build(Uri.parse(HomepageARouterConstant.SIGN_RULE))
                        .withString("rule", "尊敬的VIP会员，欢迎你成为碧水渔乐充值会员，我们将为你免费提供养殖技术咨询，鱼病症诊、用药指导等养殖问题，竭诚为您提供所需的产品服务，对充值VIP会员须知如下:\n" +
                                "一、开通VIP会员\n" +
                                " a)用户通过碧水渔乐APP或小程序充值相应会员金额即成为VIP会员。\n" +
                                " b)如果用户不同意成为VIP会员也可以停止支付。\n" +
                                "二、VIP会员权益\n" +
                                "1、充值会员充值后将享受专职的售后经理提供全方面养殖服务。\n" +
                                "2、充值会员充值后将享受优质低价的会员价产品。\n" +
                                "3、充值会员享受充值金额相对等的产品额度。\n" +
                                "4、充值会员根据消费金额可获得相应积分服务。\n" +
                                "5、充值会员可邀请好友赚取佣金\n" +
                                "6、充值会员须妥善保持帐户，以防止会员额度被盗用\n" +
                                "二、VIP会员有效期\n" +
                                " a)充值会员根据充值额度享受服务，消费额度满后，即终止会员享受的服务及会员特价产品。\n" +
                                "三、额度查询方式\n" +
                                " a)打开碧水渔乐APP或小程序点击(我的页面)进入会员中心，点击(我的额度)即可查看。\n" +
                                "四、退款规则\n" +
                                " a)开通充值会员后即享受平台服务会员不可退订，已支付费用不能返还。\n" +
                                "五、注意事项\n" +
                                " a)如用户出现不正当行为(包括但不限于虚假交易、作弊、刷券等)将被撤销会员资格，如造成损失，并可能被追责\n" +
                                " b)如出现不可抗力或情势变更的情况(包括但不限于重大灾害事件、平台受政府机关指令调整的，严重网络攻击导致系统故障的)则平台可依法律法规的规定主张免责。\n" +
                                " c)平台可根据相关情况做规则变动或调整。")
                        .navigation();
                break;
        }
    }

    /**
     * Unregisters on every hide to balance the register in callWhenVisible. Events posted while
     * the page is hidden are missed, except the latest sticky one, which arrives on the next
     * register.
     */
    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription: the latest unread-count or user-info event posted before registration is
     * delivered as soon as this registers, so the badge is current on every visit. MAIN mode lets
     * the handler touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // 未读消息数
        if (eventType.getType() == EventConstant.UPDATE_MESSAGE_UNREAD) {
            // The unread-count payload must be a String holding a decimal integer. Null, empty or "0"
            // hides the badge, for example "7" shows 7 and "150" shows "99+".
            String num = (String) eventType.getObject();
            if (TextUtils.isEmpty(num) || TextUtils.equals("0", num)) {
                tvUnReadNum.setVisibility(View.GONE);
                return;
            }
            tvUnReadNum.setVisibility(View.VISIBLE);
            // Integer.parseInt throws on a non-numeric payload. Counts above 99 are capped, so 99
            // shows "99" and 100 shows "99+".
            if (Integer.parseInt(num) > 99) {
                tvUnReadNum.setText("99+");
            } else {
                tvUnReadNum.setText(num);
            }

        // 刷新用户信息
        } else if (eventType.getType() == EventConstant.UPDATE_USER_INFO) {
            // The event's payload is ignored; the header is refilled from whatever Hawk now holds.
            setUserInfo();
        }
    }

    /**
     * Called by any VIP tab page when the user picks a type. The last call wins, whichever tab it
     * came from.
     */
    @Override
    public void selectVip(String vipId) {
        this.mVipId = vipId;
        // Logged at error level only so the chosen id is visible in logs; nothing else reads this
        // output.
        LogUtils.e("mVipId:" + vipId);
    }
}
