/*
 * Request body for an agency application, filled only through setters. It holds the applicant's
 * name, phone, gender code, address, free text and a single area string. It also holds a list of
 * Areas, and each of those names a province, city and district id.
 */
package com.obvotix.aquatic.main.module.mine.bean.request;

import java.util.List;

/**
 * 申请代理入驻
 */
public class AgencyApplyRequest {

    private String name;
    private String phonenumber;
    /**
     * Gender is an int code and stays 0 unless set.
     */
    private int gender;
    private String address;
    private String area;
    private String content;
    private List<Areas> areas;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * request.
     */
    public void setAreas(List<Areas> areas) {
        this.areas = areas;
    }

    /**
     * 代理区域
     */
    public static class Areas {

        private String provinceId;
        private String cityId;
        private String areaId;

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
