/*
 * Request body for reviewing a product: the review text, a sku id and a list of FileBean
 * attachments, each with an int type code and a url.
 */
package com.obvotix.aquatic.main.module.pay.bean;

import java.util.List;

public class CommentProductRequest {

    private String content;
    private String skuId;
    private List<FileBean> fileDtoList;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change this request.
     */
    public void setFileDtoList(List<FileBean> fileDtoList) {
        this.fileDtoList = fileDtoList;
    }

    public static class FileBean {

        private int type;
        private String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
