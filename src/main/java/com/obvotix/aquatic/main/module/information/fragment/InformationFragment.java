package com.obvotix.aquatic.main.module.information.fragment;

import com.obvotix.aquatic.ApiConstants;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.ui.BaseLazyLoadFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.information.bean.InformationClassifyBean;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationFragment extends BaseLazyLoadFragment {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_unread_num)
    TextView tvUnReadNum;

    @Override
    protected void initData() {
        ApiRequest.getInformationClassify(mContext, new MyObserver<BaseResponse<List<InformationClassifyBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<InformationClassifyBean>> listBaseResponse) throws IOException {
                if (listBaseResponse.getCode() == ApiConstants.SUCCESS_CODE) {
                    List<InformationClassifyBean> data = listBaseResponse.getData();
                    List<String> tabList = new ArrayList<>();
                    List<Fragment> fragmentList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        tabList.add(data.get(i).getName());
                        if (TextUtils.equals("4",data.get(i).getSort())){
                            fragmentList.add(InformationVideoFragment.newInstance(data.get(i).getSort()));
                        }else {
                            fragmentList.add(InformationListFragment.newInstance(data.get(i).getSort()));
                        }
                    }
                    initTabLayout(tabList, fragmentList);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(mContext, errorMsg);
            }
        });
    }

    private void initTabLayout(List<String> tabList, List<Fragment> fragmentList) {
        String[] strings = new String[tabList.size()];
        tabList.toArray(strings);
        slidingTabLayout.setIndicatorWidth(30);
        slidingTabLayout.setUnderlineColor(getResources().getColor(R.color.color_00000000));
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_FFFFFF));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_FFFFFF));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_FFFFFF));
        slidingTabLayout.setTextsize(12);
        slidingTabLayout.setIndicatorHeight(2);
        //设置适配器
        CommonFragmentPageAdapter commonFragmentPageAdapter = new CommonFragmentPageAdapter(getChildFragmentManager(), fragmentList, strings);
        viewpager.setAdapter(commonFragmentPageAdapter);
        slidingTabLayout.setViewPager(viewpager);
    }

    @OnClick(R.id.rl_message)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_message) {
            ARouter.getInstance().build(Uri.parse(MessageARouterConstants.MESSAGE_CENTER)).navigation(mContext);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        if (eventType.getType() == EventConstant.UPDATE_MESSAGE_UNREAD) {
            String unReadNumStr = (String) eventType.getObject();
            if (TextUtils.isEmpty(unReadNumStr) || TextUtils.equals("0", unReadNumStr)) {
                tvUnReadNum.setVisibility(View.GONE);
            } else {
                tvUnReadNum.setVisibility(View.VISIBLE);
                int unReadNum = Integer.parseInt(unReadNumStr);
                if (unReadNum > 99) {
                    tvUnReadNum.setText("99+");
                } else {
                    tvUnReadNum.setText(unReadNumStr);
                }
            }
        }
    }
}
