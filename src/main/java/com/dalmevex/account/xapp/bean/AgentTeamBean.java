/*
 * Holds one team's id, name, leader, organization, member count, status and team IM flag, and
 * moves them through a Parcel. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, because a Parcel carries no field names. A new field has to be added
 * at the same place in both methods.
 */
package com.dalmevex.account.xapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One team of the current doctor (find-team-list-by-user-info-v2). Parcelable, because the team
 * list travels to the member and statistics screens in a Bundle.
 */
public class AgentTeamBean implements Parcelable {
    private int id;
    private String teamName;
    private String leaderName;
    private String leaderDoctorId;
    private String organizationName;
    private int docSum;
    private int status;
    private boolean createTeamIm;

    public AgentTeamBean() {
    }

    /**
     * CREATOR calls this constructor to rebuild a team from a parcel.
     */
    protected AgentTeamBean(Parcel in) {
        id = in.readInt();
        teamName = in.readString();
        leaderName = in.readString();
        leaderDoctorId = in.readString();
        organizationName = in.readString();
        docSum = in.readInt();
        status = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        createTeamIm = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(teamName);
        dest.writeString(leaderName);
        dest.writeString(leaderDoctorId);
        dest.writeString(organizationName);
        dest.writeInt(docSum);
        dest.writeInt(status);
        // A boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (createTeamIm ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<AgentTeamBean> CREATOR = new Creator<AgentTeamBean>() {
        @Override
        public AgentTeamBean createFromParcel(Parcel in) {
            return new AgentTeamBean(in);
        }

        @Override
        public AgentTeamBean[] newArray(int size) {
            return new AgentTeamBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderDoctorId() {
        return leaderDoctorId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getDocSum() {
        return docSum;
    }

    public int getStatus() {
        return status;
    }

    public boolean getCreateTeamIm() {
        return createTeamIm;
    }
}
