/*
 * Shows a two-pane product category browser: a vertical list of top-level categories on the left,
 * and a three-column staggered grid of the selected category's children on the right under a
 * banner image. initView binds both adapters to their backing lists, sizes the banner from the
 * screen width and requests the category tree once. The success callback fills the left list, then
 * uses leftTabPosition, taken from the "position" extra, to fill the banner and the right grid.
 * Tapping a left item swaps the right list's contents in place; tapping a right item opens the
 * product list route for that child category.
 */
package com.obvotix.aquatic.main.module.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_utils.screen.ScreenUtils;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.store.adapter.StoreClassifyListLeftAdapter;
import com.obvotix.aquatic.main.module.store.adapter.StoreClassifyListRightAdapter;
import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.listener.ProductCategoryListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class StoreClassifyListActivity extends BaseActivity {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, so the four @BindView fields
        // are already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_store_classify_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapters keep these list instances, so updates mutate the lists and then notify instead
     * of assigning new lists.
     */
    private List<ProductCategoryModel.DataBean> leftModelList = new ArrayList<>();
    private StoreClassifyListLeftAdapter leftAdapter;
    private List<ProductCategoryModel.DataBean.ChildrenBean> rightModelList = new ArrayList<>();
    private StoreClassifyListRightAdapter rightAdapter;

    /**
     * ARouter injection can also fill this from the same extra, but initView reads the extra
     * itself with default 0, so the value does not depend on injection having run.
     */
    @Autowired
    int position;

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position",0);
        leftAdapter = new StoreClassifyListLeftAdapter(R.layout.item_store_classify_left, leftModelList);
        rightAdapter = new StoreClassifyListRightAdapter(R.layout.item_store_classify_right, rightModelList);

        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        leftAdapter.bindToRecyclerView(rvLeft);
        rightAdapter.bindToRecyclerView(rvRight);
        // The cast assumes ivBanner's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        // Banner spans the right column (286.5 of 375 parts, minus 8) at a 280:146 aspect ratio
        layoutParams.height = BigDecimal.valueOf(ScreenUtils.screenWidth).divide(BigDecimal.valueOf(88.5).add(BigDecimal.valueOf(286.5)), 5, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(286.5)).subtract(BigDecimal.valueOf(8)).multiply(BigDecimal.valueOf(146)).divide(BigDecimal.valueOf(280), 5, RoundingMode.HALF_UP).intValue();
        // Reapplying the params makes the height computed above take effect. For example, with
        // screenWidth 1080: 1080/375 = 2.88000, times 286.5 = 825.12, minus 8 = 817.12, times
        // 146/280 = 426.07, which intValue truncates to 426. The 8 is subtracted after scaling, so
        // it counts in pixels, not design units.
        ivBanner.setLayoutParams(layoutParams);
        // Selection is set before any data arrives; productCategory later indexes with
        // leftTabPosition, so the extra must point at an existing category or the get call throws.
        leftAdapter.setSelectedPosition(position);
        leftTabPosition = position;
        leftAdapter.setOnItemClickListener((adapter, view, tappedPosition) -> {
            // Re-tapping the selected category returns early, leaving the banner and grid
            // untouched.
            if (leftTabPosition == tappedPosition){
                return;
            }
            leftTabPosition = tappedPosition;
            leftAdapter.setSelectedPosition(tappedPosition);
            ImageLoaderManager.getInstance().displayImageForView(ivBanner, leftModelList.get(tappedPosition).getAdvertisingPic());
            // Clears and refills rightModelList in place because rightAdapter holds that list;
            // getChildren must return a list, since addAll rejects null.
            rightModelList.clear();
            rightModelList.addAll(leftModelList.get(tappedPosition).getChildren());
            rightAdapter.notifyDataSetChanged();
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the child's cateName and id as string extras to the product
                // classification list route.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_CLASSIFICATION_LIST).withString("cateName", rightModelList.get(position).getCateName()).withString("cateId", rightModelList.get(position).getId()).navigation();
            }
        });
        productCategory();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Index of the left category whose children the right grid shows: the "position" extra until
     * another category is tapped.
     */
    private int leftTabPosition;

    private void productCategory() {
        NetUtils.productCategory(this, new ProductCategoryListener() {
            @Override
            public void productCategorySuccess(ProductCategoryModel productCategoryModel) {
                // A non-success code goes to NetUtils.loginFailure with the server message and
                // code, and both lists stay unchanged.
                if (!NetUtils.isSuccess(productCategoryModel.getCode())) {
                    NetUtils.loginFailure(StoreClassifyListActivity.this, productCategoryModel.getMessage(), productCategoryModel.getCode());
                    return;
                }
                // Appends to leftModelList instead of replacing it; productCategory is called only
                // from initView.
                leftModelList.addAll(productCategoryModel.getData());
                leftAdapter.notifyDataSetChanged();
                // The size checks stop an empty response from indexing into an empty list; a
                // non-empty list still needs leftTabPosition below its size.
                if (leftModelList.size() > 0) {
                    ImageLoaderManager.getInstance().displayImageForView(ivBanner, leftModelList.get(leftTabPosition).getAdvertisingPic());
                }
                if (leftModelList.size() > 0) {
                    rightModelList.addAll(leftModelList.get(leftTabPosition).getChildren());
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void productCategoryError(String msg) {
                // A request error only shows a toast; both lists stay empty.
                ToastUtils.showErrorToast(StoreClassifyListActivity.this, msg);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        // Sets the header's middle title and makes it white after the base status-bar setup.
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("商品分类");
    }
}
