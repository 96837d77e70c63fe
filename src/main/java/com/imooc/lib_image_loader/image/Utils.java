/*
 * Blurs a bitmap with a box filter run twice, once along rows and once along columns, which
 * approximates a smoother blur. Each pass keeps a running sum per line, so the cost per pixel does
 * not grow with the radius. Pixels past an edge repeat the border pixel.
 */
package com.imooc.lib_image_loader.image;

import android.graphics.Bitmap;

public class Utils {

    /**
     * 盒式模糊：横向、纵向各做一遍滑动窗口平均
     *
     * @param canReuseInBitmap 为 true 且原图可修改时直接在原图上模糊，否则复制一份
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // The input is reused only when allowed and mutable. Otherwise a mutable ARGB_8888 copy is
        // blurred and the input is left untouched.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns without blurring, which may still be the copy.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, 1, w);
        blurPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 对每一行（长度 len，步长 step，行间距 lineStep）做半径 radius 的平均
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        // The window holds 2r+1 pixels, so radius 2 averages 5 pixels. Integer division truncates
        // each channel's average.
        int div = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the sum for pixel 0 with the window from -r to r. Indices below 0 clamp to 0,
            // so at the left edge pixel 0 is counted r+1 times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                // The unsigned shift keeps alpha in the range 0 to 255 instead of sign-extending
                // its top bit.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < len; x++) {
                // Writes the average for x, then slides the window one step by dropping pixel x-r
                // and adding pixel x+r+1, both clamped, which gives the window for x+1.
                out[base + x * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = in[base + clamp(x - radius, len) * step];
                int pIn = in[base + clamp(x + radius + 1, len) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
