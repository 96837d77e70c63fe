/*
 * Builds the ApiService the app calls through. An OkHttp client with connect, read and write
 * timeouts and a token interceptor is wrapped in Retrofit with Gson conversion and RxJava2 call
 * adapters. Client and service are created on the first getInstance call and reused after that.
 */
package com.obvotix.aquatic.net;

import com.obvotix.aquatic.ApiConstants;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例：每个请求带上保存的 token
 */
public class ApiRetrofit {
    private static ApiRetrofit instance;
    private final ApiService mApiService;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(ApiConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(ApiConstants.READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(ApiConstants.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read from Hawk on every request, not when the client is built,
                    // so a token saved later applies to the next call.
                    Request.Builder builder = chain.request().newBuilder();
                    String token = Hawk.get(HawkContants.TOKEN);
                    // With no saved token the request goes out without the header.
                    if (token != null) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(ApiConstants.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized, so two threads calling it first at the same time cannot build two clients.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit();
        }
        return instance;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
