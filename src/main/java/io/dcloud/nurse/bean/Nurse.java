/*
 * Plain data holder for a nurse record, holding public fields and a field-by-field toString.
 */
package io.dcloud.nurse.bean;

public class Nurse {

    public String phone;
    public String organizationName;
    public int organizationId;
    public int authorizedStatus;
    public String departmentName;
    public long updatedAt;
    public int id;
    public String authorizedName;
    public long createdAt;
    public String avatarUrl;
    public String name;
    public String professionalTitle;
    public String qrImgUrl;
    public boolean active;
    public int departmentId;
    public long uiVersion;

    /**
     * String fields appear in single quotes and number and boolean fields appear bare, so a null
     * name prints as name='null' and an unset id as id=0.
     */
    @Override
    public String toString() {
        return "Nurse{" +
                "phone='" + phone + '\'' +
                ", organizationName='" + organizationName + '\'' +
                ", organizationId=" + organizationId +
                ", authorizedStatus=" + authorizedStatus +
                ", departmentName='" + departmentName + '\'' +
                ", updatedAt=" + updatedAt +
                ", id=" + id +
                ", authorizedName='" + authorizedName + '\'' +
                ", createdAt=" + createdAt +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", professionalTitle='" + professionalTitle + '\'' +
                ", qrImgUrl='" + qrImgUrl + '\'' +
                ", active=" + active +
                ", departmentId=" + departmentId +
                ", uiVersion=" + uiVersion +
                '}';
    }
}
