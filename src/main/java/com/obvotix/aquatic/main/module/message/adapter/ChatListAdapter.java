/*
 * Renders chat rows in three view types: 0 is a sent message, 1 a received message and 2 a score
 * row. Sent and received rows share one set of content views: text, image, video, voice and
 * product. convert shows the one matching the item's type string, hides the others and fills it.
 * The score row shows its RatingStar according to showScore and forwards a chosen rating to the
 * listener given to setScoreListener. Voice playback goes through
 * EaseChatRowVoicePlayClickListener, which needs the adapter's context to be a BaseActivity.
 */
package com.obvotix.aquatic.main.module.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.example.lib_chatui.chat.controller.EaseChatRowVoicePlayClickListener;
import com.example.lib_chatui.chat.message.MessageBean;
import com.example.lib_chatui.chat.utils.DateUtil;
import com.example.lib_widget.image.RoundImageView;
import com.example.lib_widget.layout.RatingStar;
import com.example.lib_widget.video.MyVideoController;
import com.example.lib_widget.video.MyVideoView;
import com.example.ui.BaseActivity;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.message.bean.ChatListBean;
import com.obvotix.aquatic.main.module.message.bean.ChooseProductBean;
import com.obvotix.aquatic.main.module.message.bean.MessageType;
import com.zhangke.websocket.util.LogUtil;

import java.util.List;

public class ChatListAdapter extends BaseMultiItemQuickAdapter<ChatListBean, BaseViewHolder> {
    /**
     * May stay null; rating callbacks check it at click time, so a listener set after binding
     * still receives them.
     */
    private RatingStar.OnSelectRating mListener;

    /**
     * Starts true. setScoreVisible redraws every row so existing score rows pick up the change.
     */
    private boolean showScore = true;

    public void setScoreVisible(boolean show) {
        this.showScore = show;
        notifyDataSetChanged();
    }

    public ChatListAdapter(List<ChatListBean> data) {
        super(data);

        // The layout is chosen by the item type each ChatListBean reports; an item reporting 2
        // gets the score layout instead of a message bubble.
        addItemType(0, R.layout.module_chat_send_message);
        addItemType(1, R.layout.module_chat_receive_message);
        addItemType(2, R.layout.module_chat_professor_score_layout);

    }

