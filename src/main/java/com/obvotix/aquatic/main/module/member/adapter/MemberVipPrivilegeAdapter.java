/*
 * Adapter listing VIP privileges. Each bind loads the item's icon through the shared image loader
 * and sets the title and description from the bean's label and message. Unlike the other member
 * adapters, it registers no child clicks.
 */
package com.obvotix.aquatic.main.module.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.member.bean.MemberVipPrivilegeBean;

import java.util.List;

/**
 * @description : VIP 特权
 */
public class MemberVipPrivilegeAdapter extends BaseQuickAdapter<MemberVipPrivilegeBean.ListBean, BaseViewHolder> {

    public MemberVipPrivilegeAdapter(List<MemberVipPrivilegeBean.ListBean> data) {
        super(R.layout.module_member_reg_vip_center_privilege_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVipPrivilegeBean.ListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The image is requested again on every bind, so recycled rows show this item's icon.
        ImageLoaderManager.getInstance().displayImageForView(iv_icon, item.getIcon());
        helper
                .setText(R.id.tv_title, item.getLabel())
                .setText(R.id.tv_describe, item.getMessage());
    }

}
