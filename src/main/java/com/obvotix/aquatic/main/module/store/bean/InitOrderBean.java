/*
 * Order-preparation reply: the orderToken, subtotal and vip subtotal, the postage template with
 * its price, the member's saved addresses and the items being bought. All values are read-only
 * strings or nested beans filled from JSON. orderToken and tempId use the same names as fields of
 * CommitOrderRequest, so a caller can copy them across.
 */
package com.obvotix.aquatic.main.module.store.bean;

import com.obvotix.aquatic.main.module.address.bean.AddressListModel;
import java.util.List;

public class InitOrderBean {

    private String orderToken;
    private String subtotalPrice;
    private String vipSubtotalPrice;
    private PostageVoBean postageVo;
    private List<AddressListModel> memberAddressVoList;
    private List<ItemsBean> items;

    public String getOrderToken() {
        return orderToken;
    }

    public String getSubtotalPrice() {
        return subtotalPrice;
    }

    public String getVipSubtotalPrice() {
        return vipSubtotalPrice;
    }

    public PostageVoBean getPostageVo() {
        return postageVo;
    }

    public List<AddressListModel> getMemberAddressVoList() {
        return memberAddressVoList;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One line of the order. Quantity and weight are strings, as in ComputePostageRequest, which
     * takes id, buyQuantity and weight under the same names.
     */
    public static class ItemsBean {

        private String id;
        private String pic;
        private String spuName;
        private String sku;
        private String buyQuantity;
        private String weight;
        private String originalPrice;
        private String vipPrice;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getSku() {
            return sku;
        }

        public String getBuyQuantity() {
            return buyQuantity;
        }

        public String getWeight() {
            return weight;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }

    /**
     * Same three fields as PostageBean, nested here so the reply carries its postage inline.
     */
    public static class PostageVoBean {

        private String tempId;
        private String tempName;
        private String postagePrice;

        public String getTempId() {
            return tempId;
        }

        public String getTempName() {
            return tempName;
        }

        public String getPostagePrice() {
            return postagePrice;
        }
    }
}