    public void setScoreListener(RatingStar.OnSelectRating selectRating) {
        this.mListener = selectRating;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {

        if (helper.getItemViewType() == 2) {

            // setGone shows the view when the flag is true and removes it from layout when false.
            helper.setGone(R.id.rating_star,showScore);

            RatingStar ratingStar = helper.getView(R.id.rating_star);
            // A fresh listener is attached on each bind, so a recycled score row always forwards
            // to the current mListener.
            ratingStar.setSelectRating(selectRatingNum -> {
                if (mListener != null) {
                    mListener.getRatingGrade(selectRatingNum);
                }
            });
        } else {

            //消息头像控件
            RoundImageView roundImageView = helper.getView(R.id.iv_sportrait);
            //消息时间控件
            helper.setText(R.id.tv_time, DateUtil.getTitleTime(DateUtil.transLongtimes(item.getTime())));
            //消息人的头像
            ImageLoaderManager.getInstance().displayImageForView(roundImageView, item.getSendMember().getIcon());
            //消息人昵称
            helper.setText(R.id.tv_nick, item.getSendMember().getName());

            //消息类型处理,根据服务器返回的type判断
            if (TextUtils.equals(item.getType(), MessageType.TIMTextElem.type)) {
                // Each branch sets all six content views, so a recycled holder that last showed
                // another message type has none of its old views left visible.
                helper.setGone(R.id.tv_message_content, true);
                helper.setGone(R.id.rl_message_content, true);
                helper.setGone(R.id.iv_image, false);
                helper.setGone(R.id.videoview, false);
                helper.setGone(R.id.ll_product, false);
                helper.setGone(R.id.ll_voice, false);
                //消息内容
                helper.setText(R.id.tv_message_content, item.getMessage().trim());
            } else if (TextUtils.equals(item.getType(), MessageType.TIMImageElem.type)) {
                //图片
                helper.setGone(R.id.tv_message_content, false);
                helper.setGone(R.id.rl_message_content, false);
                helper.setGone(R.id.iv_image, true);
                helper.setGone(R.id.videoview, false);
                helper.setGone(R.id.ll_product, false);
                helper.setGone(R.id.ll_voice, false);

                // For image messages the message string is the image URL handed to the loader.
                ImageView imageView = helper.getView(R.id.iv_image);
                ImageLoaderManager.getInstance().displayImageForView(imageView, item.getMessage());
            } else if (TextUtils.equals(item.getType(), MessageType.TIMVideoFileElem.type)) {
                //视频
                helper.setGone(R.id.tv_message_content, false);
                helper.setGone(R.id.rl_message_content, false);
                helper.setGone(R.id.iv_image, false);
                helper.setGone(R.id.videoview, true);
                helper.setGone(R.id.ll_product, false);
                helper.setGone(R.id.ll_voice, false);

                MyVideoView myVideoView = helper.getView(R.id.videoview);
                // A new controller and set of control components are built on every bind; nothing
                // plays until the play button is tapped.
                MyVideoController controller = new MyVideoController(mContext);
                controller.setEnableOrientation(true);
                PrepareView prepareView = new PrepareView(mContext);//准备播放界面
                ImageView playBtn = prepareView.findViewById(R.id.start_play);
                playBtn.setBackgroundResource(R.mipmap.module_information_video_icon_play);
                controller.addControlComponent(prepareView);
                CompleteView completeView = new CompleteView(mContext);//自动完成播放界面
                controller.addControlComponent(completeView);
                controller.addControlComponent(new ErrorView(mContext));//错误界面
                controller.addControlComponent(new VodControlView(mContext));//点播控制界面
                controller.addControlComponent(new GestureView(mContext));//手势界面
                controller.setEnableOrientation(false);
                myVideoView.setVideoController(controller);//设置控制器
                // For video messages the message string is the video URL.
                myVideoView.setUrl(item.getMessage()); //设置视频地址
                playBtn.setOnClickListener(v -> myVideoView.start());

            } else if (TextUtils.equals(item.getType(), MessageType.TIMSoundElem.type)) {
                //语音
                helper.setGone(R.id.tv_message_content, false);
                helper.setGone(R.id.rl_message_content, true);
                helper.setGone(R.id.iv_image, false);
                helper.setGone(R.id.videoview, false);
                helper.setGone(R.id.ll_product, false);
                helper.setGone(R.id.ll_voice, true);
                LinearLayout linearLayout = helper.getView(R.id.ll_voice);
                ImageView iv_voice = helper.getView(R.id.iv_voice);
                // The length shows as seconds followed by two apostrophes, e.g. 5 becomes "5''".
                helper.setText(R.id.tv_voice_len, item.getSecond() + "''");
                // Each tap builds a new MessageBean carrying the message string as the audio URL,
                // this row's view type and the item id as a string. It passes that bean, the voice
                // icon and this adapter to the play listener. The cast to BaseActivity throws if
                // the adapter's context is any other kind.
                linearLayout.setOnClickListener(v -> {

                    MessageBean messageBean = new MessageBean();
                    messageBean.setAudioUrl(item.getMessage());
                    messageBean.setItemType(helper.getItemViewType());
                    messageBean.setMessageId(String.valueOf(item.getId()));
                    new EaseChatRowVoicePlayClickListener(messageBean, iv_voice, this, (BaseActivity) mContext).onClick(linearLayout);
                });
            } else if (TextUtils.equals(item.getType(), MessageType.TIMProductElem.type)) {
                //产品链接
                helper.setGone(R.id.tv_message_content, false);
                helper.setGone(R.id.rl_message_content, true);
                helper.setGone(R.id.iv_image, false);
                helper.setGone(R.id.videoview, false);
                helper.setGone(R.id.ll_product, true);
                helper.setGone(R.id.ll_voice, false);

                // Registering ll_product sends product taps to the adapter's child click listener
                // instead of handling them here.
                helper.addOnClickListener(R.id.ll_product);
                LogUtil.e("Chat", "message" + item.getMessage());
                Gson gson = new Gson();
                // For product messages the message string holds ChooseProductBean JSON; text that
                // is not valid JSON makes Gson throw and aborts the bind.
                ChooseProductBean productBean = gson.fromJson(item.getMessage(), ChooseProductBean.class);
                ImageView productImage = helper.getView(R.id.iv_product_cover);
                ImageLoaderManager.getInstance().displayImageForView(productImage, productBean.getPic());
                helper.setText(R.id.tv_product_name, productBean.getProName());
                // The price string is shown as received, with no currency sign added.
                helper.setText(R.id.tv_product_price, productBean.getPrice());
            }
        }
    }
}
