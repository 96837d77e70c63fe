/*
 * Holds shared network constants: endpoint URLs, a success code, a login-failure code and
 * timeouts, with baseUrl letting a system property replace the default base URL.
 */
package com.obvotix.aquatic;

public class ApiConstants {
    public static final String BASE_URL = "https://service.example/";
    public static final String SOCKET_URL = "wss://service.example/app/ws/socket/msg";
    public static final String SOCKET_REQUEST_URL = "https://service.example/";

    public static final int SUCCESS_CODE = 200;

    public static final int LOGIN_FAILURE = 2;
    public static final String SHARE_URL = "https://service.example";

    //系统属性 aquatic.server.url 可把接口指向其他服务器（如本机测试服务器）
    public static String baseUrl() {
        // The property is read on every call, so a value set later applies to later calls; when it
        // is unset, BASE_URL is returned.
        return System.getProperty("aquatic.server.url", BASE_URL);
    }

    //连接超时时间
    public static final int CONNECT_TIMEOUT = 20;
    //读取超时时间
    public static final int READ_TIMEOUT = 20;
    //写入超时时间
    public static final int WRITE_TIMEOUT = 20;
}
