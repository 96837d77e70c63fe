/*
 * Binds each conversation entry to a list row: avatar, name, formatted time, an unread badge and a
 * one-line preview. The preview text depends on the message type.
 */
package com.obvotix.aquatic.main.module.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_chatui.chat.utils.DateUtil;
import com.example.lib_widget.image.RoundImageView;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.message.bean.MessageBean;

import java.util.List;

/**
 * 消息中心-消息列表适配器
 */

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.module_message_center_item_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        // The divider shows on every row except the last; with 3 items, positions 0 and 1 show it
        // and position 2 hides it.
        helper.setGone(R.id.view_diver, helper.getAdapterPosition() != (getData().size() - 1));
        RoundImageView roundImageView = helper.getView(R.id.iv_sportrait);
        ImageLoaderManager.getInstance().displayImageForView(roundImageView, item.getIcon());

        // Unread counts above 99 read "99+"; e.g. 150 shows "99+" and 7 shows "7".
        helper.setText(R.id.tv_nick, item.getName())
                .setText(R.id.tv_date, DateUtil.getTitleTime(DateUtil.transLongtimes(item.getTime())))
                .setText(R.id.tv_unread_num, item.getNoRead() > 99 ? "99+" : item.getNoRead() + "")
                .setText(R.id.tv_introduce, getMessageContent(item.getType(), item.getMessage()));
        // The badge disappears when the unread count is zero or less.
        helper.setGone(R.id.tv_unread_num, item.getNoRead() > 0);

        // Registering cl_item lets MessageActivity's child click listener receive taps on the row.
        helper.addOnClickListener(R.id.cl_item);
    }

    /**
     * Text messages and unknown types return the content unchanged; the other known types return a
     * bracketed placeholder label. type must not be null, since switching on a null String throws
     * NullPointerException.
     */
    public String getMessageContent(String type, String content) {
        switch (type) {
            case "TIMTextElem":
                return content;
            case "TIMImageElem":
                return "[图片]";
            case "TIMVideoFileElem":
                return "[视频]";
            case "TIMSoundElem":
                return "[语音]";
            case "TIMProductElem":
                return "[宝贝链接]";
        }
        return content;
    }
}
