/*
 * Shows a product search result handed over as a JSON string. initData parses it into a
 * SearchTabBean, lists its products through SearchResultAdapter and opens the product details
 * screen for a tapped row. setStatusBar gives the page a red title meaning search results.
 */
package com.obvotix.aquatic.main.module.search.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.search.adapter.SearchResultAdapter;
import com.obvotix.aquatic.main.module.search.bean.SearchTabBean;
import com.obvotix.aquatic.main.module.search.constant.SearchARouterConstant;

import java.util.ArrayList;

@Route(path = SearchARouterConstant.SEARCH_RESULT)
public class SearchResultActivity extends BaseActivity {

    @Autowired(name = "search_result")
    String mSearchResult;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initView() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before BaseActivity.onCreate, so the content view exists before the
        // base class's setup runs.
        setContentView(R.layout.activity_search_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The extra is read here directly, so this screen does not depend on Autowired injection
        // having run first.
        mSearchResult = getIntent().getStringExtra("search_result");
        SearchTabBean searchTabBean = new Gson().fromJson(mSearchResult,SearchTabBean.class);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives the parsed list only after it is attached to the
        // list view.
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(new ArrayList<>());
        searchResultAdapter.bindToRecyclerView(recyclerview);
        searchResultAdapter.setNewData(searchTabBean.getList());
        searchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a tap on the row's ll_item navigates, because the adapter registers that view
            // as a clickable child; the id sent is that of the product at the tapped position.
            if (view.getId() == R.id.ll_item) {
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                        .withString("id", searchResultAdapter.getData().get(position).getId())
                        .navigation();
            }
        });
    }

    @Override
    protected void setListener() {}

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("搜索结果");
    }
}
