/*
 * Wraps a list of team members. Each nested member carries display data (avatar, name, title,
 * organization, department), an id and a leader flag, all read-only, plus one mutable selection
 * flag.
 */
package io.nurse.account.xapp.bean.newdoctor;

import java.util.List;

/**
 * Members of a team.
 */
public class ShowTeamMembersBean {

    private List<TeamMembersMesVosDTO> teamMembersMesVos;

    /**
     * Returns the stored list itself, which is null when no list was filled in.
     */
    public List<TeamMembersMesVosDTO> getTeamMembersMesVos() {
        return teamMembersMesVos;
    }

    /**
     * One member; ischeck is list state.
     */
    public static class TeamMembersMesVosDTO {

        private String headImgUrl;
        private String doctorName;
        private String title;
        private String organizationName;
        private String deptName;
        private String teamMemberId;
        private int isLeader;
        /**
         * ischeck is the only field with a setter; it defaults to false, so every member starts
         * unselected until a caller sets it.
         */
        private boolean ischeck;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getTeamMemberId() {
            return teamMemberId;
        }

        public int getIsLeader() {
            return isLeader;
        }

        public boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
