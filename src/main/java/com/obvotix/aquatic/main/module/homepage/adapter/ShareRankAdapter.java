/*
 * Renders share-reward ranking rows with a rank marker, portrait, user name, accumulated reward
 * and invitation count. The marker follows the position rule used for the turntable ranking: medal
 * images for the first three rows and a number for later rows. Each text is built by wrapping the
 * bean value in a fixed Chinese prefix and suffix.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_widget.image.RoundImageView;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.ShareRankBean;

import java.util.List;

public class ShareRankAdapter extends BaseQuickAdapter<ShareRankBean.ListBean, BaseViewHolder> {

    public ShareRankAdapter(List<ShareRankBean.ListBean> data) {
        super(R.layout.module_share_money_rank_item_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRankBean.ListBean item) {

        helper.setGone(R.id.tv_rank_sort, helper.getAdapterPosition() >= 3)
                .setGone(R.id.iv_rank_sort, helper.getAdapterPosition() < 3);
        // The number is one-based, so position 3 shows "4". It is written for the top three rows
        // too, even though it is hidden there.
        helper.setText(R.id.tv_rank_sort,String.valueOf(helper.getAdapterPosition() + 1));

        if (helper.getAdapterPosition() < 3) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    helper.setImageResource(R.id.iv_rank_sort, R.mipmap.module_share_mone_icon_rank_no1);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_rank_sort, R.mipmap.module_share_mone_icon_rank_no2);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_rank_sort, R.mipmap.module_share_mone_icon_rank_no3);
                    break;
            }
        }

        // The portrait is fetched through the shared image loader from the bean's icon value.
        RoundImageView imageView = helper.getView(R.id.iv_sportrait);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getIcon());
        helper.setText(R.id.tv_nick,item.getUserName())
        .setText(R.id.tv_reward_money,"奖励" + item.getAccumulated() + "元")
        .setText(R.id.tv_invite_num,"邀请" + item.getNumberInvitations() + "人");
    }

}
