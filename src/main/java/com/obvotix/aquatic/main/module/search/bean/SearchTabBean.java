/*
 * Search reply: a list of matching products, each with id, picture, name, three price strings,
 * sales and unit. SearchActivity serializes the whole object to JSON for the result route.
 */
package com.obvotix.aquatic.main.module.search.bean;

import java.util.List;

public class SearchTabBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String pic;
        private String proName;
        /**
         * Prices are strings, so any comparison or sum needs parsing first.
         */
        private String promotionPrice;
        private String price;
        private String vipPrice;
        private String sale;
        private String unit;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getProName() {
            return proName;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getSale() {
            return sale;
        }

        public String getUnit() {
            return unit;
        }
    }
}
