/*
 * Defines the contract for moving files between local paths and remote URLs. IMChatManager uses it
 * for attachments and thumbnails, and each transfer reports byte progress and then one success
 * flag through IMFileTransporterCallback.
 */
package com.example.lib_chatui.chat.message;

import java.util.List;
import java.util.Map;

/**
 *  描述：上传/下载文件</br>
 */
public interface IIMFileTransporter {

    public interface IMFileTransporterCallback {
        void onProgress(long byteDone, long byteTotal);
        void onCompletion(boolean success);
    }

    public void uploadFile(String localUrl, String remoteUrl, IMFileTransporterCallback callback);

    public void uploadFiles(List<IMFileInfo> fileInfo, IMFileTransporterCallback callback);

    public void downloadFile(String remoteUrl, String localUrl, IMFileTransporterCallback callback);

    public void downloadFile(String remoteUrl, String localUrl, Map<String, String> auth, IMFileTransporterCallback callback);

}
