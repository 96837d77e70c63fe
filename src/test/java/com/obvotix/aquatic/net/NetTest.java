package com.obvotix.aquatic.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    /** Collects what an observer got. */
    private static class Result<T> extends MyObserver<T> {
        T data;
        String failure;

        Result() {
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
}
