/*
 * Builds confirm/cancel AlertDialogs around a padded TextView. Both public overloads funnel into
 * one private builder; they differ only in the context type, the default cancel label and whether
 * link taps in the content work. Button listeners are attached after show, so each click dismisses
 * first and then calls the optional callback.
 */
package com.example.lib_widget.dialog.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * @description : 确认对话框，点击按钮后自动关闭并回调
 */
public class DialogUtil {

    /**
     * 标题、内容、确认按钮（另有取消按钮）
     */
    public static void showDialog(String title, String content, String confirmText, View.OnClickListener onConfirm,
                                  Context context, boolean cancelable) {
        // The cancel button gets the fixed label and no callback, and links in the content are not
        // tappable.
        showDialog(context, title, content, confirmText, "取消", onConfirm, null, cancelable, false);
    }

    /**
     * 内容可含可点击文字（ClickableSpan）
     */
    public static void showDialog(Activity activity, String title, CharSequence content, String confirmText, String cancelText,
                                  View.OnClickListener onConfirm, View.OnClickListener onCancel, boolean cancelable) {
        // Link handling is on, so ClickableSpan regions in the content respond to taps.
        showDialog(activity, title, content, confirmText, cancelText, onConfirm, onCancel, cancelable, true);
    }

    private static void showDialog(Context context, String title, CharSequence content, String confirmText, String cancelText,
                                   View.OnClickListener onConfirm, View.OnClickListener onCancel, boolean cancelable,
                                   boolean linkContent) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setPadding(padding, padding, padding, 0);
        if (linkContent) {
            // Without LinkMovementMethod, ClickableSpans in the content are drawn but ignore taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(tvContent)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, null)
                .create();
        dialog.show();
        // Dismissing before the callback means the callback always runs with this dialog already
        // closing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.onClick(v);
            }
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancel != null) {
                onCancel.onClick(v);
            }
        });
    }
}
