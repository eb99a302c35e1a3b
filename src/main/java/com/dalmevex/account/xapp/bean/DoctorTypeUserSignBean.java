package com.dalmevex.account.xapp.bean;

/**
 * One identity (doctor record) of the signed-in user (findDoctorTypeByUserSign): its doctor id,
 * its doctor type code and the type's name.
 */
public class DoctorTypeUserSignBean {
    public long doctorId;
    public String doctorType;
    public String doctorTypeName;
}
