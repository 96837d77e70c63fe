/*
 * Collects an agency application (applicant name, phone, reason, gender, home region and one or
 * more service regions) and posts it to the server. Region choices come from the shared
 * ProvinceListManager picker. initData fetches the picker's data only while the manager's list is
 * still empty. Service regions are kept twice: as id objects in mAreas for the request, and as
 * display strings in mAreasList for the adapter. The two lists are added to and removed from at
 * the same index. The submit button validates the fields in order and sends the request only when
 * every check passes; on success it shows a toast and closes the screen.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.screen.KeyboardUtil;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.adapter.ApplyAgencyAreasAdapter;
import com.obvotix.aquatic.main.module.mine.bean.ProvinceBean;
import com.obvotix.aquatic.main.module.mine.bean.request.AgencyApplyRequest;
import com.obvotix.aquatic.main.module.utils.ProvinceListManager;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApplyProfessorJoinActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_telphone)
    EditText etTelphone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rv_areas)
    RecyclerView rvAreas;
    /**
     * Display text of the home region chosen through rl_select_city; the submitted area value is
     * read back from tvArea, not from this field.
     */
    private String area;
    /**
     * Comma-joined province, city and district codes of the home region, e.g. codes P, C and D
     * give "P,C,D"; a new builder replaces the old one on each pick.
     */
    private StringBuilder sbAddress;
    /**
     * Id objects for each chosen service region, sent as the request's areas list; submit refuses
     * to proceed while this list is empty.
     */
    private List<AgencyApplyRequest.Areas> mAreas = new ArrayList<>();
    /**
     * Display strings for the same service regions at matching indexes; this list object itself is
     * handed to the adapter as its data.
     */
    private List<String> mAreasList = new ArrayList<>();
    private ApplyAgencyAreasAdapter mAreasAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_professor_join);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The adapter starts with an empty list, so no rows show until the first service region is
        // picked.
        rvAreas.setLayoutManager(new LinearLayoutManager(this));
        mAreasAdapter = new ApplyAgencyAreasAdapter(new ArrayList<>());
        mAreasAdapter.bindToRecyclerView(rvAreas);
        // Tapping a row's delete icon removes that position from both lists so ids and labels stay
        // index-aligned, then redraws the whole list.
        mAreasAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    mAreasList.remove(position);
                    mAreas.remove(position);
                    mAreasAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * 省市区列表只取一次：initCityData 每次调用都会追加
     */
    @Override
    protected void initData() {
        // The emptiness of options1Items is the only guard; a failed fetch never calls
        // initCityData, so the list stays empty and a later visit tries again.
        if (!ProvinceListManager.getInstance().options1Items.isEmpty()) {
            return;
        }
        ApiRequest.getCityList(this, new MyObserver<BaseResponse<List<ProvinceBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ProvinceBean>> response) throws IOException {
                // Non-success codes go to NetUtils.loginFailure with the server's message and
                // code; transport errors arrive in onFailure and only show a toast.
                if (NetUtils.isSuccess(response.getCode())) {
                    ProvinceListManager.getInstance().initCityData(response.getData());
                } else {
                    NetUtils.loginFailure(ApplyProfessorJoinActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errmsg) {
                ToastUtils.onFailure(ApplyProfessorJoinActivity.this, errmsg);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("申请代理入驻");
    }

    @OnClick({R.id.iv_select_area, R.id.rl_select_city, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each pick appends a new service region; picking the same region twice adds it twice,
            // because neither list is checked for duplicates.
            case R.id.iv_select_area:
                ProvinceListManager.getInstance().showCityList(this, new ProvinceListManager.OnSelectCityWithIdListener() {
                    @Override
                    public void selectCityWithId(String provinceCode, String cityCode, String districtCode) {
                        AgencyApplyRequest.Areas areas = new AgencyApplyRequest.Areas();
                        areas.setProvinceId(provinceCode);
                        areas.setAreaId(districtCode);
                        areas.setCityId(cityCode);
                        mAreas.add(areas);
                    }

                    @Override
                    public void selectCity(String province, String city, String district) {
                        String sAreas = province + city + district;
                        mAreasList.add(sAreas);
                        // Because the adapter gets mAreasList itself, the delete handler's
                        // removals from that list are what notifyDataSetChanged redraws.
                        mAreasAdapter.setNewData(mAreasList);
                    }
                });
                break;
            // Unlike the service-region picker, this one replaces the home region: both the code
            // string and the label are overwritten on every pick.
            case R.id.rl_select_city:
                KeyboardUtil.hideKeyboard(ApplyProfessorJoinActivity.this);
                ProvinceListManager.getInstance().showCityList(this, new ProvinceListManager.OnSelectCityWithIdListener() {
                    @Override
                    public void selectCityWithId(String provinceCode, String cityCode, String districtCode) {
                        sbAddress = new StringBuilder();
                        sbAddress.append(provinceCode)
                                .append(",")
                                .append(cityCode)
                                .append(",")
                                .append(districtCode);
                    }

                    @Override
                    public void selectCity(String province, String city, String district) {
                        area = province + city + district;
                        tvArea.setText(area);
                    }
                });
                break;
            case R.id.tv_commit:
                // The checks run in this order and stop at the first failure, each with its own
                // prompt; e.g. with name and phone both blank, only the name prompt appears.
                KeyboardUtil.hideKeyboard(this);
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast("请填写姓名");
                } else if (TextUtils.isEmpty(etTelphone.getText().toString())) {
                    showToast("请填写联系电话");
                } else if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("请填写代理理由");
                } else if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    showToast("请选择所在省市");
                } else if (mAreas.size() == 0) {
                    showToast("请选择代理区域");
                } else {
                    AgencyApplyRequest request = new AgencyApplyRequest();
                    request.setAddress(sbAddress.toString());
                    request.setArea(tvArea.getText().toString());
                    request.setAreas(mAreas);
                    request.setContent(etContent.getText().toString());
                    request.setName(etName.getText().toString());
                    request.setPhonenumber(etTelphone.getText().toString());
                    // Gender is 1 when the male button is checked and 2 otherwise, including when
                    // neither button is checked.
                    request.setGender(rbMan.isChecked() ? 1 : 2);
                    ApiRequest.applyAgencySuccess(ApplyProfessorJoinActivity.this, new MyObserver<BaseResponse<String>>(ApplyProfessorJoinActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<String> response) throws IOException {
                            // On success the activity finishes after the toast, returning the user
                            // to the previous screen.
                            if (NetUtils.isSuccess(response.getCode())) {
                                ToastUtils.showSuccessToast(ApplyProfessorJoinActivity.this, "提交成功！");
                                ApplyProfessorJoinActivity.this.finish();
                            } else {
                                NetUtils.loginFailure(ApplyProfessorJoinActivity.this, response.getMessage(), response.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errmsg) {
                            ToastUtils.onFailure(ApplyProfessorJoinActivity.this, errmsg);
                        }

                    }, request);
                }
                break;
        }
    }
}
