/*
 * Looks up the four views of the disease consultation detail screen in a given root view and
 * stores them in the activity's fields, then clears them again on unbind. The one-argument
 * constructor searches the window's decor view. Each lookup throws if the id is missing or the
 * view has another type.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class DiseaseConsultDetailActivity_ViewBinding implements Unbinder {
    private DiseaseConsultDetailActivity target;

    public DiseaseConsultDetailActivity_ViewBinding(DiseaseConsultDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiseaseConsultDetailActivity_ViewBinding(DiseaseConsultDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DiseaseConsultDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.ivCover = null;
        target.tvContent = null;
    }
}
