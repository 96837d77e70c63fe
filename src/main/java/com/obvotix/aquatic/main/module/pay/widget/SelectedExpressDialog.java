/*
 * Builds a titled dialog that lists delivery options as plain text rows. The Builder keeps the
 * context, listener and option list, and create() adds one TextView per option, labelled with its
 * template name, to a vertical layout. Tapping a row passes that row's index to the listener;
 * closing the dialog is left to the caller.
 */
package com.obvotix.aquatic.main.module.pay.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotix.aquatic.main.module.pay.listener.ExpresssListener;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;

import java.util.List;

/**
 * 配送方式选择弹窗：点击一项回调其位置
 */
public class SelectedExpressDialog extends Dialog {

    /**
     * The constructor is private, so dialogs are made only through Builder.
     */
    private SelectedExpressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private final ExpresssListener mListener;
        private final List<InitOrderBean.PostageVoBean> mList;

        public Builder(Context context, ExpresssListener listener, List<InitOrderBean.PostageVoBean> list) {
            mContext = context;
            mListener = listener;
            mList = list;
        }

        public SelectedExpressDialog create() {
            SelectedExpressDialog dialog = new SelectedExpressDialog(mContext);
            dialog.setTitle("配送方式");
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels using the screen density; for example, a density of 2.0
            // gives 32 px of padding on every side of each row.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            // An empty list gives a dialog with only the title and an empty layout.
            for (int i = 0; i < mList.size(); i++) {
                TextView item = new TextView(mContext);
                item.setText(mList.get(i).getTempName());
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(padding, padding, padding, padding);
                // Copies i into a final local so that each row's lambda captures its own index;
                // for example, the third row reports 2.
                final int position = i;
                item.setOnClickListener(v -> mListener.check(position));
                layout.addView(item);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
