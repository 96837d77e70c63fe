/*
 * Bottom-anchored dialog fragment with one text field and a send button, built in code rather than
 * from a layout. Pressing send trims the input and ignores it if empty; otherwise it passes the
 * text to the registered callback and dismisses. The window spans the full width at the bottom and
 * asks for the soft keyboard when shown.
 */
package com.example.lib_widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * @description : 底部评论输入框，点击发送回调输入内容
 */
public class InputKeybordDialogFragment extends DialogFragment {

    /**
     * Receiver of the sent text; if it stays null, send only dismisses the dialog.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 8dp converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setPadding(padding, padding, padding, padding);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        EditText etContent = new EditText(requireContext());
        etContent.setHint("说点什么吧");
        // Zero width with weight 1 lets the field take all the width the send button does not use.
        layout.addView(etContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnSend = new Button(requireContext());
        btnSend.setText("发送");
        layout.addView(btnSend);
        btnSend.setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Whitespace-only input counts as empty, so the dialog stays open and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (mCallBack != null) {
                mCallBack.onSend(content);
            }
            dismiss();
        });

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    public interface CallBack {
        void onSend(String content);
    }
}
