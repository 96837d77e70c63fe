/*
 * Singleton client that wires the websocket connection, the login session and the chat, contact,
 * group and chat-room managers together. init must run first: it sets the options and context,
 * points the socket at the configured server and connects, then builds the managers and registers
 * network and app-lifecycle hooks. Socket state changes arrive through the delegate methods and
 * fan out to connection listeners. When the socket reopens with a saved token and credentials, the
 * client logs in again silently and then rejoins chat rooms. Moving to the background starts a
 * timer that closes the socket once nothing is sending; returning to the foreground cancels it and
 * reconnects.
 */
package com.example.lib_chatui.chat.message;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.lib_chatui.chat.utils.CryptoUtils;
import com.example.lib_chatui.chat.utils.IMLog;
import com.example.lib_chatui.chat.utils.NetUtils;
import com.example.lib_chatui.chat.utils.PathUtil;
import com.example.lib_chatui.chat.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMClient implements IMWebSocketClient.IMWebSocketClientDelegate {
    /**
     * Created lazily by getInstance, with no locking.
     */
    private static IMClient instance = null;
    private Context mContext;
    private CryptoUtils cryptoUtils = new CryptoUtils();
    /**
     * Null until init runs. execute, and everything that calls it, such as the connectivity
     * receiver and addConnectionListener, must not be used before init.
     */
    private ExecutorService executor = null;
    /**
     * A single worker thread, so runnables submitted here run one at a time in submission order.
     */
    private ExecutorService mainQueue = Executors.newSingleThreadExecutor();
    private IMChatManager chatManager;
    private IMContactManager contactManager;
    private IMGroupManager groupManager;
    private IMChatroomManager chatroomManager;
    private IMOptions mOptions;
    /**
     * Iterated while holding the list's own lock, so additions and removals made under that lock
     * cannot interleave with a notification pass.
     */
    private List<IMConnectionListener> connectionListeners = Collections.synchronizedList(new ArrayList<IMConnectionListener>());
    /**
     * Starts at NETWORK_NONE. The first real connection is therefore seen as a change and passed
     * to the socket.
     */
    private NetworkState currentNetworkState = NetworkState.NETWORK_NONE;
    /**
     * Read and written only while holding the IMClient monitor. The timer task compares this field
     * with its own timer by identity.
     */
    private Timer backgroundCheckTimer = null;
    /**
     * Lets login register the receiver again after logout without registering it twice.
     */
    private boolean connectivityReceiverRegistered = false;
    private AppStateListener appStateListener;
    private BroadcastReceiver connectivityBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions are dropped. The check relies on the intent carrying a non-null
            // action.
            if(!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                IMLog.d("EMClient", "skip no connectivity action");
                return;
            }
            IMLog.d("EMClient", "connectivity receiver onReceiver");
            // The network check runs on the executor instead of the receiver's thread. That keeps
            // the connectivity queries off the thread that delivers broadcasts.
            execute(new Runnable() {
                @Override
                public void run() {
                    onNetworkChanged();
                }
            });
        }
    };

    /**
     * Package-private constructor. Outside code goes through getInstance.
     */
    IMClient() {

    }

    public static IMClient getInstance() {
        if (instance == null) {
            instance = new IMClient();
        }
        return instance;
    }

    public void init(Context context, IMOptions options) {
        IMLog.d("IMClient", "imclient init called:" + options.getAppKey());
        // With no key in the options, the key is read from the manifest meta-data. If the package
        // lookup fails, the error is only printed and the key stays unset. login later rejects
        // that.
        if ((options.getAppKey() == null) || (TextUtils.isEmpty(options.getAppKey()))) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String appInfoAppKey = ai.metaData.getString("EASEMOB_APPKEY");

                IMLog.d("IMClient", "get appkey id" + appInfoAppKey);
                options.setAppKey(appInfoAppKey);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        mOptions = options;

        // The app key is handed to the message layer before the socket connects and before any
        // message is built.
        IMMessageBase.registerApp(options.getAppKey());

        // The application context is kept, not the caller's context.
        // registerActivityLifecycleCallbacks casts this value to Application.
        this.mContext = context.getApplicationContext();

        executor = Executors.newCachedThreadPool();

        // The URL is the server string, a colon, and the port. For example, server S with port
        // 5222 gives "S:5222".
        IMWebSocketClient.getInstance().setUrl(mOptions.getImServer()+":"+mOptions.getImPort());
        // The delegate is set before connect, so the first state change already reaches
        // didConnectionStateChanged.
        IMWebSocketClient.getInstance().setDelegate(this);
        IMWebSocketClient.getInstance().connect();
        // The message layer is told which wire names map to IMMessage: "ChatReq" when sending and
        // "NotifyChatMsg" when receiving.
        IMMessageBase.setRequestNameForRequestClassName("com.example.lib_chatui.chat.message.IMMessage", "ChatReq");
        IMMessageBase.setResponseClassNameForResponseName("NotifyChatMsg", "com.example.lib_chatui.chat.message.IMMessage");

        // Registered before setAppStateListener runs. Until then the lifecycle callbacks see a
        // null listener and drop the event.
        registerActivityLifecycleCallbacks();

        chatManager = new IMChatManager(this);
        contactManager = new IMContactManager(this);
        groupManager = new IMGroupManager(this);
        chatroomManager = new IMChatroomManager(this);
        cryptoUtils.init(0);

        // Unregistered again in logout, and registered again by the next login.
        mContext.registerReceiver(connectivityBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        connectivityReceiverRegistered = true;

        setAppStateListener(new AppStateListener() {
            @Override
            public void onForeground() {
                // Cancels any pending background disconnect under the same lock the timer task
                // uses. A task that is already running then fails its identity check and leaves
                // the socket open.
                synchronized (IMClient.this) {
                    if(backgroundCheckTimer != null) {
                        backgroundCheckTimer.cancel();
                        backgroundCheckTimer = null;
                    }
                }

                IMLog.d("IMClient", "on foreground");

                // Reconnects only when the socket is Closing or Closed. A connect already in
                // progress, or an open socket, is left alone.
                if(IMWebSocketClient.getInstance().getState() != IMConnectionState.Connecting &&
                        IMWebSocketClient.getInstance().getState() != IMConnectionState.Open) {
                    IMWebSocketClient.getInstance().connect();
                }
            }

            @Override
            public void onBackground() {

                IMLog.d("IMClient", "on background");

                synchronized (IMClient.this) {
                    // Any earlier timer is cancelled first, so repeated background events never
                    // leave two timers running.
                    if(backgroundCheckTimer != null) {
                        backgroundCheckTimer.cancel();
                        backgroundCheckTimer = null;
                    }

                    // disconnect once nothing is being sent, checking after 30s and then every second
                    final Timer timer = new Timer();
                    backgroundCheckTimer = timer;
                    // The task cancels its own timer before disconnecting, so the socket is closed
                    // once per background period. onForeground reconnects. A task whose timer was
                    // already cancelled or replaced does nothing.
                    backgroundCheckTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (IMClient.this) {
                                // While hasSendingMessage is true, the task keeps running every
                                // second and disconnects on the first tick where nothing is
                                // sending.
                                if(backgroundCheckTimer == timer && !chatManager().hasSendingMessage()){
                                    backgroundCheckTimer.cancel();
                                    backgroundCheckTimer = null;
                                    IMWebSocketClient.getInstance().disConnect();
                                }
                            }
                        }
                    },30*1000,1000);
                }
            }
        });
    }

    public IMOptions getOptions() {
        return mOptions;
    }

    public void setDebugMode(boolean debugMode) {
        IMLog.debugMode = debugMode;
    }

    public boolean isConnected() {
        // Only Open counts as connected. Connecting, Closing and Closed all report false.
        return IMWebSocketClient.getInstance().getState() == IMConnectionState.Open;
    }

    public boolean isLoggedInBefore() {
        // This is based only on a stored token. It says nothing about whether the socket is
        // currently open.
        return IMSessionManager.getInstance().getToken() != null;
    }

    public void addConnectionListener(final IMConnectionListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (connectionListeners) {
            // A listener already in the list is not added twice. It is still told the current
            // state below.
            if (!connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }

        // The current state is pushed to this listener right away, on the executor. Disconnected
        // states are reported with the code 2 here, not with the state's ordinal.
        execute(new Runnable() {
            @Override
            public void run() {
                if(isConnected()){
                    listener.onConnected();
                }else{
                    listener.onDisconnected(2);
                }
            }
        });
    }

    public void removeConnectionListener(IMConnectionListener listener) {
        // Null is ignored, matching addConnectionListener.
        if (listener == null) {
            return;
        }
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    void setAppStateListener(AppStateListener appStateListener) {
        this.appStateListener = appStateListener;
    }

    private void registerActivityLifecycleCallbacks() {
        // Lifecycle tracking is only set up when Utils.isSdk14() is true. Without it, background
        // disconnect and foreground reconnect never happen.
        if(Utils.isSdk14()) {
            Application application = (Application)mContext;
            Application.ActivityLifecycleCallbacks lifecycleCallbacks =  new Application.ActivityLifecycleCallbacks() {
                // Counts activities started minus activities stopped. For example: A starts (count
                // 1, foreground), B starts (2), A stops (1), B stops (0, background).
                private int activitySize = 0;
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activitySize++;
                    // Only the change from 0 to 1 means the app entered the foreground. Later
                    // starts just raise the count.
                    if (activitySize == 1){
                        // app enter to foreground
                        if(appStateListener != null)
                            appStateListener.onForeground();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    activitySize--;
                    // Only the change back to 0 means the app went to the background.
                    if (activitySize == 0) {
                        if(appStateListener != null)
                            appStateListener.onBackground();
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    void onNetworkChanged() {
        try{
            NetworkState state = NetworkState.NETWORK_NONE;
            // Checks run in priority order: wifi, then mobile, then ethernet. A device with both
            // wifi and mobile is reported as NETWORK_WIFI.
            if(NetUtils.isWifiConnected(mContext)){
                IMLog.d("EMClient", "has wifi connection");
                state = NetworkState.NETWORK_WIFI;
            }else if(NetUtils.isMobileConnected(mContext)) {
                IMLog.d("EMClient", "has mobile connection");
                state = NetworkState.NETWORK_MOBILE;
            }else if(NetUtils.isEthernetConnected(mContext)) {
                IMLog.d("EMClient", "has ethernet connection");
                state = NetworkState.NETWORK_CABLE;
            }else{
                IMLog.d("EMClient", "no data connection");
            }

            // The socket is told only when the classified state changes. A repeated broadcast for
            // the same kind of network is ignored.
            if(state != currentNetworkState) {
                IMWebSocketClient.getInstance().onNetworkChanged(state);
                currentNetworkState = state;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getCurrentUser() {
        return IMSessionManager.getInstance().getLoginUserName();
    }

    CryptoUtils getCryptoUtils() {
        return cryptoUtils;
    }

    public Context getContext() {
        return mContext;
    }

    public IMChatManager chatManager() {
        return chatManager;
    }

    public IMContactManager contactManager() {
        return contactManager;
    }

    public IMGroupManager groupManager() {
        return groupManager;
    }

    public IMChatroomManager chatroomManager() {
        return chatroomManager;
    }

    void execute(Runnable runnable) {
        // executor is null until init runs.
        executor.execute(runnable);
    }

    void executeOnMainQueue(Runnable runnable) {
        // submit wraps the runnable in a Future that is thrown away. An exception from the
        // runnable is stored there and not rethrown.
        mainQueue.submit(runnable);
    }

    void onNewLogin() {
        IMLog.d("EMClient", "on new login created");
        String userName = IMSessionManager.getInstance().getLastLoginUser();
        // The data directories are set up for the last login user, which _login stored before
        // sending the request.
        PathUtil.getInstance().initDirs("appkey", userName, mContext);

        scheduleJob();
    }

    void scheduleJob() {
        if(Utils.isSdk21()) {
            try {
                // The job service is started directly first. The periodic job below then keeps it
                // scheduled.
                Intent intent = new Intent(getContext(), IMJobService.class);
                mContext.startService(intent);

                // Job id 11 must match the id that cancelJob cancels.
                JobInfo.Builder builder = new JobInfo.Builder(11,  new ComponentName(getContext(), IMJobService.class));
                // The period is 1 × 60 × 1000 = 60000 ms, so the job runs once a minute when any
                // network is available.
                builder.setPeriodic(1 * 60 * 1000);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                // A persisted job survives device reboots.
                builder.setPersisted(true);

                JobScheduler scheduler = (JobScheduler)mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Any scheduling failure is swallowed, so login still succeeds without the job.
                scheduler.schedule(builder.build());
            }catch (Exception e){

            }
        }
    }

    void cancelJob() {
        if(Utils.isSdk21()) {
            try {
                JobScheduler scheduler = (JobScheduler)mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Cancels the job scheduled under the same id 11, then stops the directly started
                // service.
                scheduler.cancel(11);

                mContext.stopService(new Intent(mContext,IMJobService.class));
            } catch (Exception e){
            }
        }
    }

    /**
     * callback must be non-null, because every exit path calls it without a check. login
     * guarantees this.
     */
    void _login(String username, String password, final IMCallBack callback, boolean isSandboxMode) {


        if(mOptions == null || mOptions.getAppKey() == null) {
            IMLog.e("IMClient", "-----------chat manager failed to get appkey");
            callback.onError(1, "");
            return;
        }

        IMLog.e("EMClient", "-----------imchat manager login in process:"+ android.os.Process.myPid());

        if (username == null) {
            // A null username fails with code 101 and sends nothing.
            callback.onError(101, "Invalid user name");
            return;
        }


        IMLoginReq loginMessage = new IMLoginReq();
        loginMessage.setAccount(username);
        loginMessage.setPassword(password);
        // The credentials are saved before the reply arrives. didConnectionStateChanged reads them
        // to log in again after a reconnect.
        IMSessionManager.getInstance().setLastLoginUser(username);
        IMSessionManager.getInstance().setLastLoginPwd(password);
        IMWebSocketClient.getInstance().sendMessage(loginMessage, new IMWebSocketClient.IMMessageCallback() {

            @Override
            public void onResp(IMResponseMessage resp) {
                if(resp.getRespCode() == 0){
                    IMLoginRsp rsp = (IMLoginRsp)resp;
                    // The token is stored only when the reply carries one. Otherwise any previous
                    // token stays.
                    if(rsp.getToken() != null){
                        IMSessionManager.getInstance().setToken(rsp.getToken());
                    }
                    // The session is set up, with directories and the job, before the caller hears
                    // about success.
                    onNewLogin();
                    callback.onSuccess();
                }else{
                    callback.onError(resp.getRespCode(),null);
                    // On code 202 the saved credentials are cleared, after the callback has run.
                    // An automatic re-login will then not be attempted with them.
                    if(resp.getRespCode() == 202){
                        IMSessionManager.getInstance().clearLastLoginPwd();
                        IMSessionManager.getInstance().clearLastLoginUser();
                    }
                }
            }
        });
    }

    public void login(String username, String password, final IMCallBack aCallback) {

        IMLog.d("IMClient", "login called");
        // Configuration and argument errors throw here instead of going to the callback.
        if(mOptions == null || mOptions.getAppKey() == null) {
            IMLog.d("IMClient", "failed to get options.appkey");
            throw new RuntimeException("please setup your appkey either in AndroidManifest.xml or through the EMOptions");
        }

        if (aCallback == null) {
            IMLog.d("IMClient", "login callback is null");
            throw new IllegalArgumentException("callback is null!");
        }

        if (username == null || password == null || username.equals("") || password.equals("")) {
            IMLog.d("IMClient", "username or password is null or empty!");
            throw new IllegalArgumentException("username or password is null or empty!");
        }

        // A logout unregistered the connectivity receiver; logging in again brings it back.
        if (!connectivityReceiverRegistered) {
            mContext.registerReceiver(connectivityBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            connectivityReceiverRegistered = true;
        }

        // Only the username is lowercased. For example, "Alice" logs in as "alice", while the
        // password is sent unchanged.
        _login(username.toLowerCase(), password, aCallback, false);
    }

    public void logout(boolean unbindDeviceToken) {
        logout(unbindDeviceToken, null);
    }

    public void logout(boolean unbindDeviceToken,final IMCallBack callback) {

        try {
            if(connectivityBroadcastReceiver != null) {
                // The flag is cleared before unregistering. If unregister throws, for example on a
                // second logout, the exception is printed and the flag still says unregistered.
                connectivityReceiverRegistered = false;
                mContext.unregisterReceiver(connectivityBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        IMSessionManager.getInstance().clearLastLoginUser();
        IMSessionManager.getInstance().clearLastLoginPwd();
        // The token is cleared before any other step. A later reconnect then finds no token and
        // does not log in again.
        IMSessionManager.getInstance().setToken(null);

        // Each manager is null-checked, so logout before init skips them.
        if(chatManager != null)
            chatManager.onLogout();

        if(groupManager != null)
            groupManager.onLogout();

        if(contactManager != null)
            contactManager.onLogout();

        if(chatroomManager != null)
            chatroomManager.onLogout();

        cancelJob();

        IMLogoutReq logoutMessage = new IMLogoutReq();

        // Local state has already been cleared. The server's reply only decides which callback
        // runs.
        IMWebSocketClient.getInstance().sendMessage(logoutMessage, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage resp) {
                if(resp.getRespCode() == 0){
                    if(callback != null) {
                        callback.onSuccess();
                    }
                }else{
                    if(callback != null) {
                        callback.onError(resp.getRespCode(),null);
                    }
                }
            }
        });
    }

    public void createAccount(String username, String password) throws Exception {
        throw new Exception();
    }

    @Override
    public void didConnectionStateChanged(IMConnectionState connectionState) {

        IMLog.d("websocketclient", "connection state changed:" + connectionState);

        synchronized (connectionListeners) {
            // Open calls onConnected. Every other state passes its ordinal to onDisconnected:
            // Connecting gives 0, Closing 2 and Closed 3.
            for (IMConnectionListener listener:connectionListeners) {
                if(connectionState == IMConnectionState.Open){
                    listener.onConnected();
                }else{
                    listener.onDisconnected(connectionState.ordinal());
                }
            }
        }


        // log in again with the saved credentials after reconnecting
        if(connectionState == IMConnectionState.Open) {
            if(IMSessionManager.getInstance().getToken() != null &&
                    IMSessionManager.getInstance().getLastLoginUser() != null) {
                if(IMSessionManager.getInstance().getLastLoginPwd() != null) {
                    // This goes through the public login, which throws if the saved user or
                    // password is empty. It runs on whatever thread delivers the socket callback.
                    login(IMSessionManager.getInstance().getLastLoginUser(),
                            IMSessionManager.getInstance().getLastLoginPwd(), new IMCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Chat rooms are rejoined only after the session is restored.
                                    chatroomManager.rejoinAllChatrooms();
                                }

                                @Override
                                public void onError(int code, String error) {

                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                }
            }
        }

    }

    @Override
    public void didFailWithError(IMConnectionError error) {
        IMLog.d("websocketclient", "connection failed:"+error);

        synchronized (connectionListeners) {
            for (IMConnectionListener listener:connectionListeners) {
                // Every failure kind is reported as Closed, ordinal 3, whatever the
                // IMConnectionError was.
                listener.onDisconnected(IMConnectionState.Closed.ordinal());
            }
        }
    }

    @Override
    public void didReceiveMessage(IMMessage message) {
        // Incoming chat messages are passed straight to the chat manager.
        chatManager.receiveMessage(message);
    }

    @Override
    public void didReceiveNotify(IMNotifyMessage message) {
        if(message instanceof IMKickUserMsg) {
            // A kick clears the token. isLoggedInBefore then returns false, and the next reconnect
            // does not log in again.
            IMSessionManager.getInstance().setToken(null);
            for (IMConnectionListener listener : connectionListeners) {
            }
        }
    }

    @Override
    public void didReceiveResponse(IMResponseMessage respMessage) {

    }

    /**
     * Told when the activity count changes between zero and one. The listener set in init uses
     * this to drive the background disconnect timer and the foreground reconnect.
     */
    interface AppStateListener{
        void onForeground();
        void onBackground();
    }
}
