/*
 * Shows an expert's consultation and product-recommendation figures and lets the user narrow them
 * to a chosen year and month. On start, initView writes the current year and month into three
 * identical month/year label pairs and loads figures with an empty month. Tapping any of those
 * labels opens a picker, and picking a date rewrites the labels and loads again with the picked
 * value. loadData passes the month to ApiRequest.queryProfessorDetail. On a success code it fills
 * the by-time views every time, but it fills the overall views only for the empty-month request. A
 * single TimePickerView is created on first use and reused afterwards.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_utils.time.TimeUtils;
import com.example.lib_widget.pickerview.view.TimePickerView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.ProfessorDetailBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.Date;

public class ProfessorDetailActivity extends BaseActivity {
    @BindView(R.id.tv_month1)
    TextView tvMonth1;
    @BindView(R.id.tv_year1)
    TextView tvYear1;
    @BindView(R.id.tv_month2)
    TextView tvMonth2;
    @BindView(R.id.tv_year2)
    TextView tvYear2;
    @BindView(R.id.tv_month3)
    TextView tvMonth3;
    @BindView(R.id.tv_year3)
    TextView tvYear3;
    @BindView(R.id.tv_consult_num)
    TextView tvConsultNum;
    @BindView(R.id.tv_consult_unit)
    TextView tvConsultUnit;
    @BindView(R.id.tv_product_recommend_num)
    TextView tvProductRecommendNum;
    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;
    @BindView(R.id.tv_consult_num_by_time)
    TextView tvConsultNumByTime;
    @BindView(R.id.tv_consult_unit_by_time)
    TextView tvConsultUnitByTime;
    @BindView(R.id.tv_product_recommend_num_by_time)
    TextView tvProductRecommendNumByTime;
    @BindView(R.id.tv_product_unit_by_time)
    TextView tvProductUnitByTime;

    /**
     * Null until the first date label is tapped, then created once in selectDate and reused for
     * the activity's life.
     */
    private TimePickerView mTimePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_professor_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        String ymDate = TimeUtils.getFormatDateYM(new Date());
        LogUtils.e("ymDate:"+ymDate);
        if (!TextUtils.isEmpty(ymDate)){
            // The text before the first hyphen goes to all three year labels and the piece after
            // it goes to all three month labels, so the three pairs always show the same value. If
            // the formatted date is empty, the labels keep their layout text, but the load below
            // still runs.
            String[] split = ymDate.split("-");
            tvMonth1.setText(split[1]);
            tvYear1.setText(split[0]);
            tvMonth2.setText(split[1]);
            tvYear2.setText(split[0]);
            tvMonth3.setText(split[1]);
            tvYear3.setText(split[0]);
        }
        // An empty month marks the initial unfiltered request, the only one that also fills the
        // overall totals.
        loadData("");
    }

    private void loadData(String month) {
        ApiRequest.queryProfessorDetail(this, new MyObserver<BaseResponse<ProfessorDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ProfessorDetailBean> response) throws IOException {
                // A non-success code is handed to NetUtils.loginFailure with the server's message
                // and code, and no view is updated.
                if (NetUtils.isSuccess(response.getCode())) {
                    ProfessorDetailBean data = response.getData();
                    // Null data leaves every view showing its previous values.
                    if (data == null) {
                        return;
                    }
                    // Only the empty-month request writes these four views, so after a date is
                    // picked they keep the figures from the first load. The four by-time views
                    // below are written on every successful response, with a unit suffix appended
                    // to each number.
                    if (TextUtils.isEmpty(month)) {
                        tvConsultNum.setText(data.getUserNumber());
                        tvConsultUnit.setText(data.getGetUserMoney());
                        tvProductRecommendNum.setText(data.getProductNumber());
                        tvProductUnit.setText(data.getGetProductMoney());
                    }
                    //根据时间
                    tvConsultNumByTime.setText(data.getUserNumber() + "人");
                    tvConsultUnitByTime.setText(data.getGetUserMoney() + "元");
                    tvProductRecommendNumByTime.setText(data.getProductNumber() + "人");
                    tvProductUnitByTime.setText(data.getGetProductMoney() + "元");
                } else {
                    NetUtils.loginFailure(ProfessorDetailActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Request failures only show a toast with the error message, and all views keep
                // their current values.
                ToastUtils.onFailure(ProfessorDetailActivity.this, errorMsg);
            }
        }, month);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("专家代理");
    }

    @OnClick({R.id.tv_month1, R.id.tv_year1, R.id.tv_month2, R.id.tv_year2, R.id.tv_month3, R.id.tv_year3})
    public void onViewClicked(View view) {
        // All six labels lead to the same picker; clicks on any other id do nothing.
        switch (view.getId()) {
            case R.id.tv_month1:
            case R.id.tv_month2:
            case R.id.tv_month3:
            case R.id.tv_year1:
            case R.id.tv_year2:
            case R.id.tv_year3:
                selectDate();
                break;
        }
    }

    //选择日期
    private void selectDate() {
        if (mTimePickerView == null) {
            // The picker is set up only on first creation. It shows year and month only, and its
            // upper bound is the current year string parsed to an int, so years after the present
            // are not offered.
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            String currentYear = TimeUtils.getCurrentYear();
            mTimePickerView.setRange(1900, Integer.parseInt(currentYear));
            mTimePickerView.setTime(new Date());
            mTimePickerView.setCyclic(false);
            mTimePickerView.setCancelable(true);
        }
        // The listener is reassigned on every call, replacing the previous one. It repeats
        // initView's label update, then reloads with the formatted string as the month filter, so
        // the request gets the same text the labels were split from.
        mTimePickerView.setOnTimeSelectListener(date -> {
            String ymDate = TimeUtils.getFormatDateYM(date);
            LogUtils.e("ymDate:"+ymDate);
            if (!TextUtils.isEmpty(ymDate)){
                String[] split = ymDate.split("-");
                tvMonth1.setText(split[1]);
                tvYear1.setText(split[0]);
                tvMonth2.setText(split[1]);
                tvYear2.setText(split[0]);
                tvMonth3.setText(split[1]);
                tvYear3.setText(split[0]);
            }
            loadData(ymDate);
        });
        mTimePickerView.show();
    }
}
