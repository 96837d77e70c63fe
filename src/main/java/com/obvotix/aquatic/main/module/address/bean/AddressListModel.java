/*
 * Holds one saved address as the list request returns it, with getters only, so its values come
 * from JSON parsing. The activity turns it back into JSON for the edit screen and the selection
 * event, so the field names are the JSON keys that receivers read.
 */
package com.obvotix.aquatic.main.module.address.bean;

public class AddressListModel {

    private String id;
    private String name;
    private String phoneNumber;
    private String detailAddress;
    private String cityId;
    private int defaultStatus;
    private String province;
    private String city;
    private String region;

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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }
}
