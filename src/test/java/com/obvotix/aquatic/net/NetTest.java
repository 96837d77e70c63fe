/*
 * Checks the network layer and several utilities under Robolectric. The cases cover: a stopped
 * server reaching an observer's onFailure with the connection message; login and register carrying
 * their fields in the body rather than the URL query; the video thumb helper releasing its
 * retriever whether or not decoding fails; a WeChat share still being sent when its thumb link is
 * no image; and a province with no cities yielding empty ids. Two Robolectric shadows replace
 * MediaMetadataRetriever.release and WXAPIFactory.createWXAPI for the cases that name them in
 * @Config. setUp saves the server and socket URL system properties so that cases which disturb
 * them can put them back.
 */
package com.obvotix.aquatic.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.example.lib_net.observer.MyObserver;
import com.google.gson.Gson;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.mine.bean.ProvinceBean;
import com.obvotix.aquatic.main.module.utils.ProvinceListManager;
import com.obvotix.aquatic.main.module.utils.ShareUtils;
import com.obvotix.aquatic.main.module.utils.Utils;
import com.obvotix.stub.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private StubServer mServer;
    private String mServerUrl;
    private String mSocketUrl;

    @Before
    public void setUp() {
        // Read before the reset so that the share case, which runs in a sandbox of its own, can
        // restore them in its finally block.
        mServerUrl = System.getProperty("aquatic.server.url");
        mSocketUrl = System.getProperty("aquatic.socket.url");
        mServer = TestEnv.reset();
    }

    /** Collects what an observer got. */
    private static class Result<T> extends MyObserver<T> {
        /**
         * Written from the observer callbacks and polled from the test thread through
         * TestEnv.await. A case expects only one of data and failure to be set.
         */
        T data;
        String failure;

        Result() {
            // MyObserver takes a Context, and the application serves since no activity is
            // involved.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            failure = errorMsg;
        }
    }

    @Test
    public void stoppedServerReachesOnFailure() throws Exception {
        // The port is kept so the server can be restarted on it, leaving the base URL that other
        // cases use unchanged.
        int port = mServer.port();
        mServer.stop();
        try {
            Result<LoginModel> result = new Result<>();
            ApiRequest.login(RuntimeEnvironment.getApplication(), "13800000001", "123456", result);
            TestEnv.await("failure", () -> result.failure != null);
            assertNull(result.data);
            assertEquals("网络连接失败，请检查网络", result.failure);
        } finally {
            // The restart sits in finally, so the server comes back even when an assertion fails.
            // The socket URL property is then set again from the restarted server.
            mServer.start(port);
            System.setProperty("aquatic.socket.url", mServer.socketUrl());
        }
    }

    @Test
    public void loginAndRegisterSendPasswordAndCodeInTheBody() {
        List<Request> sent = Collections.synchronizedList(new ArrayList<>());
        // A Retrofit client of the case's own, whose interceptor records every outgoing request so
        // that the URLs can be inspected afterwards.
        ApiService api = new Retrofit.Builder()
                .baseUrl(mServer.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        // Asks for an auth code first; lastAuthCode then reads back from the server the code that
        // register must send.
        api.getAuthCode("13900000009", "1").blockingFirst();
        assertEquals(200, api.register(mServer.lastAuthCode("13900000009"), "abc123", "13900000009").blockingFirst().getCode());
        assertEquals(200, api.login("abc123", "13900000009").blockingFirst().getCode());
        // subList(1, 3) skips the auth-code request at index 0 and covers register and login. A
        // null query means the password and code went in the body; the URL serves as the failure
        // message.
        for (Request r : sent.subList(1, 3)) {
            assertEquals(r.url().toString(), null, r.url().query());
        }
    }

    /** Counts the releases of MediaMetadataRetriever. */
    @Implements(MediaMetadataRetriever.class)
    public static class CountingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Static so the count spans every retriever instance. The case zeroes it before use.
         */
        static int sReleased;

        @Implementation
        protected void release() {
            // Counts the call instead of running the default shadow's release.
            sReleased++;
        }
    }

    @Test
    @Config(shadows = CountingRetriever.class)
    public void videoThumbReleasesTheRetriever() {
        CountingRetriever.sReleased = 0;
        // Registers an exception for the bad path only, so setting that data source throws while
        // the good path decodes normally.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/bad.mp4"), new IllegalArgumentException("bad"));
        Utils.getVideoThumb("/sdcard/a.mp4");
        assertThrows(IllegalArgumentException.class, () -> Utils.getVideoThumb("/sdcard/bad.mp4"));
        // Two releases, one after the normal thumb and one on the path that threw, show that
        // release runs on failure as well.
        assertEquals(2, CountingRetriever.sReleased);
    }

    /** WeChat as installed: createWXAPI hands out an API that keeps what is sent. */
    @Implements(WXAPIFactory.class)
    public static class InstalledWeChat {
        /**
         * A synchronized list, as the test thread polls it while the share adds to it.
         */
        static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            // The proxy answers every IWXAPI method. sendReq's request is kept, methods returning
            // boolean answer true so checks such as whether WeChat is installed pass, and every
            // other method returns null.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, m, args) -> {
                if (m.getName().equals("sendReq")) SENT.add((BaseReq) args[0]);
                return m.getReturnType() == boolean.class ? (Object) true : null;
            });
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = InstalledWeChat.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
    public void shareWithAThumbThatIsNoImageStillSends() {
        try {
            InstalledWeChat.SENT.clear();
            // The link points at a server page rather than an image, so no thumb can be decoded
            // from it; the share must still reach sendReq.
            ShareUtils.share(RuntimeEnvironment.getApplication(), "/pages/index/index", "草鱼", mServer.baseUrl() + "pages/user_protocol");
            TestEnv.await("share sent", () -> !InstalledWeChat.SENT.isEmpty());
            // The title passed to share must arrive on the first request sent.
            assertEquals("草鱼", ((SendMessageToWX.Req) InstalledWeChat.SENT.get(0)).message.title);
        } finally {
            // Its own @Config gives this case a sandbox and a server of its own: the other tests keep theirs.
            if (mServerUrl != null) {
                System.setProperty("aquatic.server.url", mServerUrl);
                System.setProperty("aquatic.socket.url", mSocketUrl);
            }
        }
    }

    @Test
    public void idPickOfAProvinceWithNoCitiesGivesEmptyIds() throws Exception {
        // Clears the private singleton so the manager starts without cities left from earlier
        // cases. The finally block clears it again for the cases after this one.
        Field instance = ProvinceListManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            // The children list is empty, so the picker has no city or area to select.
            ProvinceBean province = new Gson().fromJson("{\"areaId\":\"81\",\"areaName\":\"香港\",\"children\":[]}", ProvinceBean.class);
            ProvinceListManager.getInstance().initCityData(Collections.singletonList(province));
            List<String> picked = new ArrayList<>();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ProvinceListManager.getInstance().showCityList(activity, new ProvinceListManager.OnSelectCityWithIdListener() {
                @Override
                public void selectCity(String provinceName, String cityName, String areaName) {
                    picked.add(provinceName + "|" + cityName + "|" + areaName);
                }

                @Override
                public void selectCityWithId(String provinceId, String cityId, String areaId) {
                    picked.add(provinceId + "|" + cityId + "|" + areaId);
                }
            });
            Dialog picker = ShadowDialog.getLatestDialog();
            // Confirms the picker with only the province selected.
            TestEnv.findText(picker.getWindow().getDecorView(), "确定").performClick();
            // Both listener methods are called, names first and ids second. The missing city and
            // area come out as empty strings, since null would have printed as "null".
            assertEquals(List.of("香港||", "81||"), picked);
        } finally {
            instance.set(null, null);
        }
    }
}
