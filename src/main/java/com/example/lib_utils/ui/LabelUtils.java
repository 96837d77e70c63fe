/*
 * Puts an inline image before a TextView's current text, scaling the drawable so its height equals
 * the text size and its width keeps the drawable's aspect ratio.
 */
package com.example.lib_utils.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LabelUtils {

    /**
     * 在 TextView 当前文字前加一个图标标签，图标高度与文字大小一致
     */
    public static void addLabel(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        int height = (int) textView.getTextSize();
        // Example: text size 42px and a 60x30 drawable give 84x42; a drawable with no intrinsic
        // height falls back to a 42x42 square.
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        SpannableStringBuilder builder = new SpannableStringBuilder("[label] ");
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(textView.getText());
        textView.setText(builder);
    }
}
