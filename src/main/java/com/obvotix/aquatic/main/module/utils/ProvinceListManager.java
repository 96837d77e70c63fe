/*
 * Turns a province, city and district tree into the three parallel lists that an OptionsPickerView
 * needs, then shows that picker for choosing an address. initCityData must run before
 * showCityList, because the picker is filled from options1Items, options2Items and options3Items,
 * and the ids come from the kept tree. One instance is shared through getInstance, so lists loaded
 * once serve every later picker. When a choice is made, the picked indices are mapped back to
 * names, and in the id variant also to area ids.
 */
package com.obvotix.aquatic.main.module.utils;

import android.content.Context;

import com.example.lib_widget.pickerview.view.OptionsPickerView;
import com.obvotix.aquatic.main.module.mine.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 省市县列表数据管理
 */

public class ProvinceListManager {

    /**
     * Created lazily on the first getInstance call; the second null check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    private static ProvinceListManager mInstance;
    /**
     * The tree last passed to initCityData; it stays null until then, which the id variant of
     * showCityList checks before looking up ids.
     */
    private List<ProvinceBean> mDataList;

    /**
     * Index i of all three lists refers to province i: options2Items.get(i) holds its city names,
     * and options3Items.get(i).get(c) holds the district names of city c.
     */
    public ArrayList<String> options1Items = new ArrayList<>();//省份
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地区

    private ProvinceListManager(){

    }

    public static ProvinceListManager getInstance(){
        if (mInstance == null){
            synchronized (ProvinceListManager.class){
                if (mInstance == null){
                    mInstance = new ProvinceListManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Each call appends to the three lists, which are not cleared here, so they stay the same
     * length and index-aligned. For example, a province with two cities, the first having three
     * districts, adds one name to options1Items, a two-name list to options2Items, and to
     * options3Items a list whose first entry holds three names. A city without districts still
     * adds an empty list, which keeps the city and district indices matched.
     */
    public void initCityData(List<ProvinceBean> dataList){
        mDataList = dataList;
        /**
         * 添加省份 城市 县城  数据处理
         */
        for (int i = 0; i < dataList.size(); i++) {
            //遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表 集合
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();//该城市的所有区域集合 （二维数组）

            for (int c= 0; c < dataList.get(i).getChildren().size();c++){
                //遍历该省份的所有城市
                String cityName = dataList.get(i).getChildren().get(c).getAreaName();
                cityList.add(cityName);//添加城市
                ArrayList<String> areaNameList = new ArrayList<>();//该城市的所有区域名称 集合

                for (int k = 0; k < dataList.get(i).getChildren().get(c).getChildren().size(); k++) {//遍历该城市的所有区域
                    areaNameList.add(dataList.get(i).getChildren().get(c).getChildren().get(k).getAreaName());//添加该区域
                }
                areaList.add(areaNameList);//添加该城市所有区域数据
            }
            options1Items.add(dataList.get(i).getAreaName());
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
    }

    public interface OnSelectCityListener{
        void selectCity(String provinceName,String cityName,String areaName);
    }

    /**
     * Passing an instance of this sub-interface makes Java choose the second showCityList
     * overload, which reports ids as well as names.
     */
    public interface OnSelectCityWithIdListener extends OnSelectCityListener{
        void selectCityWithId(String provinceId,String cityId,String areaId);
    }

    public void showCityList(Context context, OnSelectCityListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        // The final true links the wheels, so the city and district choices follow the selected
        // province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            // Each level falls back to "" when it has no entries, so a province without cities
            // gives its name plus two empty strings. The district check tests the size of
            // options2Items, which equals that of options3Items because both grow together.
            String province_name = options1Items.size() > 0 ? options1Items.get(options1) : "";//选择的省
            String city_name = ((options2Items.size() > 0) && (options2Items.get(options1).size() > 0))
                    ? options2Items.get(options1).get(option2) : "";  // 选择的市
            String district_name = ((options2Items.size() > 0) && (options3Items.get(options1).size() > 0)
                    && (options3Items.get(options1).get(option2).size() > 0))
                    ? options3Items.get(options1).get(option2).get(options3) : ""; // 选择的县级

            listener.selectCity(province_name,city_name,district_name);

        });
        pvOptions.setTitle("");
        pvOptions.show();
        // Looping of the wheels is turned off on the picker after it is already showing.
        pvOptions.setCyclic(false);
    }

    public void showCityList(Context context, OnSelectCityWithIdListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String province_name = options1Items.size() > 0 ? options1Items.get(options1) : "";//选择的省
            String city_name = ((options2Items.size() > 0) && (options2Items.get(options1).size() > 0))
                    ? options2Items.get(options1).get(option2) : "";  // 选择的市
            String district_name = ((options2Items.size() > 0) && (options3Items.get(options1).size() > 0)
                    && (options3Items.get(options1).get(option2).size() > 0))
                    ? options3Items.get(options1).get(option2).get(options3) : ""; // 选择的县级

            // Names are reported first and ids second, so a listener sees selectCity before
            // selectCityWithId for the same choice.
            listener.selectCity(province_name,city_name,district_name);

            // Ids use the same indices as the names and are sent only after initCityData has set
            // mDataList; a level with no entries yields "", as for the names.
            if (mDataList != null){
                String provinceId = mDataList.size() > 0 ? mDataList.get(options1).getAreaId() : "";
                String cityId = ((mDataList.size() > 0) && (mDataList.get(options1).getChildren().size() > 0))
                        ? mDataList.get(options1).getChildren().get(option2).getAreaId() : "";
                String districtId = ((mDataList.size() > 0) && (mDataList.get(options1).getChildren().size() > 0)
                        && (mDataList.get(options1).getChildren().get(option2).getChildren().size() > 0))
                        ? mDataList.get(options1).getChildren().get(option2).getChildren().get(options3).getAreaId() : "";
                listener.selectCityWithId(provinceId,cityId,districtId);
            }
        });
        pvOptions.setTitle("");
        pvOptions.show();
        pvOptions.setCyclic(false);
    }


}
