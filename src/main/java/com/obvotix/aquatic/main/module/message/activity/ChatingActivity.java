/*
 * Runs a one-to-one chat with the user whose nickname, userId and type come in as intent extras.
 * On view setup it asks the server whether the current user is an expert and picks the extend-menu
 * items from the answer. That answer drives a chain: the score lookup for non-experts, then
 * building the input menu and message list, then loading the conversation. Text, voice, image,
 * video and product messages go out through IMSendHelper, and media is uploaded first with
 * UploadUtils to get a URL. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and SEND_MSG_SUCCESS and RECEIVE_MESSAGE events reload the whole list.
 */
package com.obvotix.aquatic.main.module.message.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_chatui.chat.controller.EaseChatRowVoicePlayClickListener;
import com.example.lib_chatui.chat.module.EaseEmojicon;
import com.example.lib_chatui.chat.widget.EaseChatExtendMenu;
import com.example.lib_chatui.chat.widget.EaseChatInputMenu;
import com.example.lib_chatui.chat.widget.EaseVoiceRecorderView;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_utils.screen.KeyboardUtil;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.message.adapter.ChatListAdapter;
import com.obvotix.aquatic.main.module.message.bean.ChatListBean;
import com.obvotix.aquatic.main.module.message.bean.ChatModel;
import com.obvotix.aquatic.main.module.message.bean.ChooseProductBean;
import com.obvotix.aquatic.main.module.message.bean.MessageType;
import com.obvotix.aquatic.main.module.message.bean.QueryIdBean;
import com.obvotix.aquatic.main.module.message.bean.SendMsgReq;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.message.im.IMSendHelper;
import com.obvotix.aquatic.main.module.message.widget.ReportToast;
import com.obvotix.aquatic.main.module.mine.bean.ProfessorInfoBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.upload.UploadUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhangke.websocket.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 聊天页面
 */


