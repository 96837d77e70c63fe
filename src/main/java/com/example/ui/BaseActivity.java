/*
 * Base for screens that wraps each subclass layout inside a shared frame with a header, a title
 * bar and a drawer root, then drives setup in a fixed order. setContentView builds that frame and
 * caches its views. onCreate registers the activity with ActivityManager and runs init, which
 * binds views and calls the subclass hooks initView, setListener and initData before applying
 * status bar styling. Since init runs inside onCreate, subclasses call setContentView before
 * super.onCreate. Helpers for toasts, starting activities and a blocking loading dialog share
 * state that onDestroy tears down, and onDestroy also unregisters the activity.
 */
package com.example.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.example.lib_base.R;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_utils.res.ContextCompatUtil;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.dialog.NetDialog;
import com.example.lib_widget.titlebar.TitleBar;
import com.example.utils.ActivityManager;

/**
 * @description : 所有Activity都继承此Activity
 */
public abstract class BaseActivity extends FragmentActivity {

    protected View mBaseView; // setContentView 一级容器父布局
    protected View mContentView; // 子布局
    public Toast mToast; // 提示
    protected TitleBar mTitleBar;
    protected LinearLayout mLlBaseRootHeader;
    /**
     * Root of the shared frame, handed to StatusBarUtil in setFragmentStatusBar; it is null until
     * setContentView runs.
     */
    private DrawerLayout mLlRoot;
    /**
     * True from onCreate until onDestroy; showToast does nothing while it is false.
     */
    public   boolean active;
    /**
     * Set once a toast has been shown, so cancelToast does nothing before the first showToast.
     */
    private boolean toastShow;
    /**
     * Created lazily by showLoading and cleared by hideLoading, so each hide makes the next show
     * build a fresh dialog.
     */
    private NetDialog mNetDialog;
    /**
     * True between onResume and onPause.
     */
    protected boolean isResume;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.e("activity:"+toString());
        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(this);

