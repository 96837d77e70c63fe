/*
 * Holds the values needed to upload a file to object storage: the target host and directory, plus
 * the policy, access key id, signature and callback strings issued for that upload. All fields are
 * read-only.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 文件上传的 oss 信息
 */
public class OssInfoBean {

    private String host;
    private String dir;
    private String policy;
    private String accessKeyId;
    private String signature;
    private String callback;

    public String getHost() {
        return host;
    }

    public String getDir() {
        return dir;
    }

    public String getPolicy() {
        return policy;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSignature() {
        return signature;
    }

    public String getCallback() {
        return callback;
    }
}
