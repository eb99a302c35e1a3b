/*
 * Carries department sales totals and per-department rows through an Android Parcel. Nullable
 * Integers are sent as a flag byte followed by the int. BigDecimal amounts go through
 * writeSerializable and readSerializable, which keep both null and the number's exact scale. The
 * outer bean writes allTotal, then allAmount, then the rows with writeTypedList, and reading
 * mirrors this through CREATOR. ListDTO is both Parcelable and Serializable and has its own read
 * and write order.
 */
package io.nurse.account.xapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class TotalDeptBean implements Parcelable {

    private Integer allTotal;
    private BigDecimal allAmount;
    private List<ListDTO> list;

    public Integer getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(Integer allTotal) {
        this.allTotal = allTotal;
    }

    public BigDecimal getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(BigDecimal allAmount) {
        this.allAmount = allAmount;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Returns the same CREATOR instance as the static field and does nothing else.
     */
    public static Creator<TotalDeptBean> getCREATOR() {
        return CREATOR;
    }


    public static final Creator<TotalDeptBean> CREATOR = new Creator<TotalDeptBean>() {
        @Override
        public TotalDeptBean createFromParcel(Parcel in) {
            return new TotalDeptBean(in);
        }

        @Override
        public TotalDeptBean[] newArray(int size) {
            return new TotalDeptBean[size];
        }
    };

    /**
     * Reads allTotal, allAmount, then the list, matching writeToParcel. The list is built with
     * ListDTO.CREATOR, so ListDTO's own read and write order must agree as well.
     */
    protected TotalDeptBean(Parcel in) {
        if (in.readByte() == 0) {
            allTotal = null;
        } else {
            allTotal = in.readInt();
        }
        // The cast is needed because readSerializable returns Serializable. It returns null when a
        // null amount was written, so allAmount stays null here rather than becoming zero as
        // ServiceEquityBean's price does.
        allAmount = (BigDecimal) in.readSerializable();
        list = in.createTypedArrayList(ListDTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Example: allTotal 12 writes byte 1 and then the int 12, while null writes only byte 0
        // and the reader skips the int.
        if (allTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allTotal);
        }
        // BigDecimal is Serializable, so no conversion to text is needed, and 3.50 comes back as
        // 3.50 with its scale of 2.
        dest.writeSerializable(allAmount);
        dest.writeTypedList(list);
    }


    /**
     * One row of the per-department list, parcelled through writeToParcel below. It can also be
     * Java-serialized, which skips the static CREATOR.
     */
    public static class ListDTO implements Parcelable, java.io.Serializable {

        private Integer monthTotal;
        private String deptName;
        private Integer deptId;
        /**
         * userTotal and monthTotal are independent counts. Nothing here derives one from the other
         * or sums the rows into the outer allTotal.
         */
        private Integer userTotal;
        private BigDecimal monthAmount;

        public Integer getMonthTotal() {
            return monthTotal;
        }

        public void setMonthTotal(Integer monthTotal) {
            this.monthTotal = monthTotal;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Integer getDeptId() {
            return deptId;
        }

        public void setDeptId(Integer deptId) {
            this.deptId = deptId;
        }

        public Integer getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(Integer userTotal) {
            this.userTotal = userTotal;
        }

        public BigDecimal getMonthAmount() {
            return monthAmount;
        }

        public void setMonthAmount(BigDecimal monthAmount) {
            this.monthAmount = monthAmount;
        }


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

        /**
         * The order is monthTotal, deptName, deptId, userTotal, monthAmount; keep it identical to
         * writeToParcel.
         */
        protected ListDTO(Parcel in) {
            if (in.readByte() == 0) {
                monthTotal = null;
            } else {
                monthTotal = in.readInt();
            }
            this.deptName = in.readString();
            if (in.readByte() == 0) {
                deptId = null;
            } else {
                deptId = in.readInt();
            }
            if (in.readByte() == 0) {
                userTotal = null;
            } else {
                userTotal = in.readInt();
            }
            // Read last because it is written last; readSerializable returns null for a null
            // monthAmount.
            monthAmount = (BigDecimal) in.readSerializable();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (this.monthTotal == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.monthTotal);
            }
            // deptName sits between two flagged Integers, so its position must match the reader's
            // readString exactly.
            dest.writeString(this.deptName);
            if (this.deptId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.deptId);
            }
            if (this.userTotal == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.userTotal);
            }
            dest.writeSerializable(this.monthAmount);
        }
    }
}