        active = true;
        init();
    }

    /**
     * 整理方法
     */
    private void init () {
        // Binding and the hooks look up views, so the content view must already be set; status bar
        // styling comes last, after the subclass has built its views.
        ButterKnife.bind(this);
        initView();
        setListener();
        initData();
        setStatusBar();
        setFragmentStatusBar();
    }


    /**
     * 设置状态栏
     */
    protected void setStatusBar () {
        StatusBarUtil.setColor(this, getResources().getDrawable(R.drawable.module_red_gradual_bg));
    }


    /***
     * 设置Fragment的状态栏
     */
    protected void setFragmentStatusBar () {
        StatusBarUtil.setTranslucentForDrawerLayout(this, mLlRoot, 0);
    }

    @Override
    protected void onResume () {
        super.onResume();
        isResume=true;
    }
    @Override
    protected void onPause () {
        super.onPause();
        isResume=false;
    }

    /**
     * 设置标题栏配色
     */
    protected void setMiddleTitleColor (HeaderColors headerColors) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // WHITE turns on light status bar mode only on API 23 and above, where that mode exists;
        // RED and BLUE hide the divider and use matching gradient backgrounds with a white back
        // icon and white title text.
        switch (headerColors) {

            case WHITE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    StatusBarUtil.setStatusBarLightMode(getWindow());
                mLlBaseRootHeader.setBackgroundColor(ContextCompatUtil.getColor(this, R.color.color_FFFFFF));
                mTitleBar.setLeftButtonIcon(R.mipmap.icon_black_back);
                break;
            case RED:
                findViewById(R.id.view_diver).setVisibility(View.GONE);
                mLlBaseRootHeader.setBackgroundResource(R.drawable.module_red_gradual_bg);
                mTitleBar.setLeftButtonIcon(R.mipmap.icon_white_back);
                mTitleBar.getRlTitleBar().setBackgroundResource(R.drawable.module_red_gradual_bg);
                mTitleBar.setMiddleTextColor(Color.WHITE);
                break;
            case BLUE:
                findViewById(R.id.view_diver).setVisibility(View.GONE);
                mLlBaseRootHeader.setBackgroundResource(R.drawable.module_blue_gradual_bg);
                mTitleBar.setLeftButtonIcon(R.mipmap.icon_white_back);
                mTitleBar.getRlTitleBar().setBackgroundResource(R.drawable.module_blue_gradual_bg);
                mTitleBar.setMiddleTextColor(Color.WHITE);
                break;
        }


    }

    /***
     * 隐藏标题栏
     */
    protected void hideTitleRootView () {
        mLlBaseRootHeader.setVisibility(View.GONE);
        findViewById(R.id.view_diver).setVisibility(View.GONE);
    }

    /**
     * 设置标题
     */
    protected void setMiddleTitle (String txt) {
        mTitleBar.setTitle(txt);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData ();

    /**
     * 设置监听器
     */
    protected abstract void setListener ();

    /**
     * 初始化界面
     */
    protected abstract void initView ();

    /**
     * 获取TitleBar
     *
     * @return 获取TitleBar
     */
    public TitleBar getTitleBar () {
        return mTitleBar;
    }


    /**
     * get TextView text by string
     */
    public String getStr (TextView normalTxt) {
        // A null view yields an empty string rather than throwing.
        if (normalTxt == null) return "";
        return normalTxt.getText().toString();
    }

    /**
     * show toast
     */
    public void showToast (int resId) {
        showToast(getString(resId));
    }

    /**
     * show toast
     */
    public void showToast (String text) {
        // Empty or null text is ignored, and so is any call once the activity is destroyed; one
        // Toast instance is created on first use and then reused with the new text.
        if (TextUtils.isEmpty(text)) return;
        if (!active) return;
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        mToast.setText(text);
        mToast.show();
        toastShow = true;
    }

    /**
     * 取消提示
     */
    public void cancelToast () {
        if (toastShow && mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Class<?> cls) {
        // -1 means no flags, so forward(cls) starts cls with no extras and no added flags.
        forward(cls, null, -1);
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Class<?> cls, Bundle extras) {
        forward(cls, extras, -1);
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Class<?> cls, Bundle extras, int flags) {
        // A null class is ignored silently; flags are added only when positive, so 0 and -1 both
        // mean none.
        if (cls == null) return;
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (flags > 0) {
            intent.addFlags(flags);
        }
        startActivity(intent);
    }


    @Override
    protected void onDestroy () {
        super.onDestroy();

        // Dismisses any showing loading dialog before the activity goes away.
        hideLoading();
        ActivityManager.getInstance().removeActivity(this);
        active = false;
    }

    public void showLoading () {
        if (mNetDialog == null) {
            @SuppressLint("InflateParams")
            View inflate = View.inflate(this, R.layout.dialog_waiting, null);
            mNetDialog = new NetDialog(this, inflate, R.style.NetDialog);
        }
        mNetDialog.show();
        //点击返回键不消失
        mNetDialog.setCancelable(false);
    }

    public void hideLoading () {
        if (mNetDialog != null) {
            // Any exception from dismiss is swallowed, and the reference is dropped either way.
            try {
                mNetDialog.dismiss();

            } catch (Exception exception) {
                mNetDialog = null;
            } finally {
                mNetDialog = null;
            }

        }
    }

    @Override
    public void setContentView (int layoutResID) {

        // Builds the shared frame from activity_base, caches its root, header and title bar, and
        // puts the subclass layout into the container.
        mBaseView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        mLlRoot = mBaseView.findViewById(R.id.ll_root);
        mLlBaseRootHeader = mBaseView.findViewById(R.id.ll_base_header_root);
        FrameLayout container = mBaseView.findViewById(R.id.ll_containter);
        mTitleBar = mBaseView.findViewById(R.id.titlebar);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the layout's own root params are not applied; match-parent
        // params are set explicitly before it is added.
        mContentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        mContentView.setLayoutParams(layoutParams);
        container.addView(mContentView);

        // The frame, not the subclass layout, becomes the window's content.
        getWindow().setContentView(mBaseView);

    }
}
