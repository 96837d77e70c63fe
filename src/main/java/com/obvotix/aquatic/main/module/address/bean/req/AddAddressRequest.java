/*
 * Collects an address to be saved, including the names and ids of its province, city and region.
 * It has no getters, so its values leave the object only through whatever serializes it.
 */
package com.obvotix.aquatic.main.module.address.bean.req;

public class AddAddressRequest {

    private String id;
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String provinceId;
    private String cityId;
    private String regionId;
    private String detailAddress;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * A level's name can only be set through this call, together with the other two names;
     * setRegionId does the same for the three ids.
     */
    public void setRegion(String province, String city, String region) {
        this.province = province;
        this.city = city;
        this.region = region;
    }

    public void setRegionId(String provinceId, String cityId, String regionId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.regionId = regionId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
