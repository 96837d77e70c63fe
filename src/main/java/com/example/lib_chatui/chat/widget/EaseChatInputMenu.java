/*
 * Builds the chat input bar in code: a toggle between typing and a hold-to-talk button, the text
 * box, a "+" button and a send button, with the extend menu grid hidden below them. Click handlers
 * keep only one of the edit text and the speak button visible at a time, and they hide the
 * keyboard or the grid when the other one opens. Send actions and press-to-talk touches go to the
 * ChatInputMenuListener. Until a listener is set, send does nothing and touches on the speak
 * button are not consumed. Extend menu items are registered through this view and stored in the
 * grid.
 */
package com.example.lib_chatui.chat.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lib_chatui.R;
import com.example.lib_chatui.chat.module.EaseEmojicon;
import com.example.lib_utils.density.DensityUtil;

import java.util.List;

/**
 * 聊天输入栏：语音/键盘切换、输入框或"按住 说话"、"+"菜单和发送按钮，下方是展开菜单
 */
public class EaseChatInputMenu extends LinearLayout {
    private final TextView mVoiceToggle;
    private final EditText mEditText;
    private final TextView mSpeakButton;
    private final TextView mMoreButton;
    private final TextView mSendButton;
    private final EaseChatExtendMenu mExtendMenu;
    /**
     * Null until setChatInputMenuListener is called; both places that use it check for null first.
     */
    private ChatInputMenuListener mListener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        // Pixel padding shared by the bar and the edit text, converted from dp by screen density.
        int padding = dp(6);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mVoiceToggle = button(context, "语音", 0xFFFFFFFF, 0xFF333333);
        bar.addView(mVoiceToggle);

        mEditText = new EditText(context);
        // Gives the edit text a resource id; Android saves and restores a view's state, such as
        // typed text, only when the view has an id.
        mEditText.setId(R.id.et_sendmessage);
        mEditText.setBackground(box(0xFFFFFFFF));
        mEditText.setPadding(padding, padding, padding, padding);
        mEditText.setMaxLines(4);
        bar.addView(mEditText, weighted());

        mSpeakButton = button(context, "按住 说话", 0xFFFFFFFF, 0xFF333333);
        // The pressed state gets one fill and every other state the plain box. The empty state set
        // must be added last, because StateListDrawable uses the first state that matches.
        StateListDrawable speakBackground = new StateListDrawable();
        speakBackground.addState(new int[]{android.R.attr.state_pressed}, box(0xFFC8C8C8));
        speakBackground.addState(new int[]{}, box(0xFFFFFFFF));
        mSpeakButton.setBackground(speakBackground);
        // Starts hidden, so the bar opens in text mode.
        mSpeakButton.setVisibility(GONE);
        bar.addView(mSpeakButton, weighted());

        mMoreButton = button(context, "+", 0xFFFFFFFF, 0xFF333333);
        bar.addView(mMoreButton);

        mSendButton = button(context, "发送", 0xFF2D8CF0, 0xFFFFFFFF);
        bar.addView(mSendButton);

        // The grid is a second child of this vertical layout, placed under the bar, and becomes
        // visible only through the "+" button.
        mExtendMenu = new EaseChatExtendMenu(context);
        mExtendMenu.setVisibility(GONE);
        addView(mExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mVoiceToggle.setOnClickListener(v -> {
            // A visible speak button means voice mode, so this click returns to typing and brings
            // up the keyboard. Otherwise the click enters voice mode, closing the keyboard and the
            // grid first.
            if (mSpeakButton.getVisibility() == VISIBLE) {
                showVoiceImage();
                mEditText.requestFocus();
                inputMethodManager().showSoftInput(mEditText, 0);
            } else {
                hideKeyboard();
                hideExtendMenuContainer();
                mVoiceToggle.setText("键盘");
                mEditText.setVisibility(GONE);
                mSpeakButton.setVisibility(VISIBLE);
            }
        });
        // Toggles the grid; opening it hides the keyboard so the two are not shown at once.
        mMoreButton.setOnClickListener(v -> {
            if (mExtendMenu.getVisibility() == VISIBLE) {
                hideExtendMenuContainer();
            } else {
                hideKeyboard();
                mExtendMenu.setVisibility(VISIBLE);
            }
        });
        mEditText.setOnClickListener(v -> hideExtendMenuContainer());
        // Focus entering the edit text also closes the grid, which covers focus gained without a
        // click.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideExtendMenuContainer();
            }
        });
        mSendButton.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            // Empty text is ignored, and the box is cleared only after the listener has taken the
            // text.
            if (mListener != null && !TextUtils.isEmpty(text)) {
                mListener.onSendMessage(text);
                mEditText.setText("");
            }
        });
        // Returns false when no listener is set, leaving the touch unconsumed.
        mSpeakButton.setOnTouchListener((v, event) -> mListener != null
                && mListener.onPressToSpeakBtnTouch(v, mVoiceToggle, mMoreButton, event));
    }

    /**
     * 表情面板不在本输入栏中，emojiconList 不使用
     */
    public void init(List<EaseEmojicon> emojiconList) {
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        mExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public EaseChatExtendMenu getExtendMenu() {
        return mExtendMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        mListener = listener;
    }

    public void hideExtendMenuContainer() {
        mExtendMenu.setVisibility(GONE);
    }

    /**
     * 回到文字输入：切换按钮显示"语音"
     */
    public void showVoiceImage() {
        mVoiceToggle.setText("语音");
        mSpeakButton.setVisibility(GONE);
        mEditText.setVisibility(VISIBLE);
    }

    /**
     * 展开菜单打开时先收起它并返回 false
     */
    public boolean onBackPressed() {
        if (mExtendMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        // True tells the caller the bar did not use this back press.
        return true;
    }

    private void hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Makes a wrap-content text button with a rounded box background and 3 dp side margins; the
     * caller adds it to a parent.
     */
    private TextView button(Context context, String text, int color, int textColor) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setBackground(box(color));
        button.setPadding(dp(10), dp(8), dp(10), dp(8));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(3), 0, dp(3), 0);
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Returns a new rounded drawable on each call, with a 1-pixel border and a 4 dp corner radius,
     * so no two views share one drawable.
     */
    private GradientDrawable box(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(1, 0xFFCCCCCC);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    /**
     * Zero width with weight 1 makes a view fill whatever width the fixed buttons leave. The edit
     * text and the speak button each get these params, but only one of them is visible at a time.
     */
    private LayoutParams weighted() {
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(dp(3), 0, dp(3), 0);
        return params;
    }

    private int dp(float value) {
        return DensityUtil.dip2px(getContext(), value);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /**
         * v 是"按住 说话"按钮，voiceToggle、moreButton 是录音时不可用的语音切换和"+"按钮
         */
        boolean onPressToSpeakBtnTouch(View v, View voiceToggle, View moreButton, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }
}
