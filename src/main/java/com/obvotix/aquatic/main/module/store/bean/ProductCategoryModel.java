/*
 * Category tree reply that declares its own code, message and data rather than extending
 * BaseResponse. Each top-level category has id, name, picture, an advertising picture and a list
 * of children. Children hold only id, name and picture, so the tree is two levels deep.
 */
package com.obvotix.aquatic.main.module.store.bean;

import java.util.List;

public class ProductCategoryModel {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String cateName;
        private String pic;
        private String advertisingPic;
        /**
         * Null when the JSON omits it; check before iterating.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getCateName() {
            return cateName;
        }

        public String getPic() {
            return pic;
        }

        public String getAdvertisingPic() {
            return advertisingPic;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String id;
            private String cateName;
            private String pic;

            public String getId() {
                return id;
            }

            public String getCateName() {
                return cateName;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
