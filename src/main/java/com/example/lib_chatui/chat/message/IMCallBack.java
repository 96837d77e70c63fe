package com.example.lib_chatui.chat.message;

/**
 * As IMChatManager calls it, progress is a percentage from 0 to 100, status is null, and failed
 * downloads report code 1.
 */
public interface IMCallBack {
        /**
         * 成功回调
         */
        void onSuccess();

        /**
         * 失败回调
         * @param code 错误码
         * @param error 错误描述
         */
        void onError(int code, String error);

        /**
         * 进度回调
         * @param progress
         * @param status
         */
        void onProgress(int progress, String status);
}
