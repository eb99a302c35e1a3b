/*
 * Lists the doctor's teams as nested TeamVosDTO rows, with an int flag about creating a new team;
 * every value is read through getters only.
 */
package io.nurse.account.xapp.bean.newdoctor;

import java.util.List;

/**
 * The doctor's teams and whether a new team may be created.
 */
public class ShowTeamBean {

    private List<TeamVosDTO> teamVos;
    /**
     * Primitive int, so an absent flag reads as 0.
     */
    private int isCreateNewTeam;

    public List<TeamVosDTO> getTeamVos() {
        return teamVos;
    }

    public int getIsCreateNewTeam() {
        return isCreateNewTeam;
    }

    /**
     * One team.
     */
    public static class TeamVosDTO {

        private String teamId;
        private String teamName;
        /**
         * isLeader and isNewMemberApply are ints, not booleans, and this class gives no meaning to
         * particular values.
         */
        private int isLeader;
        private String createTime;
        private int isNewMemberApply;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getIsLeader() {
            return isLeader;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsNewMemberApply() {
            return isNewMemberApply;
        }
    }
}
