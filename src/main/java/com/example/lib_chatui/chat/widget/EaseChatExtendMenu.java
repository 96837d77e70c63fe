/*
 * Shows the items registered through registerMenuItem as a four-column grid of cells, each an icon
 * above a label, and sends a tap on a cell to that item's listener with its itemId. The inner
 * adapter reads items from a list by position. Each registration appends to the list and notifies
 * the adapter, so cells appear in registration order. onMeasure replaces the height spec so the
 * grid takes the height of all its rows instead of scrolling.
 */
package com.example.lib_chatui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lib_utils.density.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入栏"+"展开的菜单：图标加名称的网格
 */
public class EaseChatExtendMenu extends GridView {
    /**
     * Backing list for the adapter; a position in it is both the grid position and the item id the
     * adapter returns.
     */
    private final List<MenuItem> mItems = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem item = mItems.get(position);
            Context context = parent.getContext();
            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = DensityUtil.dip2px(context, 8);
            itemView.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.drawableRes);
            int size = DensityUtil.dip2px(context, 56);
            itemView.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setText(item.nameRes);
            name.setTextColor(0xFF666666);
            name.setGravity(Gravity.CENTER);
            itemView.addView(name);
            itemView.setOnClickListener(v -> item.listener.onClick(item.itemId, v));
            // Label taps are routed through the cell's own click, giving a single path to the item
            // listener.
            name.setOnClickListener(v -> itemView.performClick());
            return itemView;
        }
    };

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setVerticalSpacing(DensityUtil.dip2px(context, 8));
        setAdapter(mAdapter);
    }

    /**
     * Package-private, so other packages add items through
     * EaseChatInputMenu.registerExtendMenuItem. Duplicate itemIds are not checked and simply
     * produce two cells.
     */
    void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        MenuItem item = new MenuItem();
        item.nameRes = nameRes;
        item.drawableRes = drawableRes;
        item.itemId = itemId;
        item.listener = listener;
        mItems.add(item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits in a spec's size bits, makes
     * GridView measure and report the full height of every row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 在输入栏里按内容高度显示全部行
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private static class MenuItem {
        int nameRes;
        int drawableRes;
        int itemId;
        EaseChatExtendMenuItemClickListener listener;
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
