/*
 * Shows one article. It loads the article's detail by id and fills the header fields, either a
 * rich-text body or a video player, the cover and the comment list, then asks whether the
 * logged-in user has collected it. Posting a comment, toggling collect and previous/next
 * navigation each call the server; on success they reload, re-query or replace the displayed
 * article. mInformationDetailBean and mTopicId hold that displayed article and are read by every
 * later request. While registered with EventBus between onCreate and onDestroy, it hides the share
 * loading indicator when the share-success event arrives.
 */
package com.obvotix.aquatic.main.module.information.activity;

import com.obvotix.aquatic.ApiConstants;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_utils.ui.RichTextUtils;
import com.example.lib_widget.dialog.InputKeybordDialogFragment;
import com.example.lib_widget.video.MyVideoController;
import com.example.lib_widget.video.MyVideoView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.information.adapter.InformationCommentAdapter;
import com.obvotix.aquatic.main.module.information.bean.InformationDetailBean;
import com.obvotix.aquatic.main.module.information.bean.request.CommentReq;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.utils.ShareUtils;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationDetailActivity extends BaseActivity {

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_information_detail_comment)
    RecyclerView rvInformationDetailComment;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.videoView)
    MyVideoView videoView;
    /**
     * Article currently shown, null until a detail load succeeds. The collect, share and
     * navigation handlers and queryCollectStatus all read its id, so they require a completed
     * load.
     */
    private InformationDetailBean mInformationDetailBean;
    /**
     * Logged-in user taken from Hawk storage; its id goes with the collect-status and
     * collect-toggle requests.
     */
    private UserInfoModel.DataBean mUserBean;
    private boolean isVideo;
    /**
     * Topic id that comments are posted to and that reloads after commenting use; it starts as the
     * intent's "id" extra.
     */
    String mTopicId;
    private InformationCommentAdapter mCommentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information_detail);
        // Registration must be in place for onEvent to receive the share-success event; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // previous/next navigation sets mTopicId to the article it shows.
        mTopicId = getIntent().getStringExtra("id");
        // Read once here; later requests reuse this object rather than reading storage again.
        mUserBean = Hawk.get(HawkContants.USER_INFO);
        loadInformationDetail(mTopicId);
    }

    /**
     * Mirrors the server's collect flag into llCollect's selected state: data "1" selects it, and
     * any other value, null included, deselects it, since TextUtils.equals accepts null. A
     * non-success code leaves the state as it was.
     */
    private void queryCollectStatus() {
        ApiRequest.getCollectStatus(this, new MyObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    String status = response.getData();

                    llCollect.setSelected(TextUtils.equals("1", status));
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(InformationDetailActivity.this, errorMsg);
            }
        }, mUserBean.getId(), mInformationDetailBean.getId());
    }

    /**
     * On success the bean is stored before setData and queryCollectStatus run, because
     * queryCollectStatus reads the id from the stored bean. Non-success codes go to
     * NetUtils.loginFailure with the server's message and code.
     */
    final void loadInformationDetail(String id) {
        ApiRequest.getInformationDetail(id, this, new MyObserver<BaseResponse<InformationDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<InformationDetailBean> response) throws IOException {
                if (response.getCode() == ApiConstants.SUCCESS_CODE) {
                    mInformationDetailBean = response.getData();
                    setData(mInformationDetailBean);
                    queryCollectStatus();
                } else {
                    NetUtils.loginFailure(InformationDetailActivity.this, response.getMessage(), response.getCode());
                }


            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(InformationDetailActivity.this, errorMsg);
            }
        });
    }

    private void setData(InformationDetailBean bean) {
        tvCardName.setText(bean.getCardName());
        tvTitle.setText(bean.getName());
        tvClassify.setText(bean.getCategoryName());
        // Both body views are hidden and any previous player released first, so moving from a
        // video article to a text one leaves no video running or visible.
        tvContent.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        videoView.release();
        // HTML content takes priority: an article with both content and a video URL shows only the
        // HTML, and one with neither leaves both views hidden.
        if (!TextUtils.isEmpty(bean.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            RichTextUtils.showRichHtmlWithImageContent(tvContent, bean.getContent());
            isVideo = false;
        } else if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            isVideo = true;
            videoView.setVisibility(View.VISIBLE);
            initVideo(bean);
        }
        tvLookNum.setText(bean.getReadCount());
        tvTime.setText(bean.getCreateTime());
        // Replaces the whole comment list. When the list is empty, the adapter's empty layout is
        // shown instead.
        mCommentAdapter.setNewData(bean.getCommentList());
        ImageLoaderManager.getInstance().displayImageForView(ivCover, bean.getCover());

    }

    /**
     * A new controller with its components is built for each video article, and the cover is
     * loaded into the prepare view's thumbnail so it shows before playback.
     */
    private void initVideo(InformationDetailBean bean) {
        MyVideoController controller = new MyVideoController(this);
        controller.setOnVideoDoubleClickListener(() -> {

        });
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        ImageView startPlay = prepareView.findViewById(R.id.start_play);
        startPlay.setBackgroundResource(R.mipmap.module_information_video_icon_play);
        ImageLoaderManager.getInstance().displayImageForView(thumb, bean.getCover());
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        titleView.setTitle(bean.getName());
        controller.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(this);//点播控制条
        controller.addControlComponent(vodControlView);
        GestureView gestureControlView = new GestureView(this);//滑动控制视图
        controller.addControlComponent(gestureControlView);
        // This later call replaces the true set above, so the attached controller has orientation
        // following turned off.
        controller.setEnableOrientation(false);

        videoView.setVideoController(controller);
        videoView.setUrl(bean.getVideoUrl()); //设置视频地址
        // Playback starts only from this tap on the play icon; setUrl just hands the address to
        // the player.
        startPlay.setOnClickListener(v -> videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the video from playing while the activity is
        // in the background.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Frees the player when the activity ends; setData also calls release before it shows
        // another article.
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The video view handles back first, for example to leave fullscreen. The activity closes
        // only when it returns false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvInformationDetailComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty with the empty layout attached, and setData fills it later. It
        // must exist before setData runs.
        mCommentAdapter = new InformationCommentAdapter(R.layout.module_information_detail_comment_item_layout, new ArrayList<>());
        mCommentAdapter.bindToRecyclerView(rvInformationDetailComment);
        mCommentAdapter.setEmptyView(R.layout.empty_layouy);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("文章详情");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_comment, R.id.ll_share_information, R.id.ll_collect, R.id.ll_next_information, R.id.ll_before_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                InputKeybordDialogFragment dialog = new InputKeybordDialogFragment();
                // Receives the typed text and posts it as a comment on mTopicId. A success reloads
                // the whole detail, which brings the new comment into the list.
                dialog.setCallBack(content -> {
                    CommentReq commentReq = new CommentReq();
                    commentReq.setCommentContent(content);
                    commentReq.setTopicId(mTopicId);
                    ApiRequest.comment(this, new MyObserver<BaseResponse>(this) {
                        @Override
                        public void onSuccess(BaseResponse response) throws IOException {
                            if (NetUtils.isSuccess(response.getCode())) {
                                loadInformationDetail(mTopicId);
                            } else {
                                NetUtils.loginFailure(InformationDetailActivity.this, response.getMessage(), response.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            ToastUtils.onFailure(InformationDetailActivity.this, errorMsg);
                        }
                    }, commentReq);
                });
                dialog.show(getSupportFragmentManager().beginTransaction(), "inputkeybord");
                break;
            case R.id.ll_share_information:
                // The loading shown once the share is sent is hidden in onEvent when the share-success
                // event arrives.
                String path = "/pages/victorNews/articleDetail?id=" + mInformationDetailBean.getId();
                // The loading indicator appears only when ShareUtils.share returns true, so a
                // share that never started leaves no spinner waiting for the event.
                if (ShareUtils.share(this, path, mInformationDetailBean.getName(), mInformationDetailBean.getCover())) {
                    showLoading();
                }
                break;
            case R.id.ll_collect:
                // Sends the current selected state, 1 if selected and 0 if not. The button is not
                // flipped here. On success the state is re-read through queryCollectStatus, and a
                // sticky REFRESH_COLLECT event is posted so subscribers that register later still
                // receive it.
                ApiRequest.editCollect(mInformationDetailBean.getId(), mInformationDetailBean.getName(), mUserBean.getId(), llCollect.isSelected() ? 1 : 0,
                        this, new MyObserver<BaseResponse>(this, true) {
                            @Override
                            public void onSuccess(BaseResponse response) throws IOException {
                                if (NetUtils.isSuccess(response.getCode())) {
                                    queryCollectStatus();
                                    EventBus.getDefault().postSticky(new EventType(EventConstant.REFRESH_COLLECT, null));
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                ToastUtils.showErrorToast(InformationDetailActivity.this, errorMsg);
                            }
                        });
                break;

            case R.id.ll_next_information:
                getNextInformation("2");
                break;
            case R.id.ll_before_information:
                getNextInformation("1");
                break;
        }
    }

    /**
     * Requests the neighbouring article using the displayed article's id, its category sort value
     * and the flag: "2" from the next button, "1" from the previous one.
     */
    private void getNextInformation(String flag) {
        ApiRequest.getNextInformation(this, new MyObserver<BaseResponse<InformationDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<InformationDetailBean> response) throws IOException {
                if (response.getCode() == ApiConstants.SUCCESS_CODE) {
                    mInformationDetailBean = response.getData();
                    // Updating mTopicId along with the bean makes later comments and reloads
                    // target the article now on screen. Rendering and the collect-status query
                    // then follow in the same order as loadInformationDetail.
                    mTopicId = mInformationDetailBean.getId();
                    setData(mInformationDetailBean);
                    queryCollectStatus();
                } else {
                    NetUtils.loginFailure(InformationDetailActivity.this, response.getMessage(), response.getCode());
                }


            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(InformationDetailActivity.this, errorMsg);
            }
        }, mInformationDetailBean.getId(), mInformationDetailBean.getCategorySort(),
                flag);
    }

    /**
     * Runs on the main thread so hideLoading can touch the UI. Only the share-success event is
     * handled, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // 分享结束后的事件
        if (eventType.getType() == EventConstant.SHARE_SUCCESS) {
            hideLoading();
        }
    }
}
