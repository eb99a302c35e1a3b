/*
 * Holds a date string and a list of ScheduleRecordDetailVosDTO rows, each with its own date, a
 * noon string, an Integer count and an id string. The accessors only store and return references.
 * The row class matches ScheduleRecordBean field for field, except that sourceNumber is an Integer
 * here and a String there, so copying between the two needs a conversion.
 */
package io.nurse.account.xapp.bean.newdoctor;

import java.util.List;

public class PlusSettingBean {

    private String scheduleDate;
    private List<ScheduleRecordDetailVosDTO> scheduleRecordDetailVos;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public List<ScheduleRecordDetailVosDTO> getScheduleRecordDetailVos() {
        return scheduleRecordDetailVos;
    }

    public void setScheduleRecordDetailVos(List<ScheduleRecordDetailVosDTO> scheduleRecordDetailVos) {
        this.scheduleRecordDetailVos = scheduleRecordDetailVos;
    }

    public static class ScheduleRecordDetailVosDTO {
        /**
         * Each row carries its own scheduleDate, separate from the outer one, and nothing here
         * keeps the two equal.
         */
        private String scheduleDate;
        private String noon;
        /**
         * May be null, so unboxing it without a check throws a NullPointerException.
         */
        private Integer sourceNumber;
        private String doctorScheduleId;

        public String getScheduleDate() {
            return scheduleDate;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }

        public String getNoon() {
            return noon;
        }

        public void setNoon(String noon) {
            this.noon = noon;
        }

        public Integer getSourceNumber() {
            return sourceNumber;
        }

        public void setSourceNumber(Integer sourceNumber) {
            this.sourceNumber = sourceNumber;
        }

        public String getDoctorScheduleId() {
            return doctorScheduleId;
        }

        public void setDoctorScheduleId(String doctorScheduleId) {
            this.doctorScheduleId = doctorScheduleId;
        }
    }
}
