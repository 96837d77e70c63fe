/*
 * Product-detail reply that declares its own code, message and data rather than extending
 * BaseResponse. data groups the product's display fields, a flag for whether the user has
 * collected it, and a list of sku names. It also holds a map from string keys to
 * ProductDetailSkuBean entries with each sku's id, stock and prices.
 */
package com.obvotix.aquatic.main.module.store.bean;

import java.util.List;
import java.util.Map;

public class ProductDetailModel {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ProductExpandAppVoBean productExpandAppVo;
        /**
         * Read through isUserCollect; false when the JSON omits it, because Gson leaves primitives
         * at their default.
         */
        private boolean userCollect;
        private List<ProductSkuExpandDtoListBean> productSkuExpandDtoList;
        /**
         * Keyed by string; a lookup with a key the reply did not contain returns null.
         */
        private Map<String, ProductDetailSkuBean> pmsProductSkuValueMap;

        public ProductExpandAppVoBean getProductExpandAppVo() {
            return productExpandAppVo;
        }

        public boolean isUserCollect() {
            return userCollect;
        }

        public List<ProductSkuExpandDtoListBean> getProductSkuExpandDtoList() {
            return productSkuExpandDtoList;
        }

        public Map<String, ProductDetailSkuBean> getPmsProductSkuValueMap() {
            return pmsProductSkuValueMap;
        }

        public static class ProductExpandAppVoBean {

            private String id;
            /**
             * An int, unlike the other fields, so it reads 0 when absent.
             */
            private int spuType;
            private String proName;
            private String pic;
            private String sliderPic;
            private String description;
            /**
             * Price, promotion, vip and integral prices, stock and sale are all strings; parse
             * before comparing or summing.
             */
            private String price;
            private String promotionPrice;
            private String vipPrice;
            private String integralPrice;
            private String stock;
            private String sale;
            private String unit;

            public String getId() {
                return id;
            }

            public int getSpuType() {
                return spuType;
            }

            public String getProName() {
                return proName;
            }

            public String getPic() {
                return pic;
            }

            public String getSliderPic() {
                return sliderPic;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice() {
                return price;
            }

            public String getPromotionPrice() {
                return promotionPrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public String getIntegralPrice() {
                return integralPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getSale() {
                return sale;
            }

            public String getUnit() {
                return unit;
            }
        }

        /**
         * Only the sku name is mapped from each entry; Gson ignores the other JSON fields.
         */
        public static class ProductSkuExpandDtoListBean {

            private String skuName;

            public String getSkuName() {
                return skuName;
            }
        }
    }
}
