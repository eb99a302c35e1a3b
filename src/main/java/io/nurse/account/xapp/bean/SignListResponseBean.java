/*
 * Holds a count and two separate SignBean lists, records and datas, each assigned independently.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class SignListResponseBean {

    public int count;
    public List<SignBean> records;
    public List<SignBean> datas;
}
