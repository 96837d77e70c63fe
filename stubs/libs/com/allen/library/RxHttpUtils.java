// Stand-in for RxHttpUtils 2.x (com.allen.library, not served): the multipart upload, made with OkHttp.
package com.allen.library;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxHttpUtils {
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * POSTs the params as form parts and each file as a part named fileName. Runs on the io scheduler,
     * delivers the buffered body on the main thread; an HTTP error status is an error.
     */
    public static Observable<ResponseBody> uploadImagesWithParams(String uploadUrl, String fileName,
                                                                  Map<String, Object> paramsMap, List<String> filePaths) {
        return Observable.fromCallable(() -> {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (paramsMap != null) {
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            for (String path : filePaths) {
                File file = new File(path);
                builder.addFormDataPart(fileName, file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            Request request = new Request.Builder().url(uploadUrl).post(builder.build()).build();
            try (Response response = sClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                ResponseBody body = response.body();
                return ResponseBody.create(body.contentType(), body.bytes());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