public class ChatingActivity extends BaseActivity {
    private RecyclerView rvChat;
    private EaseVoiceRecorderView voiceRecorderChatting;
    private EaseChatInputMenu inputMenuChatting;
    /**
     * Null until queryProfessorStatus answers; registerExtendMenuItem reads them through
     * initChatLayout, so initChatLayout must not run before they are assigned.
     */
    private int[] itemStrings;
    private int[] itemDrawables;
    private int[] itemIds;
    /**
     * Menu ids given to the input menu and switched on in BottomMenuItemClickListener.onClick, so
     * each must stay distinct.
     */
    private final int CAMERA_MENU_ID = 1;
    private final int VIDEO_MENU_ID = 2;
    private final int PRODUCT_MENU_ID = 3;
    private final int REPORT_MENU_ID = 4;
    /**
     * Created in initChatLayout and null before it, which onEvent checks for.
     */
    ChatListAdapter mMessageAdapter;
    private String mChatName;
    private String mUserId;
    private String mType;
    /**
     * Score record id sent with scoreProfessor; it is set to "0" on the expert path and from
     * queryIsScore otherwise, and queryChatList uses it to decide the score row.
     */
    private String mScoreId;
    /**
     * The same list object is handed to the adapter in setNewData, so the item-click position
     * indexes it directly.
     */
    private List<ChatListBean> mBeanList = new ArrayList<>();
    /**
     * Request codes passed to ARouter navigation and matched in onActivityResult.
     */
    public static final int REQ_RECORD_VIDEO_BACK = 10010;
    public static final int REQ_SELECT_PRODUCT_BACK = 10011;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chating);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the extend-menu arrays from the expert status, then builds the chat layout. On a
     * network failure or a non-success code it falls back to the same menu as a non-expert.
     * itemStrings, itemDrawables and itemIds are parallel arrays and must keep the same length.
     */
    private void queryProfessorStatus() {
        ApiRequest.queryProfessorStatus(this, new MyObserver<BaseResponse<ProfessorInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ProfessorInfoBean> response) throws IOException {
                // Example: status 1 gives the picture, video and product items, sets mScoreId to
                // "0" and loads the list at once; any other status, or null data, gives the report
                // item and goes through queryIsScore first.
                if (NetUtils.isSuccess(response.getCode())) {
                    ProfessorInfoBean data = response.getData();
                    if (data != null && data.getStatus() == 1) {
                        itemStrings =  new int[]{R.string.attach_picture,R.string.attach_video,R.string.attach_product};
                        itemDrawables = new int[]{R.mipmap.icon_chat_takephoto, R.mipmap.icon_chat_select_file, R.mipmap.icon_chat_voice_communication};
                        itemIds = new int[]{CAMERA_MENU_ID, VIDEO_MENU_ID, PRODUCT_MENU_ID};
                        inputMenuChatting.getExtendMenu().setNumColumns(3);
                        mScoreId = "0";
                        queryChatList();
                    } else {
                        itemStrings =  new int[]{R.string.attach_picture,R.string.attach_video,R.string.chat_report};
                        itemDrawables = new int[]{R.mipmap.icon_chat_takephoto, R.mipmap.icon_chat_select_file, R.mipmap.module_chat_icon_report};
                        itemIds = new int[]{CAMERA_MENU_ID, VIDEO_MENU_ID, REPORT_MENU_ID};
                        inputMenuChatting.getExtendMenu().setNumColumns(3);
                        queryIsScore();
                    }
                    // Must come after the arrays above are assigned, since it registers the menu
                    // items from them.
                    initChatLayout();
                } else {
                    // A non-success code reuses onFailure, so the fallback menu is built in one
                    // place.
                    onFailure(null, response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                itemStrings =  new int[]{R.string.attach_picture,R.string.attach_video,R.string.chat_report};
                itemDrawables = new int[]{R.mipmap.icon_chat_takephoto, R.mipmap.icon_chat_select_file, R.mipmap.module_chat_icon_report};
                itemIds = new int[]{CAMERA_MENU_ID, VIDEO_MENU_ID, REPORT_MENU_ID};
                inputMenuChatting.getExtendMenu().setNumColumns(3);
                queryIsScore();
                initChatLayout();
            }
        });
    }


    /*
     *  查询业务是否有评价
     *  判断有无评价
     *  决定要不要显示评价的分数
     */
    private void queryIsScore() {
        // Only the non-expert path reaches here, so only non-experts get this title-bar button; it
        // shows the same report toast as the report menu item.
        getTitleBar().setRightWhiteTv("举报", (v) -> {
            ReportToast toast = ReportToast.makeText(ChatingActivity.this, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show(2);
        });
        // The lookup is keyed by the chat partner's id.
        ApiRequest.queryIsScore(this, new MyObserver<BaseResponse<QueryIdBean>>(this,false) {
            @Override
            public void onSuccess(BaseResponse<QueryIdBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    QueryIdBean data = response.getData();
                    // 拿到业务的评价id
                    mScoreId = data.getId();
                }
                // Both outcomes go on to queryChatList, so the conversation loads even when the
                // score lookup fails.
                queryChatList();

            }

            @Override
            public void onFailure(Throwable e, String msg) {
                queryChatList();
            }
        }, mUserId);
    }


    @Override
    protected void initView() {
        // The views are looked up before queryProfessorStatus, because its callbacks use
        // inputMenuChatting.
        rvChat = findViewById(R.id.rv_chat);
        voiceRecorderChatting = findViewById(R.id.voice_recorder_chatting);
        inputMenuChatting = findViewById(R.id.input_menu_chatting);
        mChatName = getIntent().getStringExtra("nickname");
        // mUserId is the peer used by every query and every outgoing message in this screen.
        mUserId = getIntent().getStringExtra("userId");
        mType = getIntent().getStringExtra("type");
        queryProfessorStatus();
        setMiddleTitle(mChatName);
    }


    private void initChatLayout() {
        registerExtendMenuItem();
        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard and extend menu close.
        rvChat.setOnTouchListener((view, motionEvent) -> {
            KeyboardUtil.hideKeyboard(ChatingActivity.this);
            inputMenuChatting.hideExtendMenuContainer();
            inputMenuChatting.showVoiceImage();
            return false;
        });
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; queryChatList fills it.
        mMessageAdapter = new ChatListAdapter(new ArrayList<>());
        mMessageAdapter.bindToRecyclerView(rvChat);
        // 评分回调
        mMessageAdapter.setScoreListener((score) -> {
            // Sends mScoreId with the picked score; the score row is hidden only on a success
            // code, and on failure nothing changes, so the row stays for another try.
            ApiRequest.scoreProfessor(this, new MyObserver<BaseResponse<String>>(this,false) {
                @Override
                public void onSuccess(BaseResponse<String> response) throws IOException {
                    if (NetUtils.isSuccess(response.getCode())) {
                        mMessageAdapter.setScoreVisible(false);
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {

                }
            }, mScoreId, score);
        });

        mMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_product) {
                // The message of a product row is parsed as JSON into ChooseProductBean, and its
                // id opens the product detail route.
                ChatListBean bean = mBeanList.get(position);
                String message = bean.getMessage();
                ChooseProductBean chooseProductBean = new Gson().fromJson(message, ChooseProductBean.class);
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                        .withString("id",chooseProductBean.getId()).navigation();
            }
        });
    }

    private void registerExtendMenuItem() {

        // One listener is shared by all items and tells them apart by item id; index i is read
        // from all three arrays.
        BottomMenuItemClickListener bottomMenuItemClickListener = new BottomMenuItemClickListener();
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenuChatting.registerExtendMenuItem(itemStrings[i], itemDrawables[i], itemIds[i], bottomMenuItemClickListener);
        }
        inputMenuChatting.init(null);


        inputMenuChatting.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            // 发送文字消息
            @Override
            public void onSendMessage(String content) {
                sendTxtMessage(content);
            }

            // 发送语音消息
            @Override
            public boolean onPressToSpeakBtnTouch(View v, View voiceToggle, View moreButton, MotionEvent event) {
                // The recorder handles the press-to-talk gesture and calls back with the file path
                // and length; the input is then reset the same way as when the list is touched.
                return voiceRecorderChatting.onPressToSpeakBtnTouch(v, voiceToggle, moreButton, event, (voiceFilePath, voiceTimeLength) -> {
                    LogUtils.e("Chat","voiceFilePath:" + voiceFilePath + ",voiceTimeLength:" + voiceTimeLength);
                    sendAudioMessage(voiceFilePath, voiceTimeLength);
                    KeyboardUtil.hideKeyboard(ChatingActivity.this);
                    inputMenuChatting.hideExtendMenuContainer();
                    inputMenuChatting.showVoiceImage();
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }
        });


    }


    /*
     *  处理录像和选择商品页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and each branch returns early when no Intent comes back.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_RECORD_VIDEO_BACK) {
                if (data == null) {
                    return;
                }
                // The record screen returns the file path under "videoPath"; type 2 uploads it as
                // a video.
                String videoPath = data.getStringExtra("videoPath");
                LogUtils.e("Chat", "videoPath:" + videoPath);
                uploadFile(videoPath, 2);
            }
            if (requestCode == REQ_SELECT_PRODUCT_BACK) {
                if (data == null) {
                    return;
                }
                // ChooseProductActivity returns the chosen id under "product_id".
                String productId = data.getStringExtra("product_id");
                LogUtil.e("Chat","product_id:" + productId);
                sendProduct(productId);
            }

        }
    }

    // 发送推荐商品
    private void sendProduct(String id) {
        // None of the send methods touch the list directly; it refreshes when onEvent sees
        // SEND_MSG_SUCCESS or RECEIVE_MESSAGE.
        SendMsgReq sendMsgReq = new SendMsgReq();
        sendMsgReq.setUserId(mUserId);
        // The product goes out as a text message made of a fixed prefix followed by the id.
        sendMsgReq.setMessage("SHARE_PRODUCT_MESSAGE_ID:" + id);
        IMSendHelper.getInstance().sendMsg(this,sendMsgReq);
    }

    // 发送图片信息
    private void sendImageMessage(String url) {
        SendMsgReq req = new SendMsgReq();
        req.setUserId(mUserId);
        // The body of an image message is just the uploaded file's URL.
        req.setMessage(url);
        IMSendHelper.getInstance().sendMsg(this,req);
    }

    // 发送语音信息
    @SuppressLint("CheckResult")
    private void sendAudioMessage(String voiceFilePath, int voiceTimeLength) {
        // Uploads the single recording, sends the first returned URL and attaches the length in
        // seconds.
        UploadUtils.uploadFile(this, Collections.singletonList(voiceFilePath), (files) -> {
            SendMsgReq req = new SendMsgReq();
            req.setUserId(mUserId);
            req.setMessage(files.get(0));
            req.setSecond(voiceTimeLength);
            IMSendHelper.getInstance().sendMsg(this,req);
        });
    }

    // 发送文字消息
    private void sendTxtMessage(String content) {
        SendMsgReq msgReq = new SendMsgReq();
        msgReq.setUserId(mUserId);
        msgReq.setMessage(content);
        IMSendHelper.getInstance().sendMsg(this,msgReq);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice clip still playing through the chat rows' shared static player so it
        // does not outlive the screen.
        if (EaseChatRowVoicePlayClickListener.isPlaying){
            EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        inputMenuChatting.onBackPressed();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
    }

    /**
     * An inner class, so it can start pickers and routes for results on the enclosing activity.
     */
    class BottomMenuItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            switch (itemId) {
                case CAMERA_MENU_ID:
                    /*
                     *  照相机标识
                     */
                    PictureSelector.create(ChatingActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)//保持和微信样式
                            .enableCrop(false)
                            .withAspectRatio(1, 1)
                            .maxSelectNum(1)
                            .isCamera(true)
                            .compress(true)
                            .synOrAsy(false) //同步true或异步false 压缩
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // A null or empty result sends nothing.
                                    if (result != null && result.size() > 0) {
                                        String path = result.get(0).getCompressPath();
                                        uploadFile(path, 1);
                                    }

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    break;
                // 前往录像
                case VIDEO_MENU_ID:
                    // The request emits a single true only when all four permissions are granted;
                    // the record screen opens only then.
                    RxPermissions rxPermissions = new RxPermissions(ChatingActivity.this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    ARouter.getInstance().build(MessageARouterConstants.MESSAGE_RECORD).navigation(ChatingActivity.this, REQ_RECORD_VIDEO_BACK);
                                }
                            });
                    break;
                case PRODUCT_MENU_ID:
                    // Opens the product picker; its result returns through
                    // REQ_SELECT_PRODUCT_BACK.
                    ARouter.getInstance().build(MessageARouterConstants.MESSAGE_CHOOSE_PRODUCT).navigation(ChatingActivity.this, REQ_SELECT_PRODUCT_BACK);
                    break;
                case REPORT_MENU_ID:
                    // Shows the same report toast as the title-bar button.
                    ReportToast toast = ReportToast.makeText(ChatingActivity.this, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show(2);
                default:
                    break;
            }
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void initData() {

    }


    /**
     *  获取聊天列表
     */
    private void queryChatList() {
        // Reloads the whole conversation for mUserId and mType and replaces the list contents each
        // time, so repeated calls do not duplicate rows.
        ApiRequest.getChatList(this, new MyObserver<BaseResponse<ChatModel>>(this,false) {
            @Override
            public void onSuccess(BaseResponse<ChatModel> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // 本地刷新列表

                    EventBus.getDefault().post(new EventType(EventConstant.READ_MSG,null));

                    mBeanList.clear();
                    ChatModel data = response.getData();
                    List<ChatListBean> list = data.getList();
                    // The score row is appended after the messages unless mScoreId equals "0".
                    // This includes the case where it is still null because the lookup failed.
                    if (!TextUtils.equals(mScoreId,"0")) {
                        ChatListBean bean = new ChatListBean();
                        bean.setType(MessageType.PROFESSOR_SCORE.type);
                        // The score row is added to the server's list before it is copied.
                        // Example: 5 messages and a non-"0" score id give 6 rows and a scroll to
                        // position 5.
                        list.add(bean);
                    }
                    mBeanList.addAll(list);
                    mMessageAdapter.setNewData(mBeanList);
                    // 更新完聊天列表后，滚动到最底部
                    if (mMessageAdapter.getItemCount() > 0) {
                        rvChat.smoothScrollToPosition(mMessageAdapter.getItemCount() - 1);
                    }
                } else {
                    // A non-success code is handed to NetUtils.loginFailure with its message and
                    // code.
                    NetUtils.loginFailure(ChatingActivity.this, response.getMessage(), response.getCode());

                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // A network failure only shows a toast; the current list stays as it was.
                ToastUtils.onFailure(ChatingActivity.this, msg);
            }
        }, mUserId, mType);
    }

    /**
     * 上传文件
     * type 1,图片
     * type 2,视频
     */
    private void uploadFile(String path, int type) {
        // Wraps the single path in a list for UploadUtils.
        List<String> pathList = new ArrayList<>();
        pathList.add(path);
        UploadUtils.uploadFile(this, pathList, (files) -> {
            // Type 1 and type 2 both send the first returned URL through sendImageMessage; any
            // other type sends nothing.
            if (type == 1) {
                String imgUrl = files.get(0);
                sendImageMessage(imgUrl);
            } else if (type == 2) {
                // 请求视频接口
                // 这里只是上传文件，然后把文件的地址给接口
                LogUtils.e("上传完图片：" + files.get(0));
                sendImageMessage(files.get(0));
            }
        });
    }

    /**
     * Delivered on the main thread, so queryChatList and the list updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // SEND_MSG_SUCCESS and RECEIVE_MESSAGE reload the conversation once the chat layout is built; before that,
        // the first load is still to come.
        if (mMessageAdapter != null && (eventType.getType() == EventConstant.SEND_MSG_SUCCESS || eventType.getType() == EventConstant.RECEIVE_MESSAGE)) {
            queryChatList();
        }
    }



}
