/*
 * Shows an agent's statistics screen with overall totals, area figures and one month's figures,
 * all filled from the same agency-detail request. initData writes the current year and month into
 * three year/month label pairs and sends two requests, one with an empty date and one with that
 * month. The loadData callback uses the date it was called with to decide which block of views to
 * fill. Tapping any year or month label opens a shared year-month picker. Its choice rewrites all
 * three label pairs and re-requests only the monthly block, while the expand label toggles the
 * expandable area text.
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
import com.example.lib_widget.textview.ExpandableTextView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.AgencyDetailBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.Date;

/**
 * 我的代理 + 代理详情
 */
public class MineAgencyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_year1)
    TextView tvYear1;
    @BindView(R.id.tv_month1)
    TextView tvMonth1;
    @BindView(R.id.tv_year2)
    TextView tvYear2;
    @BindView(R.id.tv_month2)
    TextView tvMonth2;
    @BindView(R.id.tv_year3)
    TextView tvYear3;
    @BindView(R.id.tv_month3)
    TextView tvMonth3;
    @BindView(R.id.tv_user_total)
    TextView tvUserTotal;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.tv_user_cost_total)
    TextView tvUserCostTotal;
    @BindView(R.id.tv_member_recharge_total)
    TextView tvMemberRechargeTotal;
    @BindView(R.id.tv_user_unit_total)
    TextView tvUserUnitTotal;
    @BindView(R.id.tv_member_cost_total)
    TextView tvMemberCostTotal;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_area_user_total)
    TextView tvAreaUserTotal;
    @BindView(R.id.tv_area_member_total)
    TextView tvAreaMemberTotal;
    @BindView(R.id.tv_current_user_num)
    TextView tvCurrentUserNum;
    @BindView(R.id.tv_current_member_num)
    TextView tvCurrentMemberNum;
    @BindView(R.id.tv_current_user_coast)
    TextView tvCurrentUserCoast;
    @BindView(R.id.tv_current_member_recharge)
    TextView tvCurrentMemberRecharge;
    @BindView(R.id.tv_current_member_unit)
    TextView tvCurrentMemberUnit;
    @BindView(R.id.tv_current_member_cost)
    TextView tvCurrentMemberCost;

    /**
     * Year-month picker built on first use in selectDate and reused afterwards, so its range and
     * starting time are set only once.
     */
    private TimePickerView mTimePickerView;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("我的代理");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_mine_agency_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The current month formatted as year-month. The code reads index 0 of the hyphen split as
        // the year and index 1 as the month, so a string with no hyphen would make split[1] throw.
        String ymDate = TimeUtils.getFormatDateYM(new Date());
        LogUtils.e("ymDate:" + ymDate);
        // If formatting yields an empty string, the labels are left as they are. The second
        // request below then also carries an empty date, so both answers fill the totals block and
        // no monthly figures appear.
        if (!TextUtils.isEmpty(ymDate)) {
            String[] split = ymDate.split("-");
            tvMonth1.setText(split[1]);
            tvYear1.setText(split[0]);
            tvMonth2.setText(split[1]);
            tvYear2.setText(split[0]);
            tvMonth3.setText(split[1]);
            tvYear3.setText(split[0]);
        }
        // An empty date requests the overall figures. It fills only the total and area sections.
        loadData("");
        // The dated request fills only the monthly fields. Both calls run at once, and the order
        // of their answers does not matter.
        loadData(ymDate);
    }

    /**
     * Requests the agency detail for the given date and fills views in the callback. The captured
     * date, not anything in the response, chooses the block. An empty or null date fills the
     * totals, area text and area counts; any other value fills the six monthly fields.
     */
    private void loadData(final String date) {
        ApiRequest.queryAgencyDetail(this, new MyObserver<BaseResponse<AgencyDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<AgencyDetailBean> response) throws IOException {
                // A non-success code is passed to NetUtils.loginFailure with the server message
                // and code. A success with null data leaves every view unchanged.
                if (NetUtils.isSuccess(response.getCode())) {
                    AgencyDetailBean data = response.getData();
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(date)) {
                        tvUserTotal.setText(data.getUserNumber() + "人");//总用户数
                        tvMemberTotal.setText(data.getVipNumber() + "人");//会员人数
                        tvUserCostTotal.setText(data.getProductMoney() + "元");//用户费用
                        tvMemberRechargeTotal.setText(data.getVipMoney() + "元");//会员套餐
                        tvUserUnitTotal.setText(data.getGetProductMoney() + "元");//用户激活后代理拿
                        tvMemberCostTotal.setText(data.getGetVipMoney() + "元");//会员套餐拿
                        expandTextView.setText("区域用户数  (" + data.getMeInArea() + ")");
                        // Keeps the toggle label in step with the expandable text: the expanded
                        // state shows the collapse label and the collapsed state shows the expand
                        // label.
                        expandTextView.setOnExpandStateChangeListener((textView, isExpanded) -> {
                            LogUtils.e("isExpanded:" + isExpanded);
                            if (isExpanded) {
                                tvExpand.setText("收起信息");
                            } else {
                                tvExpand.setText("展开信息");
                            }
                        });
                        // Posting defers the check until the text has been laid out, when
                        // getLineCount reflects the new text. For example, six rendered lines show
                        // the toggle, while five or fewer hide it.
                        expandTextView.getTextView().post(() -> tvExpand.setVisibility(expandTextView.getTextView().getLineCount() > 5 ? View.VISIBLE : View.GONE));
                        //区域用户人数
                        tvAreaUserTotal.setText(data.getAreaMemberNumber());
                        //区域会员人数
                        tvAreaMemberTotal.setText(data.getAreaVipNumber());
                        // The monthly fields below are the dated request's alone.
                        return;
                    }
                    //当月用户
                    tvCurrentUserNum.setText(data.getUserNumber() + "人");
                    //会员人数
                    tvCurrentMemberNum.setText(data.getVipNumber() + "人");
                    //费用
                    tvCurrentUserCoast.setText(data.getProductMoney() + "元");
                    //套餐费用
                    tvCurrentMemberRecharge.setText(data.getVipMoney() + "元");
                    tvCurrentMemberUnit.setText(data.getGetVipMoney() + "元");
                    tvCurrentMemberCost.setText(data.getGetProductMoney() + "元");
                } else {
                    NetUtils.loginFailure(MineAgencyDetailActivity.this, response.getMessage(), response.getCode());
                }
            }

            // Transport or parsing failures only show a toast with the error message, and the
            // views keep whatever an earlier answer put there.
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(MineAgencyDetailActivity.this, errorMsg);
            }
        }, date);
    }


    /**
     * All six date labels open the same picker. The expand label passes the click to the
     * expandable text view's own click handler, whose state changes reach the listener set in
     * loadData.
     */
    @OnClick({R.id.tv_month1, R.id.tv_year1, R.id.tv_month2, R.id.tv_year2, R.id.tv_month3, R.id.tv_year3, R.id.tv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month1:
            case R.id.tv_year1:
            case R.id.tv_month2:
            case R.id.tv_year2:
            case R.id.tv_month3:
            case R.id.tv_year3:
                selectDate();
                break;
            case R.id.tv_expand:
                expandTextView.onClick(view);
                break;
        }
    }

    /**
     * Builds the picker once, limited to years 1900 through the current year, non-cyclic,
     * dismissable and opening on the current date, then shows it.
     */
    private void selectDate() {
        if (mTimePickerView == null) {
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            //控制时间范围
            String currentYear = TimeUtils.getCurrentYear();
            // parseInt throws NumberFormatException if the current-year string is not a plain
            // integer.
            mTimePickerView.setRange(1900, Integer.parseInt(currentYear));
            mTimePickerView.setTime(new Date());
            mTimePickerView.setCyclic(false);
            mTimePickerView.setCancelable(true);
        }
        // The listener is set again on each call. A pick updates all three label pairs together
        // and reloads only the monthly block, leaving the totals and area figures untouched.
        mTimePickerView.setOnTimeSelectListener(date -> {
            String ymDate = TimeUtils.getFormatDateYM(date);
            if (!TextUtils.isEmpty(ymDate)) {
                String[] split = ymDate.split("-");
                tvMonth1.setText(split[1]);
                tvYear1.setText(split[0]);
                tvMonth2.setText(split[1]);
                tvYear2.setText(split[0]);
                tvMonth3.setText(split[1]);
                tvYear3.setText(split[0]);
                loadData(ymDate);
            }
        });
        mTimePickerView.show();
    }
}
