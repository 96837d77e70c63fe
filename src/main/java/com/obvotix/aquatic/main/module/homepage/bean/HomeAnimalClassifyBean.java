/*
 * One farmed-species category with its text, its images, a sort value kept as a string, and its
 * list of diseases. Every field is read-only except the nested select flag.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

import java.util.List;

/**
 * 养殖品种分类及其当季疾病
 */
public class HomeAnimalClassifyBean {

    private String id;
    private String name;
    private String message;
    private String icon;
    private String photo;
    private String banner;
    private String sort;
    /**
     * This is null when the response has no diseaseList key.
     */
    private List<DiseaseListBean> diseaseList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBanner() {
        return banner;
    }

    public String getSort() {
        return sort;
    }

    public List<DiseaseListBean> getDiseaseList() {
        return diseaseList;
    }

    public static class DiseaseListBean {

        private String diseaseId;
        private String name;
        private String icon;
        /**
         * The only field with a setter, so it is the one value the app changes after parsing. It
         * stays false unless the JSON sets it.
         */
        private boolean select;

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
