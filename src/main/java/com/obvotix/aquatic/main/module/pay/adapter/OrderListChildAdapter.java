/*
 * Binds one product inside an order row: picture, name, SKU price with a ¥ sign, brace-stripped
 * spec and quantity, each with its own label.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.OrderListBean;

import java.util.List;

public class OrderListChildAdapter extends BaseQuickAdapter<OrderListBean.OrderItemVoListBean, BaseViewHolder> {

    public OrderListChildAdapter(List<OrderListBean.OrderItemVoListBean> data) {
        super(R.layout.item_order_list_all_child,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderItemVoListBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getSkuPic());
        helper.setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_price,"¥" + item.getSkuPrice())
                .setText(R.id.tv_sku_name,"规格：" + item.getProductAttr().replace("{","").replace("}",""))
                .setText(R.id.tv_num,"数量：" + item.getSkuQuantity());
        // Taps on ll_sh go to this child adapter's listener, which OrderListAdapter sets so that
        // it opens the order details.
        helper.addOnClickListener(R.id.ll_sh);
    }
}
