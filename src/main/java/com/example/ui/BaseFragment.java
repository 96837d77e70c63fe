/*
 * Base for fragments that keeps the context it was attached to and offers forward helpers. These
 * build an explicit Intent with optional extras and flags and start it through the fragment.
 */
package com.example.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * @description : 所有Fragment都继承此
 */
public abstract class BaseFragment extends Fragment {


    protected Context mContext;

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        mContext = context;
    }


    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Context context, Class<?> cls) {
        // -1 stands for no flags; only positive values are added.
        forward(context, cls, null, -1);
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Context context, Class<?> cls, Bundle extras) {
        forward(context, cls, extras, -1);
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Context context, Class<?> cls, Bundle extras, int flags) {
        if (cls == null) return;
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (flags > 0) {
            intent.addFlags(flags);
        }
        // Started through the fragment rather than the given context, so the fragment must be
        // attached.
        startActivity(intent);
    }
}
