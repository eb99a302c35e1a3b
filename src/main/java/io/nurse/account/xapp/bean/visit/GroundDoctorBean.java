package io.nurse.account.xapp.bean.visit;

import java.util.List;

/**
 * A group of doctors a report can be sent to.
 */
public class GroundDoctorBean {

    private String name;
    private List<DoctorsDTO> doctors;

    public String getName() {
        return name;
    }

    public List<DoctorsDTO> getDoctors() {
        return doctors;
    }

    /**
     * One doctor; checked is list state.
     */
    public static class DoctorsDTO {

        private String doctorName;
        private Integer userId;
        private boolean checked;

        public String getDoctorName() {
            return doctorName;
        }

        public Integer getUserId() {
            return userId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
