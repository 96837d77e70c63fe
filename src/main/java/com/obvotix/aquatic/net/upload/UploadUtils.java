/*
 * Uploads local files to OSS in two stages. First it fetches upload credentials (host, directory,
 * policy, key id, signature, callback) from the API. Then it posts each file to that host with
 * those form fields. Each file becomes a deferred observable that starts its own thread for the
 * post and emits the response JSON on the UI thread. zip waits for all of them and combines their
 * JSON in input order. The list is then parsed into server file names and passed once to
 * OnUploadCallBack. An empty input returns an empty list at once; if any upload fails, zip errors
 * and the callback is not called.
 */
package com.obvotix.aquatic.net.upload;

import android.app.Activity;

import com.allen.library.RxHttpUtils;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.google.gson.Gson;
import com.obvotix.aquatic.main.module.mine.bean.OssInfoBean;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import io.reactivex.disposables.Disposable;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.observables.AsyncOnSubscribe;

/**
 * 描述：上传工具类
 */
public class UploadUtils {

    /**
     * Receives the server file names in the same order as the input paths.
     */
    public interface OnUploadCallBack {
        void uploadSuccess(List<String> filenames);
    }

    /**
     * 单个或多个文件上传oss
     */
    public static void uploadFile(Activity activity, List<String> filePath, OnUploadCallBack callBack) {
        // Nothing to upload: zip over no tasks would complete without a value.
        if (filePath.isEmpty()) {
            callBack.uploadSuccess(new ArrayList<>());
            return;
        }
        // 获取oss信息
        ApiRequest.getOssInfo(activity, new MyObserver<BaseResponse<OssInfoBean>>(activity) {
            @Override
            public void onSuccess(BaseResponse<OssInfoBean> t) throws IOException {
                // If the code is not success, or the data is null, nothing further happens and
                // callBack is never invoked.
                if (NetUtils.isSuccess(t.getCode())) {
                    OssInfoBean bean = t.getData();
                    if (bean == null) return;
                    // 上传到oss
                    uploadFile(activity, bean, filePath, callBack);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Can be called directly when credentials are already at hand. Every bean field is read lazily
     * inside each upload, after zip subscribes.
     */
    public static void uploadFile(Activity activity, OssInfoBean bean, List<String> filePath, OnUploadCallBack callBack) {
        List<rx.Observable<String>> tasks = new ArrayList<>();    // 请求集合
        // 为每个文件创建上传请求
        for (String s : filePath) {
            // AsyncOnSubscribe defers the per-file work until zip subscribes. Its next emits a
            // single inner observable and completes, so each task performs one upload.
            rx.Observable<String> request = rx.Observable.create(new AsyncOnSubscribe<Integer, String>() {
                @Override
                protected Integer generateState() {
                    // The state value is not used by this code.
                    return 0;
                }

                @Override
                protected Integer next(Integer state, long requested, Observer<rx.Observable<? extends String>> observer) {
                    rx.Observable<String> request1 = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            Map<String, Object> params = new HashMap<>();
                            // The key joins the directory, the current millis and the file name.
                            // For example, dir "d/", time 1234 and "a.jpg" give "d/1234a.jpg". The
                            // timestamp keeps repeated names apart unless two keys are built in
                            // the same millisecond.
                            params.put("key", bean.getDir() + new Date().getTime() + new File(s).getName());
                            params.put("policy", bean.getPolicy());
                            params.put("OSSAccessKeyId", bean.getAccessKeyId());
                            params.put("signature", bean.getSignature());
                            params.put("callback", bean.getCallback());

                            // The upload helper takes a list, so the single path is wrapped in
                            // one.
                            List<String> paths = new ArrayList<>();
                            paths.add(s);

                            // The post starts on a fresh thread. Values are moved to the UI thread
                            // in onNext before reaching the subscriber, so zip and the final
                            // callback see successes on the UI thread. The error path is not
                            // moved.
                            new Thread(() ->
                                    RxHttpUtils.uploadImagesWithParams(bean.getHost(), "file", params, paths)
                                            .subscribe(new io.reactivex.Observer<ResponseBody>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {
                                                    LogUtils.e("上传图片", "onSubscribe");
                                                }

                                                @Override
                                                public void onNext(ResponseBody body) {
                                                    activity.runOnUiThread(() -> {
                                                        // Reading the body consumes it. A read failure goes
                                                        // to onError, so zip fails instead of waiting
                                                        // forever for this task.
                                                        try {
                                                            // 成功首先类型转为json
                                                            String json = body.string();

                                                            LogUtils.e("上传图片", "onNext:" + json);

                                                            // Emits exactly one value and then completes, which
                                                            // is the single item zip needs from each task.
                                                            subscriber.onNext(json);
                                                            subscriber.onCompleted();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            subscriber.onError(e);
                                                        }

                                                    });
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    LogUtils.e("上传图片", "onError:" + e.toString());
                                                    // The caught error is only logged; zip receives a
                                                    // generic exception carrying this fixed message.
                                                    subscriber.onError(new Exception("request1 failed"));
                                                }

                                                @Override
                                                public void onComplete() {
                                                    LogUtils.e("上传图片", "onComplete");

                                                }
                                            })
                            ).start();
                        }
                    });

                    // Hands the inner upload to the outer stream and ends it, so this task emits
                    // one upload observable.
                    observer.onNext(request1);
                    observer.onCompleted();
                    return 1;
                }
            });
            tasks.add(request);
        }
        // 合并所有上传请求的结果
        rx.Observable.zip(tasks, results -> {
            // 获取所有请求的返回值并组装成一个 List 返回
            List<String> json = new ArrayList<>();
            // Results arrive in the order of tasks, which follows filePath, so entry i is the
            // response for path i.
            for (Object result : results) {
                json.add((String) result);
            }
            return json;
        })
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("上传图片", "zip完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure only a log line is written, and callBack is not called.
                        LogUtils.e("上传图片", "zip报错:" + e.toString());
                    }

                    @Override
                    public void onNext(List<String> list) {
                        LogUtils.e("上传图片", "zip成功");
                        List<String> fileNames = new ArrayList<>();
                        for (String s:list
                             ) {
                            LogUtils.e("上传图片", "onNext:" + s);
                            // Each response is parsed with a new Gson instance, and the stored
                            // file name is taken from its data object.
                            UploadResponse response = new Gson().fromJson(s, UploadResponse.class);
                            fileNames.add(response.getData().getFilename());
                        }
                        // Called once, with one name per input path in input order.
                        callBack.uploadSuccess(fileNames);
                    }
                });

    }
}
