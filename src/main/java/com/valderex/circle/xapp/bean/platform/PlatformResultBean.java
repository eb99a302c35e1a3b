/*
 * Read-only holder for a sign-up result: QR code url, activity name, address and dates, the user's
 * name and mobile, sign-up counts, and the user's answers.
 */
package com.valderex.circle.xapp.bean.platform;

import java.util.List;

/**
 * Sign-up result: QR code, activity and the user's answers.
 */
public class PlatformResultBean {
    private String socialQrcodeUrl;
    private String activityName;
    private String activityAddress;
    private String name;
    private String mobile;
    private String expiryStartDate;
    private String expiryEndDate;
    /**
     * Both counts are strings and are not parsed here.
     */
    private String signUpNum;
    private String signUpNumNow;
    /**
     * Null when absent; each entry carries one answer as a string.
     */
    private List<AppointmentResultValuesDTO> appointmentResultValues;

    public String getSocialQrcodeUrl() {
        return socialQrcodeUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getExpiryStartDate() {
        return expiryStartDate;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }

    public String getSignUpNum() {
        return signUpNum;
    }

    public String getSignUpNumNow() {
        return signUpNumNow;
    }

    public List<AppointmentResultValuesDTO> getAppointmentResultValues() {
        return appointmentResultValues;
    }

    /**
     * One answer the user gave on the sign-up form.
     */
    public static class AppointmentResultValuesDTO {
        /**
         * Only the answer text is kept, with no field key, so matching an answer to its question
         * relies on list order.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }
}
