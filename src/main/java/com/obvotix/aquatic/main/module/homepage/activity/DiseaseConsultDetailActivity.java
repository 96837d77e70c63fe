/*
 * Builds the whole screen in initView from the "bean_json" intent extra: Gson parses it into an
 * AnswerBean, whose name, creation time, content and icon fill the title, date, body text and
 * cover image. No network request is made, so the screen only shows what the caller passed in.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.AnswerBean;

/**
 * Shows one answered question, built from an AnswerBean passed as JSON.
 *
 * @InterfaceDescription 病情咨询详情
 */
public class DiseaseConsultDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Autowired(name = "bean_json")
    String beanJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_disease_consult_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Read straight from the intent. The extra must be present and valid AnswerBean JSON,
        // because a null result from fromJson would fail at the first getter below.
        String bean_json = getIntent().getStringExtra("bean_json");
        Gson gson = new Gson();
        AnswerBean answerBean = gson.fromJson(bean_json, AnswerBean.class);

        tvContent.setText(answerBean.getContent());
        tvTitle.setText(answerBean.getName());
        tvDate.setText(answerBean.getCreateTime());
        // The cover is loaded through the shared image loader, using the bean's icon value as its
        // source.
        ImageLoaderManager.getInstance().displayNormalView(ivCover ,answerBean.getIcon());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle("问题答疑");
        // The header here uses the red title color, unlike the blue used by the other screens
        // above.
        setMiddleTitleColor(HeaderColors.RED);
    }
}
