package com.dalmevex.account.xapp.bean;

/**
 * One doctor in a team: team and doctor ids and names, title and sign count, an int leader flag,
 * and a mutable ischeck selection flag.
 */
public class TeamBean {
    public String teamId;
    public String teamName;
    public long doctorId;
    public String doctorName;
    public String headImgUrl;
    public String doctorTitle;
    public long signNum;
    public int teamLeader;
    public boolean ischeck;




}
