/*
 * Builds the personal-center tab: a header with the stored user's nickname and avatar, a sectioned
 * list of entries, and a two-column grid of recommended products. initView wires the views and
 * adapters. initData registers for EventBus and loads the products once. Each time the fragment
 * becomes visible, it rereads the user from Hawk and queries the agency and professor status,
 * which it hands to the list adapter. A user-update event refreshes the header.
 */
package com.obvotix.aquatic.main.module.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_widget.image.RoundImageView;
import com.example.ui.BaseLazyLoadFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.mine.adapter.MineListAdapter;
import com.obvotix.aquatic.main.module.mine.adapter.MineRecommendGoodsAdapter;
import com.obvotix.aquatic.main.module.mine.bean.AgencyInfoBean;
import com.obvotix.aquatic.main.module.mine.bean.MineListBean;
import com.obvotix.aquatic.main.module.mine.bean.MineListChildrenBean;
import com.obvotix.aquatic.main.module.mine.bean.ProfessorInfoBean;
import com.obvotix.aquatic.main.module.mine.constant.MineRouterConstants;
import com.obvotix.aquatic.main.module.store.bean.HotProductBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：用户头部、订单与服务入口、推荐商品
 */
public class MineFragment extends BaseLazyLoadFragment {

    /**
     * Header views found in initView and rewritten by setUserInfo on each visibility and on each
     * user-update event.
     */
    private RoundImageView ivPortrait;
    private TextView tvNick;
    /**
     * Created in initView; both status callbacks push their result into it, so initView must run
     * before those responses arrive.
     */
    private MineListAdapter mMineListAdapter;
    /**
     * Starts empty and is replaced as a whole by setNewData when the hot-product request succeeds.
     */
    private MineRecommendGoodsAdapter mRecommendGoodsAdapter;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that initView looks up, or findViewById returns null
        // and the next call on that view fails.
        return R.layout.fragment_five;
    }

    @Override
    protected void initView() {
        // Relies on the view already being inflated, since getView() is null before that.
        View view = getView();
        ivPortrait = view.findViewById(R.id.iv_portrait);
        tvNick = view.findViewById(R.id.tv_nick);
        // Tapping the header opens the profile editor by route, with no extras.
        view.findViewById(R.id.ll_user_info).setOnClickListener(v -> ARouter.getInstance()
                .build(MineRouterConstants.MODIFY_USER_INFO)
                .navigation());

        RecyclerView rvMineList = view.findViewById(R.id.rv_mine_list);
        rvMineList.setLayoutManager(new LinearLayoutManager(mContext));
        // The sections are fixed here; later, only the adapter's status setters change how entries
        // behave.
        mMineListAdapter = new MineListAdapter(R.layout.module_mine_list_item_layout, createMineList());
        mMineListAdapter.bindToRecyclerView(rvMineList);

        RecyclerView rvRecommendGoods = view.findViewById(R.id.rv_recommend_goods);
        // Two columns, so five products, for example, fill three rows with the last row half
        // empty.
        rvRecommendGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecommendGoodsAdapter = new MineRecommendGoodsAdapter(new ArrayList<>());
        mRecommendGoodsAdapter.bindToRecyclerView(rvRecommendGoods);
        // Fires only for child views the adapter marks clickable; position indexes the current
        // data list, and that item's id is sent as the id extra.
        mRecommendGoodsAdapter.setOnItemChildClickListener((adapter, v, position) -> ARouter.getInstance()
                .build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                .withString("id", mRecommendGoodsAdapter.getData().get(position).getId())
                .navigation());
    }

    /**
     * 名称须与 MineListAdapter 中按名称匹配的入口一致
     */
    private List<MineListBean> createMineList() {
        // Three sections in display order; a null jumpUrl marks an entry that the adapter resolves
        // by its name instead of by a route.
        List<MineListBean> list = new ArrayList<>();
        list.add(createSection("我的订单",
                new MineListChildrenBean(R.mipmap.module_mine_icon_wait_pay, "待付款", null),
                new MineListChildrenBean(R.mipmap.module_mine_icon_wait_receive, "待收货", null),
                new MineListChildrenBean(R.mipmap.module_mine_icon_refund, "退款/售后", null)));
        list.add(createSection("我的服务",
                new MineListChildrenBean(R.mipmap.module_mine_icon_member, "会员中心", null),
                new MineListChildrenBean(R.mipmap.module_mine_icon_information, "我的资讯", null),
                new MineListChildrenBean(R.mipmap.module_mine_icon_collect, "我的收藏", MineRouterConstants.MINE_COLLECT),
                new MineListChildrenBean(R.mipmap.module_mine_icon_consult, "我的咨询", MineRouterConstants.MINE_CONSULT),
                new MineListChildrenBean(R.mipmap.module_mine_icon_limit, "分享额度", MineRouterConstants.MINE_LIMIT),
                new MineListChildrenBean(R.mipmap.module_mine_icon_score, "我的积分", MineRouterConstants.MINE_SCORE)));
        // The agency and professor entries carry no route because their target depends on the
        // status that loadJoinStatus loads.
        list.add(createSection("更多服务",
                new MineListChildrenBean(R.mipmap.module_mine_icon_agency, "代理入驻", null),
                new MineListChildrenBean(R.mipmap.module_mine_icon_professor, "专家入驻", null),
                new MineListChildrenBean(R.mipmap.module_mine_icon_feedback, "意见反馈", MineRouterConstants.FEEDBACK),
                new MineListChildrenBean(R.mipmap.module_mine_icon_setting, "设置", MineRouterConstants.SETTING)));
        return list;
    }

    /**
     * Copies the varargs into an ArrayList, so each section owns a growable list; with no children
     * it gets an empty list.
     */
    private MineListBean createSection(String headerName, MineListChildrenBean... children) {
        MineListBean bean = new MineListBean();
        bean.setHeaderName(headerName);
        bean.setMineListChildrenBeanList(new ArrayList<>(Arrays.asList(children)));
        return bean;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        // Products load once here, unlike the user info and statuses, which reload on each
        // visibility.
        loadRecommendGoods();
    }

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        // Runs on every visibility, so changes made on other pages, such as a new nickname, show
        // when the user comes back.
        setUserInfo();
        loadJoinStatus();
    }

    private void setUserInfo() {
        // Reads the cached user from Hawk; when nothing is stored, the header keeps whatever it
        // showed before.
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        if (userInfo != null) {
            tvNick.setText(userInfo.getNickname());
            ImageLoaderManager.getInstance().displayImageForCircle(ivPortrait, userInfo.getIcon());
        }
    }

    /**
     * 代理与专家的入驻状态决定对应入口打开详情、提示审核中还是打开申请页
     */
    private void loadJoinStatus() {
        // The two queries run independently and may finish in either order; each one sets only its
        // own status on the adapter.
        ApiRequest.queryAgencyStatus(mContext, new MyObserver<BaseResponse<AgencyInfoBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<AgencyInfoBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Missing data counts as status 0, which is neither approved (1) nor under
                    // review (4); for example, null data gives setAgencyStatus(0).
                    mMineListAdapter.setAgencyStatus(response.getData() != null ? response.getData().getStatus() : 0);
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A transport failure only shows a toast, so the adapter keeps the status from the
                // previous visit.
                ToastUtils.onFailure(mContext, errorMsg);
            }
        });
        ApiRequest.queryProfessorStatus(mContext, new MyObserver<BaseResponse<ProfessorInfoBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ProfessorInfoBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Same rule as for the agency status: null data becomes 0, not the approved
                    // value 1.
                    mMineListAdapter.setProfessorStatus(response.getData() != null ? response.getData().getStatus() : 0);
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        });
    }

    private void loadRecommendGoods() {
        ApiRequest.productHot(mContext, "0", new MyObserver<BasePageResponse<HotProductBean>>(mContext) {
            @Override
            public void onSuccess(BasePageResponse<HotProductBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Replaces the whole list, so child-click positions refer to this new list.
                    mRecommendGoodsAdapter.setNewData(response.getData().getList());
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        }, 1);
    }

    /**
     * 用户信息更新后刷新头部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // Other event types are ignored here.
        if (eventType.getType() == EventConstant.UPDATE_USER_INFO) {
            setUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops delivery to this fragment once its views are gone and drops the
        // bus's reference to it.
        EventBus.getDefault().unregister(this);
    }
}
