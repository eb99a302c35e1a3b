/*
 * Groups one day's sign-ins: a day string plus a list of nested SignInVODTO entries, each holding
 * a time and an address.
 */
package io.nurse.account.xapp.bean.visit;

import java.util.List;

/**
 * Sign-ins of one day.
 */
public class AttendanceRecordBean {

    private String day;
    private List<SignInVODTO> signInVO;

    public String getDay() {
        return day;
    }

    public List<SignInVODTO> getSignInVO() {
        return signInVO;
    }

    /**
     * One sign-in.
     */
    public static class SignInVODTO {

        /**
         * Time and address are plain strings, and nothing here parses them.
         */
        private String time;
        private String address;

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }
    }
}
