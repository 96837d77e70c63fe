/*
 * Base for chat message presenters: a subclass supplies the row view through onCreateChatRow, and
 * this class binds a message to it. createChatRow must run before setup, because setup calls into
 * the stored row. setup records the message, position and conversation, lets the row bind its
 * views, then branches on message direction. Sent messages that are not yet finished get a status
 * callback that refreshes the row; received messages go to an empty hook for subclasses.
 */
package com.example.lib_chatui.chat.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.example.lib_chatui.chat.message.IMCallBack;
import com.example.lib_chatui.chat.message.IMConversation;
import com.example.lib_chatui.chat.message.IMMessage;
import com.example.lib_chatui.chat.row.ChattingBaseRow;
import com.example.lib_chatui.chat.widget.ChattingMessageList;

/*
* 此类用于自定义消息，创建一个此类的派生子类进行自定义
 */
public abstract class ChattingBaseRowPresenter implements ChattingBaseRow.ChattingRowActionCallback {
    protected Context context;
    private ChattingBaseRow chatRow;
    private IMMessage message;
    private BaseAdapter adapter;
    private int position;
    //会话页面要展示的 IMConversation 对象
    private IMConversation conversation;
    //判断好友和自己是不是删除关系，0表示正常 1表示被删
    private int isDelFriend;

    //创建自定义行
    public ChattingBaseRow createChatRow(Context context, IMMessage message, int position, BaseAdapter adapter){
        // Kept so getContext and getAdapter can give subclasses the values passed at creation.
        this.context = context;
        this.adapter = adapter;
        // The row from this call is reused by every later setup, updateView and callback.
        chatRow = onCreateChatRow(context, message,position, adapter);
        return chatRow;
    }

    /*
    * message：消息
    * position：索引
    */
    //处理数据，填充
    public void setup(IMMessage message, int position, ChattingMessageList.ChattingMessageListItemClickListener itemClickListener, IMConversation conversation, int isDelFriend){
        this.message = message;
        this.position = position;
        this.conversation = conversation;
        this.isDelFriend = isDelFriend;

        // Passes this presenter as the row's action callback, so bubble and resend clicks on the
        // row reach onBubbleClick and onResendClick here.
        chatRow.setUpView(message, position, itemClickListener, this, conversation);
        handleMessage();
    }

    // 子类实现此方法，创建消息行
    protected abstract ChattingBaseRow onCreateChatRow(Context context, IMMessage message, int position, BaseAdapter adapter);

    protected void handleSendMessage(IMMessage message){
        // Read before any change below, so a message that is forced to FAIL because of the
        // deletion flag still follows the branch for its earlier status.
        IMMessage.Status status = message.status();
        // Attribute defaults to 0 when missing; 1 means the contact was deleted, and the message
        // is then marked FAIL before the row is first refreshed.
        int isDelFriend = message.getIntAttribute("is_del_friend", 0);
          if(isDelFriend == 1) {
                message.setStatus(IMMessage.Status.FAIL);
            }

        getChatRow().updateView(message);
        // Finished messages, SUCCESS or FAIL, get no callback; any other status, such as
        // INPROGRESS, registers one.
        if(status == IMMessage.Status.SUCCESS || status == IMMessage.Status.FAIL) {

        }else{

            // All three callbacks only redraw the row from the message's current state; progress
            // values and error details are not passed on.
            message.setMessageStatusCallback(new IMCallBack() {
                @Override
                public void onSuccess() {
                    //刷新消息行
                    getChatRow().updateView(message);
                }

                @Override
                public void onError(int code, String error) {
                    //刷新消息行
                    getChatRow().updateView(message);

                }

                @Override
                public void onProgress(final int progress, String status) {
                    //更新消息的进度
                    getChatRow().updateView(message);
                }
            });

            if(status == IMMessage.Status.INPROGRESS) {

            }
        }
    }
    /**
     * No-op by default; subclasses override it to react to incoming messages.
     */
    protected void handleReceiveMessage(IMMessage message){}

    protected ChattingBaseRow getChatRow(){
        return chatRow;
    }
    protected Context getContext(){
        return context;
    }
    protected BaseAdapter getAdapter(){
        return adapter;
    }
    protected IMMessage getMessage(){
        return message;
    }

    protected int getPosition(){
        return position;
    }
    private void handleMessage()
    {
        // A message whose direction is neither SEND nor RECEIVE is bound to the row but gets no
        // further handling.
        if(message.direct() == IMMessage.Direct.SEND)
        {
            handleSendMessage(message);
        }
        else if(message.direct() == IMMessage.Direct.RECEIVE)
        {
            handleReceiveMessage(message);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        // 当View中断时，实现此方法可以做一些资源释放的动作
    }

    @Override
    public void onBubbleClick(IMMessage message) {
    }

    @Override
    public void onResendClick(IMMessage message) {
    }
}
