package com.dalmevex.account.xapp.adapter;

import android.content.Context;

import com.dalmevex.account.xapp.bean.FindProvinceBean;

import java.util.List;

/**
 * Province list of the region popup: the city list adapter over provinces (rows show the province
 * name, the current one dark).
 */
public class ProvinceAdapter extends CityAdapter {

    public ProvinceAdapter(Context mContext, List<FindProvinceBean> mAreaList) {
        super(mContext, mAreaList);
    }
}
