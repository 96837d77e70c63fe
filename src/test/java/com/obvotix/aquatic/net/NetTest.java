package com.obvotix.aquatic.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.login.LoginActivity;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.utils.LoginUtils;
import com.obvotix.aquatic.main.module.mine.activity.AboutUsActivity;
import com.obvotix.aquatic.net.upload.UploadUtils;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    /** Collects what an observer got, and on which thread. */
    private static class Result<T> extends MyObserver<T> {
        T data;
        String failure;
        boolean onMain;

        Result() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(T t) {
            data = t;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            failure = errorMsg;
        }
    }

    @Test
    public void requestReachesServerAndAnswersOnMainThread() {
        Result<LoginModel> result = new Result<>();
        ApiRequest.login(RuntimeEnvironment.getApplication(), "13800000001", "123456", result);
        TestEnv.await("login answer", () -> result.data != null || result.failure != null);
        assertEquals(200, result.data.getCode());
        assertTrue(result.onMain);
        assertEquals("1", mServer.db().userByToken(result.data.getData().getToken()).get("id").getAsString());
    }

    @Test
    public void code2DialogLogsOutAndOpensLogin() {
        Hawk.put("agreement", true);
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LoginUtils.loadUserInfo(activity, () -> {});
        TestEnv.await("logout dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestEnv.awaitStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertNull(Hawk.get("agreement"));
    }

    @Test
    public void stoppedServerReachesOnFailure() throws Exception {
        int port = mServer.port();
        mServer.stop();
        try {
            Result<LoginModel> result = new Result<>();
            ApiRequest.login(RuntimeEnvironment.getApplication(), "13800000001", "123456", result);
            TestEnv.await("failure", () -> result.failure != null);
            assertNull(result.data);
            assertEquals("网络连接失败，请检查网络", result.failure);
        } finally {
            mServer.start(port);
            System.setProperty("aquatic.socket.url", mServer.socketUrl());
        }
    }

    @Test
    public void uploadedFileIsServedBack() throws Exception {
        TestEnv.login("13800000001", "123456");
        File file = File.createTempFile("photo", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        List<String>[] names = new List[1];
        UploadUtils.uploadFile(activity, Collections.singletonList(file.getPath()), filenames -> names[0] = filenames);
        TestEnv.await("upload", () -> names[0] != null);
        assertEquals(1, names[0].size());
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(names[0].get(0)).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
    }
}
