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
    public final void forward (Context context, Class<?> paramClass) {
        forward(context, paramClass, null, -1);
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Context context, Class<?> paramClass, Bundle paramBundle) {
        forward(context, paramClass, paramBundle, -1);
    }

    /**
     * 转发 依赖于Fragment 或者 Activity 切忌通用
     */
    public final void forward (Context context, Class<?> paramClass, Bundle paramBundle, int paramInt) {
        if (paramClass == null) return;
        Intent localIntent = new Intent(context, paramClass);
        if (paramBundle != null) {
            localIntent.putExtras(paramBundle);
        }
        if (paramInt > 0) {
            localIntent.addFlags(paramInt);
        }
        startActivity(localIntent);
    }
}
