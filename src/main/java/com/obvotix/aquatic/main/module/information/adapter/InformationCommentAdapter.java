package com.obvotix.aquatic.main.module.information.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.information.bean.InformationDetailBean.CommentListBean;

import java.util.List;

public class InformationCommentAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public InformationCommentAdapter(int layoutResId, List<CommentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        ImageLoaderManager.getInstance().displayImageForCircle(helper.getView(R
                .id.iv_sportrait),item.getMemberIcon());
        helper.setText(R.id.tv_nick,item.getMemberNickName())
                .setText(R.id.tv_comment_content,item.getCommentContent());
    }
}
