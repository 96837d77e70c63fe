/*
 * Renders the mine page as sections, each with a header and a nested four-column grid of entries,
 * and turns a tap on an entry into an action. Entries are matched by display name: two post
 * EventBus events, three open the store order list with a type filter, and the two settlement
 * entries branch on status values pushed in through the setters. Any other entry routes to its own
 * jump URL, so renaming an entry in the data changes what it does.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.mine.bean.MineListBean;
import com.obvotix.aquatic.main.module.mine.bean.MineListChildrenBean;
import com.obvotix.aquatic.main.module.mine.constant.MineRouterConstants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineListAdapter extends BaseQuickAdapter<MineListBean, BaseViewHolder> {

    /**
     * Only 1 and 4 get special handling in convert; the default 0 falls through to the join page
     * until setAgencyStatus is called.
     */
    private int agencyStatus;
    /**
     * Follows the same rules as agencyStatus, applied to the expert entry.
     */
    private int professorStatus;

    public MineListAdapter(int layoutResId, List<MineListBean> data) {
        super(layoutResId, data);
    }

    public void setAgencyStatus(int agencyStatus) {
        this.agencyStatus = agencyStatus;
        // The click handlers read this field when tapped, not when bound.
        notifyDataSetChanged();
    }

    public void setProfessorStatus(int professorStatus) {
        this.professorStatus = professorStatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MineListBean item) {
        helper.setText(R.id.tv_header_name, item.getHeaderName())
                .setGone(R.id.tv_more, helper.getAdapterPosition() == 0);
        RecyclerView rv_mine_icon = helper.getView(R.id.rv_mine_icon);

        // A new layout manager and child adapter are built on each bind, so the grid always
        // reflects the current item's children list.
        rv_mine_icon.setLayoutManager(new GridLayoutManager(mContext,4));
        MineListChildrenAdapter mineListChildrenAdapter = new MineListChildrenAdapter(R.layout.module_mine_list_child_item_layout, new ArrayList<>());
        // bindToRecyclerView attaches the child adapter to the grid, and setNewData then replaces
        // the empty starting list with this section's entries.
        mineListChildrenAdapter.bindToRecyclerView(rv_mine_icon);
        mineListChildrenAdapter.setNewData(item.getMineListChildrenBeanList());
        // Taps come from ll_item, registered in MineListChildrenAdapter, and position indexes this
        // item's children list. The branch is picked by comparing the entry's name; for example,
        // "待收货" opens the order list with type 3.
        mineListChildrenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.equals("会员中心", item.getMineListChildrenBeanList().get(position).getName())) {
                // The member and information entries do not navigate here; they post events for a
                // subscriber elsewhere to act on.
                EventBus.getDefault().post(new EventType(EventConstant.SKIP_MEMBER, null));
            } else if (TextUtils.equals("我的资讯", item.getMineListChildrenBeanList().get(position).getName())) {
                EventBus.getDefault().post(new EventType(EventConstant.SKIP_INFORMATION, null));
            } else if (TextUtils.equals("待付款", item.getMineListChildrenBeanList().get(position).getName())) {
                ARouter.getInstance()
                        .build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST)
                        .withInt("type", 1)
                        .navigation();
            } else if (TextUtils.equals("待收货", item.getMineListChildrenBeanList().get(position).getName())) {
                ARouter.getInstance()
                        .build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST)
                        .withInt("type", 3)
                        .navigation();
            } else if (TextUtils.equals("退款/售后", item.getMineListChildrenBeanList().get(position).getName())) {
                ARouter.getInstance()
                        .build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST)
                        .withInt("type", 5)
                        .navigation();
            }else if (TextUtils.equals("代理入驻", item.getMineListChildrenBeanList().get(position).getName())) {
                // A value of 1 opens the agency detail page and 4 shows a toast saying the
                // application is under review. Any other value, including the unset 0, opens the
                // agency join page.
                if (agencyStatus == 1) {
                    ARouter.getInstance()
                            .build(MineRouterConstants.AGENCY_DETAIL)
                            .navigation();
                }else if(agencyStatus == 4){
                    ToastUtils.onFailure(mContext,"申请正在审核中，请耐心等待");
                }else {
                    ARouter.getInstance()
                            .build("/app/mine/agency_join")
                            .navigation();
                }

            }else if (TextUtils.equals("专家入驻", item.getMineListChildrenBeanList().get(position).getName())) {
                // Uses the same three-way split as the agency entry: 1 opens the expert detail, 4
                // shows the under-review toast, and anything else opens the apply page.
                if (professorStatus == 1) {
                    ARouter.getInstance()
                            .build(MineRouterConstants.PROFESSOR_DETAIL)
                            .navigation();
                }else if(professorStatus == 4){
                    ToastUtils.onFailure(mContext,"申请正在审核中，请耐心等待");
                }else {
                    ARouter.getInstance()
                            .build("/app/mine/apply_join")
                            .navigation();
                }

            } else {
                // For every other name, the entry's own jump URL is used as the route path.
                ARouter.getInstance()
                        .build(item.getMineListChildrenBeanList().get(position).getJumpUrl())
                        .navigation();
            }

        });

        // Only the first section gets a listener on tv_more, matching the visibility set above; it
        // opens the order list with no type extra.
        if (helper.getAdapterPosition() == 0) {
            helper.setOnClickListener(R.id.tv_more, view -> {
                ARouter.getInstance()
                        .build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST)
                        .navigation();
            });
        }
    }
}
