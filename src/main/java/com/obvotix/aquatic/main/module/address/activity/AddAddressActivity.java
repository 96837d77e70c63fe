/*
 * Form for creating or editing a delivery address. Without an "address_json" extra it starts empty
 * and save calls addAddress. With the extra, the JSON is parsed into an AddressListModel, its
 * fields fill the form, its id is set on the request, and save calls updateAddress. The region
 * comes from a province/city/district picker, whose data is fetched only while the shared
 * ProvinceListManager list is empty. A successful save posts ADD_ADDRESS_SUCCESS so listeners can
 * refresh, then closes the screen.
 */
package com.obvotix.aquatic.main.module.address.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.address.bean.AddressListModel;
import com.obvotix.aquatic.main.module.address.bean.req.AddAddressRequest;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.mine.bean.ProvinceBean;
import com.obvotix.aquatic.main.module.utils.ProvinceListManager;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

/**
 * 新增收货地址：姓名、电话、所在地区（省市区选择器）、详细地址；带 address_json（列表的一项）时编辑该地址
 */
public class AddAddressActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private TextView tvRegion;
    private EditText etDetail;
    /**
     * One request object collects the region names and ids from the picker and the text fields at
     * save time.
     */
    private AddAddressRequest mRequest = new AddAddressRequest();
    /**
     * Gates save: it becomes true once the picker reports ids, or straight away when editing an
     * existing address.
     */
    private boolean mRegionPicked;
    private AddressListModel mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle(getIntent().hasExtra("address_json") ? "编辑收货地址" : "新增收货地址");
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvRegion = findViewById(R.id.tv_region);
        etDetail = findViewById(R.id.et_detail);
        // Gson returns null for a null string, so a missing extra leaves mAddress null, and that
        // is what marks new-address mode.
        mAddress = new Gson().fromJson(getIntent().getStringExtra("address_json"), AddressListModel.class);
        if (mAddress != null) {
            // 列表的 detailAddress 以省市区开头；不重选地区时保留原地区
            String region = mAddress.getProvince() + mAddress.getCity() + mAddress.getRegion();
            etName.setText(mAddress.getName());
            etPhone.setText(mAddress.getPhoneNumber());
            tvRegion.setText(region);
            // Cuts the region prefix off by its length. For example, region "广东省广州市天河区" has 9
            // characters, so detail "广东省广州市天河区天河路1号" becomes "天河路1号".
            etDetail.setText(mAddress.getDetailAddress().substring(region.length()));
            mRequest.setId(mAddress.getId());
            mRegionPicked = true;
        }
    }

    @Override
    protected void setListener() {
        tvRegion.setOnClickListener(v -> ProvinceListManager.getInstance().showCityList(this, new ProvinceListManager.OnSelectCityWithIdListener() {
            @Override
            public void selectCity(String provinceName, String cityName, String areaName) {
                // Names go to the request and the label. Only the id callback below sets
                // mRegionPicked.
                mRequest.setRegion(provinceName, cityName, areaName);
                tvRegion.setText(provinceName + cityName + areaName);
            }

            @Override
            public void selectCityWithId(String provinceId, String cityId, String areaId) {
                mRequest.setRegionId(provinceId, cityId, areaId);
                mRegionPicked = true;
            }
        }));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        // 省市区数据只载入一次，initCityData 每次调用都会追加
        if (ProvinceListManager.getInstance().options1Items.size() > 0) return;
        ApiRequest.getCityList(this, new MyObserver<BaseResponse<List<ProvinceBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ProvinceBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ProvinceListManager.getInstance().initCityData(response.getData());
                } else {
                    NetUtils.loginFailure(AddAddressActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.onFailure(AddAddressActivity.this, message);
            }
        });
    }

    private void save() {
        // Name, phone, a picked region and a detail address are all required. The phone's format
        // is not checked here.
        if (TextUtils.isEmpty(getStr(etName)) || TextUtils.isEmpty(getStr(etPhone))
                || !mRegionPicked || TextUtils.isEmpty(getStr(etDetail))) {
            showToast("请填写完整的收货信息");
            return;
        }
        // Text fields are copied into the request only after validation passes.
        mRequest.setName(getStr(etName));
        mRequest.setPhoneNumber(getStr(etPhone));
        mRequest.setDetailAddress(getStr(etDetail));
        // The same observer handles both the add and the update call.
        MyObserver<BaseResponse<String>> observer = new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(AddAddressActivity.this, "保存成功！");
                    EventBus.getDefault().post(new EventType(EventConstant.ADD_ADDRESS_SUCCESS, null));
                    finish();
                } else {
                    // A non-success code is handed to NetUtils.loginFailure with the server's
                    // message and code.
                    NetUtils.loginFailure(AddAddressActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.onFailure(AddAddressActivity.this, message);
            }
        };
        // The mode is decided by whether an address was passed in at launch.
        if (mAddress == null) {
            ApiRequest.addAddress(this, observer, mRequest);
        } else {
            ApiRequest.updateAddress(this, observer, mRequest);
        }
    }
}
