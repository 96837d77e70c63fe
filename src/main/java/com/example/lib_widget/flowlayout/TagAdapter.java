/*
 * Abstract factory making one FlowLayout child view per data item.
 */
package com.example.lib_widget.flowlayout;

import android.view.View;

/**
 * @description : 流式布局的标签适配器
 */
public abstract class TagAdapter<T> {

    public abstract View getView(FlowLayout parent, int position, T t);
}
