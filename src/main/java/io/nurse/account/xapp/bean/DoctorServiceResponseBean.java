package io.nurse.account.xapp.bean;

import java.util.List;

/**
 * A page of service records.
 */
public class DoctorServiceResponseBean {

    private List<DoctorServiceRecordBean> datas;

    public List<DoctorServiceRecordBean> getDatas() {
        return datas;
    }
}
