package com.dalmevex.account.xapp.bean;

/**
 * One team the user belongs to in a given identity (find-team-list-by-user-id).
 */
public class SwitchIdentityTeamBean {
    private long id;
    private String teamName;

    public long getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }
}
