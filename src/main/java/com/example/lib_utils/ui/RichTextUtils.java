/*
 * Renders an HTML string into a TextView and fills each img tag with a drawable that starts empty
 * and gets its picture once Glide has loaded the bitmap. The image getter returns a
 * LevelListDrawable at level 0, which is transparent with zero bounds. The load callback adds the
 * bitmap at level 1, sets the bounds and resets the text, so the view lays out again at the
 * image's size.
 */
package com.example.lib_utils.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextUtils {

    /**
     * 显示 HTML 富文本，其中的网络图片用 Glide 加载，加载完成后按 TextView 宽度缩放并刷新文字
     */
    public static void showRichHtmlWithImageContent(final TextView textView, String html) {
        // Html.fromHtml calls this once per img tag while parsing; the span keeps the returned
        // drawable, so later level and bounds changes alter what it draws.
        Html.ImageGetter imageGetter = source -> {
            final LevelListDrawable drawable = new LevelListDrawable();
            Drawable empty = new ColorDrawable(Color.TRANSPARENT);
            drawable.addLevel(0, 0, empty);
            drawable.setBounds(0, 0, 0, 0);
            Glide.with(textView.getContext())
                    .asBitmap()
                    .load(source)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Usable width is the view width minus horizontal padding; before the
                            // view is laid out it is zero or less, and the bitmap keeps its own
                            // size.
                            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                            if (maxWidth > 0 && width > maxWidth) {
                                // Height is scaled before width is overwritten so the old width is
                                // still the divisor, e.g. 1200x800 into 600px gives 800*600/1200 =
                                // 400, so 600x400.
                                height = height * maxWidth / width;
                                width = maxWidth;
                            }
                            drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), resource));
                            drawable.setBounds(0, 0, width, height);
                            drawable.setLevel(1);
                            // Setting the same text again makes the TextView remeasure its spans
                            // with the new drawable bounds.
                            textView.setText(textView.getText());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            return drawable;
        };
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(html, imageGetter, null);
        }
        textView.setText(spanned);
    }
}
