/*
 * Carries department-level service totals and a per-row list through an Android Parcel. Each
 * nullable Integer is sent as a one-byte flag, 0 for null and 1 for present, and the int follows
 * only when it is present, so null survives the trip instead of becoming 0. The outer bean writes
 * its two totals and then the list through writeTypedList, which hands each row to
 * ListDTO.writeToParcel. Reading reverses this through CREATOR and createTypedArrayList. The
 * reader and writer at both levels must keep the same field order.
 */
package io.nurse.account.xapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceTotalDeptBean implements Parcelable {

    private Integer allFinishCount;
    private Integer allServiceVisits;
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public Integer getAllFinishCount() {
        return allFinishCount;
    }

    public void setAllFinishCount(Integer allFinishCount) {
        this.allFinishCount = allFinishCount;
    }

    public Integer getAllServiceVisits() {
        return allServiceVisits;
    }

    public void setAllServiceVisits(Integer allServiceVisits) {
        this.allServiceVisits = allServiceVisits;
    }

    /**
     * Must read in the same order writeToParcel writes: allFinishCount, allServiceVisits, then list. A
     * byte of 0 means null, and any other byte means an int follows.
     */
    protected ServiceTotalDeptBean(Parcel in) {
        if (in.readByte() == 0) {
            allFinishCount = null;
        } else {
            allFinishCount = in.readInt();
        }
        if (in.readByte() == 0) {
            allServiceVisits = null;
        } else {
            allServiceVisits = in.readInt();
        }
        // createTypedArrayList calls ListDTO.CREATOR once for each element. A list that was
        // written as null comes back as null, not as an empty list.
        list = in.createTypedArrayList(ListDTO.CREATOR);
    }

    /**
     * The platform looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ServiceTotalDeptBean> CREATOR = new Creator<ServiceTotalDeptBean>() {
        @Override
        public ServiceTotalDeptBean createFromParcel(Parcel in) {
            return new ServiceTotalDeptBean(in);
        }

        @Override
        public ServiceTotalDeptBean[] newArray(int size) {
            return new ServiceTotalDeptBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        if (allFinishCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allFinishCount);
        }
        if (allServiceVisits == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allServiceVisits);
        }
        // Writes the list size followed by each row, or -1 for a null list, which is how
        // createTypedArrayList on the reading side tells null apart from empty.
        dest.writeTypedList(list);
    }

    /**
     * One row of the list. It can be parcelled and also Java-serialized. Java serialization reads
     * the fields by reflection and never calls writeToParcel or the Parcel constructor.
     */
    public static class ListDTO implements Parcelable, java.io.Serializable {

        public static final Parcelable.Creator<ListDTO> CREATOR = new Parcelable.Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel source) {
                return new ListDTO(source);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        private String doctorName;
        private String deptName;
        private Integer deptId;
        private Integer finishCount;
        private Integer pendingServiceCount;
        private Integer allServiceVisits;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Integer getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(Integer finishCount) {
            this.finishCount = finishCount;
        }

        public Integer getDeptId() {
            return deptId;
        }

        public void setDeptId(Integer deptId) {
            this.deptId = deptId;
        }

        public Integer getPendingServiceCount() {
            return pendingServiceCount;
        }

        public void setPendingServiceCount(Integer pendingServiceCount) {
            this.pendingServiceCount = pendingServiceCount;
        }

        public Integer getAllServiceVisits() {
            return allServiceVisits;
        }

        public void setAllServiceVisits(Integer allServiceVisits) {
            this.allServiceVisits = allServiceVisits;
        }

        /**
         * The parcel order is doctorName, deptName, finishCount, deptId, pendingServiceCount,
         * allServiceVisits. This differs from the field declarations, where deptId comes before
         * finishCount, so match writeToParcel and not the declarations.
         */
        protected ListDTO(Parcel in) {
            this.doctorName = in.readString();
            this.deptName = in.readString();
            // Each Integer uses the same flag byte as the outer bean: 0 means null, and any other
            // byte means an int follows.
            if (in.readByte() == 0) {
                finishCount = null;
            } else {
                finishCount = in.readInt();
            }
            if (in.readByte() == 0) {
                deptId = null;
            } else {
                deptId = in.readInt();
            }
            if (in.readByte() == 0) {
                pendingServiceCount = null;
            } else {
                pendingServiceCount = in.readInt();
            }
            if (in.readByte() == 0) {
                allServiceVisits = null;
            } else {
                allServiceVisits = in.readInt();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings need no flag, because writeString records null itself and readString returns
            // it as null.
            dest.writeString(this.doctorName);
            dest.writeString(this.deptName);
            if (this.finishCount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.finishCount);
            }
            // deptId goes after finishCount here. Moving it without moving the matching read would
            // put one field's value into the other field.
            if (this.deptId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.deptId);
            }
            if (this.pendingServiceCount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.pendingServiceCount);
            }
            if (this.allServiceVisits == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.allServiceVisits);
            }
        }
    }
}
