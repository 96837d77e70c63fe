/*
 * Slideshow reply with its own code and message; data is a list of entries that each expose only a
 * picture string.
 */
package com.obvotix.aquatic.main.module.store.bean;

import java.util.List;

public class SlideshowModel {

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

        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
