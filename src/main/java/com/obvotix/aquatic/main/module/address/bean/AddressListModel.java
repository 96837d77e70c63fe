package com.obvotix.aquatic.main.module.address.bean;

public class AddressListModel {

    private String id;
    private String name;
    private String phoneNumber;
    private String detailAddress;
    private String cityId;
    private int defaultStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getCityId() {
        return cityId;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }
}
