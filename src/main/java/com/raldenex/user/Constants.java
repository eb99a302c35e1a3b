/*
 * Shared integer codes for three authentication states, a privacy notice and user types. The
 * user-type codes are not consecutive (1, 2, 3, 7, 8), so compare against the constants rather
 * than ranges.
 */
package com.raldenex.user;

public class Constants {
    public static final int AUTH_NO = 1;
    public static final int AUTH_SUCCESS = 2;
    public static final int AUTH_FAIL = 3;
    /**
     * 隐私告知app端显示的code
     */
    public static final int PRIVACY_APP_TYPE = 4;

    /**
     * 用户类型 医生
     */
    public static final int TYPE_DOCTOR = 1;
    /**
     * 用户类型 护士
     */
    public static final int TYPE_NURSE = 2;
    /**
     * 用户类型 保险经理人
     */
    public static final int TYPE_INSURANCE_AGENT = 3;
    /**
     * 用户类型 志愿者
     */
    public static final int TYPE_VOLUNTEER = 7;
    /**
     * 健康管家
     */
    public static final int TYPE_HEALTH_CAREGIVER = 8;

}
