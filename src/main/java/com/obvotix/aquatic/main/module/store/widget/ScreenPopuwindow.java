/*
 * Shows a full-width popup, as tall as its content, that lists store filter options in a
 * three-column staggered grid. The constructor stores the data, the initial selection and the
 * listener before initView runs, because initView reads all three to build the adapter. Tapping an
 * option only reports its position through ScreenListener.check and leaves the window open.
 * Closing is left to the view with id v or to the window itself.
 */
package com.obvotix.aquatic.main.module.store.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.adapter.StoreScreenAdapter;
import com.obvotix.aquatic.main.module.store.bean.StoreScreenModel;
import com.obvotix.aquatic.main.module.store.listener.ScreenListener;

import java.util.List;

/**
 * @describe: 筛选
 */

public class ScreenPopuwindow extends PopupWindow {

    private Context mContext;
    private int selectedPosition;
    private ScreenListener screenListener;

    private StoreScreenAdapter mAdapter;
    private List<StoreScreenModel> mDataList;

    /**
     * selectedPosition is the item index shown as selected when the popup opens; listener receives
     * the position of each tapped item.
     */
    public ScreenPopuwindow(Context context, List<StoreScreenModel> dataList, int selectedPosition, ScreenListener listener) {
        super(context);
        mContext = context;
        mDataList = dataList;
        this.selectedPosition = selectedPosition;
        screenListener = listener;

        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_store_screen,null);
        RecyclerView rvView = view.findViewById(R.id.rv);
        View v = view.findViewById(R.id.v);
        setContentView(view);
        initWindow();

        mAdapter = new StoreScreenAdapter(R.layout.item_store_screen,mDataList);
        // Three spans in vertical orientation, so items fill rows of three and may differ in
        // height within a row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvView.setLayoutManager(layoutManager);
        mAdapter.bindToRecyclerView(rvView);
        mAdapter.setSelectedPosition(selectedPosition);
        // The adapter position is passed straight through, so it indexes mDataList; the popup does
        // not move the highlight itself.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> screenListener.check(position));
        // Tapping the view with id v closes the popup, while item taps do not.
        v.setOnClickListener(v1 -> dismiss());
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With focusable set above, a non-null background lets a back press or a touch outside the
        // content close the window.
        setBackgroundDrawable(new BitmapDrawable());
    }
}
