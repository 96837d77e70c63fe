/*
 * Only data.filename is mapped; data is null if the reply has no data object.
 */
package com.obvotix.aquatic.net.upload;

/**
 * 上传服务器返回的文件名
 */
public class UploadResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String filename;

        public String getFilename() {
            return filename;
        }
    }
}
