package com.dalmevex.account.xapp.bean;

/**
 * One city of a province (areas/doctor/findCity). getCity() is the text the area list rows show.
 */
public class FindProvinceCityBean {
    private String city;
    private String cityId;

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }
}
