/*
 * Lists the user's consultations in a vertical RecyclerView whose adapter starts with an empty
 * list, so the inflated empty layout is what appears. initView sets the layout manager, binds the
 * adapter to the list and attaches the empty view. initData loads nothing.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.adapter.ConsultListAdapter;

import java.util.ArrayList;

/**
 * 我的咨询
 */
public class MineConsultActivity extends BaseActivity {
    @BindView(R.id.rv_consult)
    RecyclerView rvConsult;

    private ConsultListAdapter mConsultListAdapter;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("我的咨询");
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvConsult.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items, so the empty view set below is what the list shows.
        mConsultListAdapter = new ConsultListAdapter(R.layout.module_mine_consult_item_list_layout, new ArrayList<>());
        mConsultListAdapter.bindToRecyclerView(rvConsult);
        // Inflated with a null parent and left unattached; setEmptyView gives it its place in the
        // list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.module_mine_consult_empty_layout, null, false);
        mConsultListAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.tv_consult).setOnClickListener(v -> {
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_consult);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

}
