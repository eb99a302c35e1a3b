/*
 * Holds one doctor team's image address, intro, name, leader's name and signing count, all as
 * strings returned unchanged by getters.
 */
package io.nurse.account.xapp.bean;

/**
 * One doctor team.
 */
public class DoctorTeamBean {

    private String teamImgUrl;
    private String intro;
    private String teamName;
    private String leaderDoctorName;
    /**
     * Held as a string, so it must be parsed before any arithmetic.
     */
    private String signNum;

    public String getTeamImgUrl() {
        return teamImgUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getLeaderDoctorName() {
        return leaderDoctorName;
    }

    public String getSignNum() {
        return signNum;
    }
}
