/*
 * Runs the search screen. On load it shows saved history tags from Hawk, then requests hot-search
 * items into a list and recommendations into a tag flow. Typing a keyword, tapping a hot row or
 * tapping any tag all go through search. That method puts the keyword in the text field and asks
 * the server for products. Only a successful search records the keyword in history and opens the
 * result route. Every request sends non-success codes to NetUtils.loginFailure and transport
 * failures to an error toast.
 */
package com.obvotix.aquatic.main.module.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_widget.flowlayout.FlowLayout;
import com.example.lib_widget.flowlayout.TagAdapter;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.search.adapter.SearchDiscoverAdapter;
import com.obvotix.aquatic.main.module.search.adapter.SearchHotAdapter;
import com.obvotix.aquatic.main.module.search.adapter.SearchTagAdapter;
import com.obvotix.aquatic.main.module.search.bean.SearchHistoryBean;
import com.obvotix.aquatic.main.module.search.bean.SearchHotBean;
import com.obvotix.aquatic.main.module.search.bean.SearchTabBean;
import com.obvotix.aquatic.main.module.search.constant.SearchARouterConstant;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：热门搜索、推荐、搜索历史（Hawk），搜索结果交给搜索结果页
 */
public class SearchActivity extends BaseActivity {

    /**
     * search() writes the chosen keyword back here, so taps on tags or hot rows show what was
     * searched.
     */
    private EditText mEtSearch;
    private FlowLayout mFlHistory;
    private FlowLayout mFlDiscover;
    /**
     * Starts empty and is filled by the hot-search reply; the click listener reads its current
     * data by position.
     */
    private SearchHotAdapter mHotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so its views exist from that call on.
        setContentView(R.layout.activity_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mEtSearch = findViewById(R.id.et_search);
        mFlHistory = findViewById(R.id.fl_history);
        mFlDiscover = findViewById(R.id.fl_discover);
        RecyclerView rvHot = findViewById(R.id.rv_hot);
        rvHot.setLayoutManager(new LinearLayoutManager(this));
        mHotAdapter = new SearchHotAdapter(new ArrayList<>());
        mHotAdapter.bindToRecyclerView(rvHot);
    }

    @Override
    protected void setListener() {
        // The text is trimmed; an empty keyword is still sent, but saveHistory does not record it.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mEtSearch.getText().toString().trim()));
        // Searches by the product name of the tapped row, read from the adapter's data at that
        // position.
        mHotAdapter.setOnItemChildClickListener((adapter, view, position) -> search(mHotAdapter.getData().get(position).getProName()));
    }

    @Override
    protected void initData() {
        // History shows first, before either network reply; an empty list is the default when
        // nothing was saved.
        showTags(mFlHistory, new SearchTagAdapter(this), Hawk.get(HawkContants.SEARCH_HISTORY, new ArrayList<>()));
        // Neither request depends on the other, and each reply fills its own view.
        ApiRequest.getHotSearchList(this, new MyObserver<BaseResponse<List<SearchHotBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<SearchHotBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    mHotAdapter.setNewData(response.getData());
                } else {
                    // A non-success code goes with the server message to NetUtils.loginFailure
                    // instead of updating the view.
                    NetUtils.loginFailure(SearchActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(SearchActivity.this, errorMsg);
            }
        });
        ApiRequest.searchRecommend(this, new MyObserver<BaseResponse<List<SearchHotBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<SearchHotBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    showTags(mFlDiscover, new SearchDiscoverAdapter(SearchActivity.this), response.getData());
                } else {
                    NetUtils.loginFailure(SearchActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(SearchActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("搜索");
    }

    /**
     * 每个标签一个View，点击即搜索该标签的文字
     */
    private <T> void showTags(FlowLayout flowLayout, TagAdapter<T> adapter, List<T> list) {
        // Clearing first lets this be called again with a new list without duplicating tags, as
        // saveHistory does.
        flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Each TagAdapter passed in must return a TextView, because of this cast; the click
            // then searches the tag's shown text.
            TextView tag = (TextView) adapter.getView(flowLayout, i, list.get(i));
            tag.setOnClickListener(v -> search(tag.getText().toString()));
            flowLayout.addView(tag);
        }
    }

    private void search(String keyword) {
        // The field is updated before the request, so the keyword shows even if the search fails.
        mEtSearch.setText(keyword);
        ApiRequest.searchProduct(this, new MyObserver<BaseResponse<SearchTabBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<SearchTabBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    saveHistory(keyword);
                    // The whole SearchTabBean goes to the result route as a JSON string under
                    // "search_result".
                    ARouter.getInstance().build(SearchARouterConstant.SEARCH_RESULT)
                            .withString("search_result", new Gson().toJson(response.getData()))
                            .navigation();
                } else {
                    NetUtils.loginFailure(SearchActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(SearchActivity.this, errorMsg);
            }
        }, keyword);
    }

    /**
     * 最近的搜索在前，不重复，最多10条
     */
    private void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<SearchHistoryBean> history = Hawk.get(HawkContants.SEARCH_HISTORY, new ArrayList<>());
        // Walks backwards so a removal does not skip the next element; every older copy of the
        // keyword is removed.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (keyword.equals(history.get(i).getName())) {
                history.remove(i);
            }
        }
        // Newest first. With 10 saved and a new keyword the list reaches 11 and index 10, the
        // oldest, is dropped. A repeated keyword loses its old copy first, so the size stays the
        // same.
        history.add(0, new SearchHistoryBean(keyword));
        if (history.size() > 10) {
            history.remove(10);
        }
        // Saved before redrawing, so the tags shown match what the next launch loads.
        Hawk.put(HawkContants.SEARCH_HISTORY, history);
        showTags(mFlHistory, new SearchTagAdapter(this), history);
    }
}
