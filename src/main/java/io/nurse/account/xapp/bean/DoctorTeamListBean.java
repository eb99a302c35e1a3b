/*
 * Holds two separate DoctorTeamBean lists, data and datas, plus a nullable Integer count.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class DoctorTeamListBean {

    public List<DoctorTeamBean> data;
    public List<DoctorTeamBean> datas;
    public Integer count;
}
