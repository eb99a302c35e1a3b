package io.nurse.account.xapp.bean;

/**
 * Every counter is a long that defaults to 0. A missing value reads the same as a real zero.
 */
public class ExhibitionCenterBean {

    /**
     * insureSuccNum : 投保数量
     * followTotalNum : 用户注册数量
     * sellServicePackNum : 服务包售卖数量
     * followTodayNum : 今日新增注册数量
     * insureFailNum : 投保意向数量
     * continualShareDay : 持续分享天数
     * miniappFollowTodayNum : 小程序新增注册数量
     * miniappFollowTotalNum : 小程序注册数量
     */

    public long insureSuccNum;
    public long followTotalNum;
    public long sellServicePackNum;
    public long followTodayNum;
    public long insureFailNum;
    public long continualShareDay;
    public long miniappFollowTodayNum;
    public long miniappFollowTotalNum;


}
