/*
 * Returns a color resource as an ARGB int by delegating to ContextCompat.getColor.
 */
package com.example.lib_utils.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ContextCompatUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
