package com.dalmevex.account.xapp.bean;

import java.util.List;

/**
 * Team record with an id and a name, carrying two separate TeamBean lists, data and records.
 */
public class MyTeamBean {
    public String teamId;
    public String teamName;
    public List<TeamBean> data;
    public List<TeamBean> records;
}
