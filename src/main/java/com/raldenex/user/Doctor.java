/*
 * Plain field holder for a doctor's profile, documents, team and practising organization, cached
 * under its own key by UserManager.
 */
package com.raldenex.user;

public class Doctor {

    public long id;
    public String createTime;
    public String updateTime;
    public int deleteStatus;
    public long userId;
    public String title;
    public String skilled;
    public String intro;
    public int sort;
    public int status;
    public String doctorName;
    public String mobile;
    public String doctorLicense;
    public String doctorSex;
    public String province;
    public String cityCode;
    public String headImgUrl;
    public String doctorCode;
    public String idCard;
    public String city;
    public String provinceCode;
    public String organizationCode;
    public String organizationName;
    public String teamName;
    public long teamId;
    public String professionalTitle;
    public String qualificationImg;
    public String qualificationCode;
    public String sexName;
    public String authStatusName;
    public String doctorTypeName;
    public long organizationId;
    public String organizationType;
    public String organizationTypeDesc;
    public int authStatus;
    public String levelOneOrganizationName;
    public int doctorType;
    public String electronicSignature; //电子签名
    public String agreement;   //签名协议

    public String cardFrontImage; //证件正面
    public String cardBackImage;  //证件反面
    public String doctorTitleCertificate; //职称证书
    public String doctorQualificationCertificate;  //行医证
    /**
     * deptId is an int, while the other id fields in this class are long.
     */
    public int deptId;   //执业医院ID
    public String deptCode;   //执业医院code
    public String deptName;   //执业医院name

    /**
     * Returns the record's id, not the userId field; User exposes its id under the same method
     * name.
     */
    public long getUser_id() {
        return id;
    }

    public long getTeamId() {
        return teamId;
    }

    /**
     * Wraps the public teamId field, which callers can also read and write directly.
     */
    public void setTeamId(long i) {
        this.teamId = i;
    }

}
