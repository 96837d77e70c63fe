/*
 * Builds flow-layout tag chips for search history, one TextView per SearchHistoryBean showing its
 * name.
 */
package com.obvotix.aquatic.main.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.lib_widget.flowlayout.FlowLayout;
import com.example.lib_widget.flowlayout.TagAdapter;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.search.bean.SearchHistoryBean;

public class SearchTagAdapter extends TagAdapter<SearchHistoryBean> {

    private Context mContext;

    public SearchTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistoryBean item) {
        // A fresh view is inflated for each tag with no parent, and the layout's root must be a
        // TextView for the cast to hold.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.module_search_tag_item_layout, null, false);
        tv.setText(item.getName());
        return tv;
    }
}
