package com.dalmevex.account.xapp.bean;

/**
 * One province (areas/doctor/findProvince). It is shown by the same area list adapter as the cities
 * (CityAdapter, as ProvinceAdapter), whose rows show getCity(): here the province name.
 */
public class FindProvinceBean extends FindProvinceCityBean {
    private String province;
    private String provinceId;

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    @Override
    public String getCity() {
        return province;
    }
}
