/*
 * Cached profile of the signed-in account, including identity document and signature image fields;
 * UserManager stores it under its own key.
 */
package com.raldenex.user;

public class User {

    public String headImgUrl;
    public String nickname;
    public long id;
    public String mobile;
    public String idCard;
    public String realName;
    public String userSign;
    public String cardFrontImage; //证件正面
    public String cardBackImage;  //证件反面
    public String doctorTitleCertificate; //职称证书
    public String doctorQualificationCertificate;  //行医证
    public String doctorLicense;  //其他证件
    public String agreement;   //签名协议
    public String agreementTemplate;   //签名协议模板
    public String electronicSignature; //电子签名
    public String openId; //微信的openId

    /**
     * Returns id; UserManager.isLogined requires it to be greater than zero.
     */
    public long getUser_id() {
        return id;
    }
}
