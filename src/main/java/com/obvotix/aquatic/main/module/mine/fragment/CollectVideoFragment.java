/*
 * Shows the user's collected videos as a paged list built on BasePageListFragment, reusing the
 * information bean type with a video-specific adapter. getDataList requests one page of collected
 * entries of type s for the stored user, the same call the information tab makes with w. Tapping a
 * row's cl_item view opens the same information detail route, keyed by topic id. EventBus
 * listening is tied to visibility, and the shared collect-refresh event reloads the list.
 */
package com.obvotix.aquatic.main.module.mine.fragment;

import android.net.Uri;
import android.os.Bundle;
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
import com.obvotix.aquatic.main.module.mine.adapter.CollectVideoAdapter;
import com.obvotix.aquatic.main.module.mine.bean.CollectInformationBean;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 收藏的视频 Fragment
 */
public class CollectVideoFragment extends BasePageListFragment<CollectInformationBean> {

    public static CollectVideoFragment newInstance() {
        return new CollectVideoFragment();
    }

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        // Pairs with the unregister in callWhenInvisible; a second register without an unregister
        // in between makes EventBus throw, and any pending sticky refresh arrives during this
        // call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter<CollectInformationBean, BaseViewHolder> getAdapter() {
        // Rows use CollectInformationBean, the same type as the information tab, and are drawn by
        // CollectVideoAdapter.
        return new CollectVideoAdapter(new ArrayList<CollectInformationBean>());
    }

    @Override
    protected void getDataList() {
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        // Requires a user stored under USER_INFO, since Hawk.get returns null for a missing key
        // and getId would then throw; s selects this tab's entries.
        ApiRequest.getInformationCollect(mContext, new ReqObserver(), userInfo.getId(), "s", mPageNum, mPageSize);
    }

    /**
     * 子条目点击
     */
    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only cl_item reacts, and the row's topic id is sent to the same detail route the
        // information tab uses.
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
        // Runs after super.initRecyclerView so mAdapter is already set; the layout is shown while
        // the list is empty.
        mAdapter.setEmptyView(R.layout.module_collect_empty_layout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventType type) {
        // The collect-refresh event is shared with the information tab; whichever registered page
        // handles it first removes the sticky copy, so the other may not see it.
        if (type.getType() == EventConstant.REFRESH_COLLECT) {
            // Reloads before removing the sticky copy, so this tab refreshes even if the copy is
            // gone before the other tab registers.
            autoRefresh();
            EventBus.getDefault().removeStickyEvent(type);
        }
    }
}
