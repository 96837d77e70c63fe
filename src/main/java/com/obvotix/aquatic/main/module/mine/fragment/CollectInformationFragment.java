/*
 * Shows the user's collected information items as a paged list built on BasePageListFragment,
 * which supplies the adapter field, the data list, the page number and size, and the request
 * observer. getDataList asks the server for one page of collected entries of type w for the stored
 * user. A tap on a row's cl_item view opens the information detail page for that row's topic id.
 * The fragment listens on EventBus only while it is visible, and a sticky refresh event reloads
 * the list from the start.
 */
package com.obvotix.aquatic.main.module.mine.fragment;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.fragment.BasePageListFragment;
import com.obvotix.aquatic.main.module.information.constant.InformationRouterConstant;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.mine.adapter.CollectInformationAdapter;
import com.obvotix.aquatic.main.module.mine.bean.CollectInformationBean;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 收藏的资讯 Fragment
 */
public class CollectInformationFragment extends BasePageListFragment<CollectInformationBean> {

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        // Registering here and unregistering in callWhenInvisible must alternate, because EventBus
        // throws if the same subscriber registers twice. Since onEvent is sticky, a refresh posted
        // while the tab was hidden is delivered as soon as this call runs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    public static CollectInformationFragment newInstance() {
        return new CollectInformationFragment();
    }


    @Override
    protected BaseQuickAdapter<CollectInformationBean, BaseViewHolder> getAdapter() {
        // Each call builds a new adapter over an empty list; rows are added later from the server
        // response.
        return new CollectInformationAdapter(new ArrayList<CollectInformationBean>());
    }


    @Override
    protected void getDataList() {
        // Expects a logged-in user stored under USER_INFO: Hawk.get returns null when the key was
        // never saved, and getId would then throw.
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        // The video tab sends the same request with s; this tab passes w, together with the
        // inherited page number and size.
        ApiRequest.getInformationCollect(mContext, new ReqObserver(), userInfo.getId(), "w", mPageNum, mPageSize);
    }


    /**
     * 子条目点击
     */
    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the cl_item child view reacts, and position indexes mDataList, so the list must
        // stay in the same order as the adapter's rows.
        if (view.getId() == R.id.cl_item) {
            ARouter.getInstance()
                    .build(Uri.parse(InformationRouterConstant.INFORMATION_DETAIL))
                    .withString("id", mDataList.get(position).getTopicId())
                    .navigation(mContext);
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Runs after super.initRecyclerView so that mAdapter already exists; the layout is shown
        // whenever the list is empty.
        mAdapter.setEmptyView(R.layout.module_collect_empty_layout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventType type) {
        // The collect-refresh event reloads the list; removing the sticky copy stops it replaying on
        // the next register, including for the video tab, which also listens for it.
        if (type.getType() == EventConstant.REFRESH_COLLECT) {
            // The list is refreshed before the sticky copy is dropped; removeStickyEvent(type)
            // clears it only if it is still the stored sticky event of that class.
            autoRefresh();
            EventBus.getDefault().removeStickyEvent(type);
        }
    }
}
